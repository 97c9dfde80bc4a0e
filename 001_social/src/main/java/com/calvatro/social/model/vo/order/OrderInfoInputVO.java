/*
 * Serializable order query input: a time window, a list of status codes, two id lists and paging
 * values. Each field is null until set, and no check here requires startTime to come before
 * endTime.
 */
package com.calvatro.social.model.vo.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderInfoInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The getters hand out the stored Date objects, which callers can change in place.
     */
    private Date startTime;
    private Date endTime;
    private List<Integer> statusList;
    /**
     * Typed as List<Object>, so elements of any type are accepted at compile time; a reader that
     * casts them, to String for example, fails at run time on any other type. guidList behaves the
     * same way.
     */
    private List<Object> orderCodeList;
    private List<Object> guidList;
    private Integer pageNum;
    private Integer pageSize;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public List<Object> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<Object> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public List<Object> getGuidList() {
        return guidList;
    }

    public void setGuidList(List<Object> guidList) {
        this.guidList = guidList;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
