/*
 * Holds a theme title, a single id, a list of ids, start and end times, and a page size and number
 * in one serializable object. Every field is optional and independent; nothing ties id to ids or
 * checks that the start precedes the end. The ids list and both Date objects are stored and
 * returned by reference, so changes made through either side show in the other.
 */
package com.calvatro.social.model.remote.promotion.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CouponRemoteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String themeTitle;
    private Long id;
    private Date startTime;
    private Date endTime;
    private List<Long> ids;
    /**
     * Page size and number are nullable Integers with no defaults or bounds, so null, zero or
     * negative values pass through unchanged.
     */
    private Integer pageSize;
    private Integer pageNum;

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }
}
