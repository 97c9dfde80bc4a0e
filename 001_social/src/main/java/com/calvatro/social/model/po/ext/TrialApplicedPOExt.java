/*
 * Extends TrialApplicedPO with flat address, contact, product, activity, price and picture fields,
 * plus two nested objects, a TrialReportPOExt and a SocialUUserVo, so one object carries an
 * application together with related data. Every added member is a private field with a plain
 * getter and setter. No method validates, copies or derives a value, so each field stays null
 * until a caller sets it. Getters return the same references that were set, so changing a nested
 * object or a Date through a getter's result also changes this object.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.TrialApplicedPO;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import java.io.Serializable;
import java.math.BigDecimal;

public class TrialApplicedPOExt extends TrialApplicedPO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Province is held three ways: id, code and name. Nothing here keeps them consistent, so a
     * caller that sets one must set the others itself.
     */
    private Long provinceId;
    private String provinceCode;
    private String provinceName;
    /**
     * City repeats the id, name and code triple, with the same lack of any consistency check.
     */
    private Long cityId;
    private String cityName;
    private String cityCode;
    /**
     * Region has only an id and a name and no code, unlike province and city.
     */
    private Long regionId;
    private String regionName;
    /**
     * Free-text address line; no length or format is checked.
     */
    private String detailAddress;
    private String userName;
    private String mobile;
    /**
     * mpId, mpCode and mpName are set independently; none is derived from the others.
     */
    private Long mpId;
    private Long activityId;
    private String activityTitle;
    private Long templateId;
    private String mpCode;
    private String mpName;
    /**
     * Typed as the subclass TrialReportPOExt rather than TrialReportPO, so the nested report can
     * also carry its own user, picture, price and category.
     */
    private TrialReportPOExt trialReportPO;
    private SocialUUserVo socialUUserVo;
    /**
     * BigDecimal keeps the amount exact. No scale or rounding is applied here, so it keeps
     * whatever scale it was set with, such as 9.90 versus 9.9.
     */
    private BigDecimal price;
    private String picUrl;

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public TrialReportPOExt getTrialReportPO() {
        return trialReportPO;
    }

    public void setTrialReportPO(TrialReportPOExt trialReportPO) {
        this.trialReportPO = trialReportPO;
    }

    public SocialUUserVo getSocialUUserVo() {
        return socialUUserVo;
    }

    public void setSocialUUserVo(SocialUUserVo socialUUserVo) {
        this.socialUUserVo = socialUUserVo;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
