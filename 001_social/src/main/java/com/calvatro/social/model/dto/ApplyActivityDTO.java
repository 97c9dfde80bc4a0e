/*
 * Carrier for an activity that users apply to join, implementing the project's IEntity type. It
 * holds an application window and an activity window, each with its own status code, as well as
 * contact details, a participant limit, applicant counts and payment settings. All members are
 * plain field accessors with no checks, so callers must keep the windows ordered and the counts
 * consistent.
 */
package com.calvatro.social.model.dto;

import com.calvatro.project.base.IEntity;

import java.math.BigDecimal;
import java.util.Date;

public class ApplyActivityDTO implements IEntity {

    private Long id;
    private String name;
    private Integer type;
    private String banner;
    private String video;
    /**
     * startApplyTime and endApplyTime bound the application period, which is stored independently
     * of the activity period further down.
     */
    private Date startApplyTime;
    private Date endApplyTime;
    /**
     * applyStatus and activityStatus are separate integer codes, one for each window, and nothing
     * here derives either one from the times.
     */
    private Integer applyStatus;
    private Integer activityStatus;
    private Date startActivityTime;
    private Date endActivityTime;
    private String description;
    private String contactName;
    private String contactMobile;
    /**
     * limitType and limitNum together describe a participant cap; both are Integer and stay null
     * until set.
     */
    private Integer limitType;
    private Integer limitNum;
    /**
     * userNum and passUserNum are stored counts, not computed from any list here, so whoever
     * changes participants must also update them.
     */
    private Integer userNum;
    private Integer passUserNum;
    /**
     * payAmount is a BigDecimal, so scale matters: 9.90 and 9.9 differ under equals but are equal
     * under compareTo.
     */
    private Integer payType;
    private BigDecimal payAmount;
    /**
     * channelCodes holds one or more channel codes in a single string, and this class does not
     * split it.
     */
    private String channelCodes;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Date getStartApplyTime() {
        return startApplyTime;
    }

    public void setStartApplyTime(Date startApplyTime) {
        this.startApplyTime = startApplyTime;
    }

    public Date getEndApplyTime() {
        return endApplyTime;
    }

    public void setEndApplyTime(Date endApplyTime) {
        this.endApplyTime = endApplyTime;
    }

    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public Date getStartActivityTime() {
        return startActivityTime;
    }

    public void setStartActivityTime(Date startActivityTime) {
        this.startActivityTime = startActivityTime;
    }

    public Date getEndActivityTime() {
        return endActivityTime;
    }

    public void setEndActivityTime(Date endActivityTime) {
        this.endActivityTime = endActivityTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public Integer getLimitType() {
        return limitType;
    }

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    public Integer getPassUserNum() {
        return passUserNum;
    }

    public void setPassUserNum(Integer passUserNum) {
        this.passUserNum = passUserNum;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public String getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(String channelCodes) {
        this.channelCodes = channelCodes;
    }
}
