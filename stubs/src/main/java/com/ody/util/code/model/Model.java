// Stand-in for the code generator's named model value handed to the generators.
package com.ody.util.code.model;

public class Model {

    private String name;
    private Object value;
    /** The value is a list whose items each get their own generated files. */
    private boolean each;

    public Model() {
    }

    public Model(String name, Object value) {
        this(name, value, false);
    }

    public Model(String name, Object value, boolean each) {
        this.name = name;
        this.value = value;
        this.each = each;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isEach() {
        return each;
    }

    public void setEach(boolean each) {
        this.each = each;
    }
}
