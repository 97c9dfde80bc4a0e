/*
 * Serializable generic page of results that holds a total count, the items of the current page and
 * a next-page indicator, each set independently.
 */
package com.calvatro.social.model.vo;


import java.io.Serializable;
import java.util.List;

public class GuidePageResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long totalNum;
    /**
     * Stored by reference, so later changes to the list show in this result; it is null until set.
     */
    private List<T> dataList;
    /**
     * An Integer rather than a Boolean, and its allowed values are not fixed here.
     */
    private Integer isHaveNext;

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public Integer getIsHaveNext() {
        return isHaveNext;
    }

    public void setIsHaveNext(Integer isHaveNext) {
        this.isHaveNext = isHaveNext;
    }
}
