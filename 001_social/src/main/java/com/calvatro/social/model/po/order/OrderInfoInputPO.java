/*
 * Holds filter and paging values: a company id, a start and end time, lists of statuses, order
 * codes and cps uids, and a limitNum and startNum pair. Fields are plain, with getters and
 * setters. Nothing checks that startTime precedes endTime or that the numbers are non-negative.
 */
package com.calvatro.social.model.po.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderInfoInputPO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Date is mutable and stored by reference, so later changes to the Date that was passed in
     * also move this window.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Each list is stored as given and may be null or empty; nothing here tells those two cases
     * apart.
     */
    private List<Integer> statusList;
    /**
     * Typed List<Object>, so any element type compiles, and readers must cast each element
     * themselves.
     */
    private List<Object> orderCodeList;
    private List<Object> cpsUidList;
    /**
     * Integer rather than int, so either paging value may be null, and unboxing a null into int
     * throws NullPointerException.
     */
    private Integer limitNum;
    private Integer startNum;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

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

    public List<Object> getCpsUidList() {
        return cpsUidList;
    }

    public void setCpsUidList(List<Object> cpsUidList) {
        this.cpsUidList = cpsUidList;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getStartNum() {
        return startNum;
    }

    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }
}
