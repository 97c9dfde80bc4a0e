/*
 * Wraps a list of elements of type T in one serializable holder; serializing it works only if the
 * list and its elements are serializable, which the unbounded T does not enforce.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.List;

public class Types<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> types;

    public List<T> getTypes() {
        return types;
    }

    public void setTypes(List<T> types) {
        this.types = types;
    }

    public Types() {
    }

    public Types(List<T> types) {
        this.types = types;
    }
}
