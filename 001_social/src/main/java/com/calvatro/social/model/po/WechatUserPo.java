/*
 * Serializable flat holder of a user's profile fields, with openId and unionId, stored alongside a
 * companyId and a wechatCode; it does not extend SnsBasePO. Apart from sex, an Integer, and
 * companyId, a Long, every field is a String, so values such as subscribeTime, tags and groupId
 * are kept as received with no parsing or validation. Each field starts null.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class WechatUserPo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String openId;
    /**
     * An Integer, so an absent value reads as null; no set of codes is enforced here.
     */
    private Integer sex;
    /**
     * qrSense and qrSenseStr are two independent Strings, and setting one leaves the other
     * unchanged.
     */
    private String qrSense;
    private String nickName;
    private String remark;
    private String unionId;
    private String qrSenseStr;
    private String city;
    private String country;
    /**
     * A String rather than a Date, so no format is enforced, and sorting these values compares
     * text: "9" sorts after "10".
     */
    private String subscribeTime;
    /**
     * All tags are held in one String; any splitting into separate tags is left to the reader.
     */
    private String tags;
    /**
     * Spelled with a capital S, so the property name differs from subscribeTime and its accessors
     * are getSubScribeSense and setSubScribeSense.
     */
    private String subScribeSense;
    private String province;
    /**
     * A String, so numeric group ids are kept as text and compared as text.
     */
    private String groupId;
    private String language;
    /**
     * Stored as given; nothing checks that it is a well-formed URL.
     */
    private String headImageUrl;
    /**
     * companyId is the only Long field, and like wechatCode below it starts null and is set on its
     * own.
     */
    private Long companyId;
    private String wechatCode;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getQrSense() {
        return qrSense;
    }

    public void setQrSense(String qrSense) {
        this.qrSense = qrSense;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getQrSenseStr() {
        return qrSenseStr;
    }

    public void setQrSenseStr(String qrSenseStr) {
        this.qrSenseStr = qrSenseStr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSubScribeSense() {
        return subScribeSense;
    }

    public void setSubScribeSense(String subScribeSense) {
        this.subScribeSense = subScribeSense;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }
}
