/*
 * Serializable page of results: a total and a list of items typed by T.
 */
package com.calvatro.social.model;

import java.io.Serializable;
import java.util.List;

public class OmcPagerResponseVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so it may be null, and it is not checked against the size of listObj.
     */
    private Integer total;
    private List<T> listObj;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<T> getListObj() {
        return listObj;
    }

    public void setListObj(List<T> listObj) {
        this.listObj = listObj;
    }
}
