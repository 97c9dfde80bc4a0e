// Stand-in for the platform's area query: the filters AreaManager.list applies (all null = no filter).
package com.calvatro.project.support.config.area;

public class AreaQuery {

    private Integer parentCode;
    private Integer[] codes;
    private String name;
    private Integer level;

    public Integer getParentCode() {
        return parentCode;
    }

    public void setParentCode(Integer parentCode) {
        this.parentCode = parentCode;
    }

    public Integer[] getCodes() {
        return codes;
    }

    public void setCodes(Integer[] codes) {
        this.codes = codes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
