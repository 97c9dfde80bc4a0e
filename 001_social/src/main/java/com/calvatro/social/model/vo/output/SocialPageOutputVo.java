/*
 * Serializable generic page result: a total row count plus one page's rows as a List of T;
 * serializing it throws NotSerializableException unless the list and its elements are
 * serializable.
 */
package com.calvatro.social.model.vo.output;


import java.io.Serializable;
import java.util.List;

public class SocialPageOutputVo<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer totalCount;
    private List<T> pageList;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<T> getPageList() {
        return pageList;
    }

    public void setPageList(List<T> pageList) {
        this.pageList = pageList;
    }
}
