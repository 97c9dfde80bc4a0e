/*
 * Mutable holder extending BaseVO that adds calendar settings as Long codes and Strings, a list of
 * StoreCalendarItemsDTO entries, and an orgIdList beside the single orgId. Each accessor stores or
 * returns its field unchanged, and unset fields read null.
 */
package com.calvatro.social.model.dto;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.List;

public class StoreCalendarDTO extends BaseVO {

    private Long orgId;

    private Long week;

    /**
     * week, timeType, type and businessState are Long with no range check, so any number, or null,
     * is kept as given.
     */
    private Long timeType;

    private Long type;

    /**
     * cutTime is kept as raw text; nothing here parses or validates its format.
     */
    private String cutTime;

    private Long businessState;

    /**
     * This field has no access modifier, so code in the same package can read or replace it
     * directly, bypassing the accessors.
     */
    List<StoreCalendarItemsDTO> storeCalendarItemsPOS;

    /**
     * Set separately from orgId; this class does not keep the two in step.
     */
    private List<Long> orgIdList;

    private String delivery;

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public List<Long> getOrgIdList() {
        return orgIdList;
    }

    public void setOrgIdList(List<Long> orgIdList) {
        this.orgIdList = orgIdList;
    }

    public Long getOrgId() {

        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getWeek() {
        return week;
    }

    public void setWeek(Long week) {
        this.week = week;
    }

    public Long getTimeType() {
        return timeType;
    }

    public void setTimeType(Long timeType) {
        this.timeType = timeType;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getCutTime() {
        return cutTime;
    }

    public void setCutTime(String cutTime) {
        this.cutTime = cutTime;
    }

    public Long getBusinessState() {
        return businessState;
    }

    public void setBusinessState(Long businessState) {
        this.businessState = businessState;
    }

    public List<StoreCalendarItemsDTO> getStoreCalendarItemsPOS() {
        return storeCalendarItemsPOS;
    }

    public void setStoreCalendarItemsPOS(List<StoreCalendarItemsDTO> storeCalendarItemsPOS) {
        this.storeCalendarItemsPOS = storeCalendarItemsPOS;
    }
}
