/*
 * Serializable record extending SnsBasePO that carries two kinds of values. The first are stored
 * values: user, trialApplicedId, status flags, product, merchant, channel, mobile and template
 * fields. The second are the paging values pageNum, startNum and limitNum, plus
 * isReportPageDetail. Both kinds sit on the same object and no method links them, so whoever fills
 * one sets each value directly.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class TrialReportPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long userId;
    private Long trialApplicedId;
    private Integer status;
    /**
     * An Integer flag like status, so it is null when unset and accepts any integer.
     */
    private Integer isSensitive;
    private String mpCode;
    private Long mpId;
    private String mpName;
    private Long templateId;
    /**
     * variables is a single String, the same type as TrialTemplatePO.variables; this class neither
     * parses nor checks it.
     */
    private String variables;
    private Long merchantId;
    private String channelCode;
    /**
     * Stored as a String, so leading zeros and any formatting stay as given.
     */
    private String mobile;
    /**
     * pageNum, startNum and limitNum are independent Integers. If an offset of (pageNum - 1) *
     * limitNum is wanted, for example (3 - 1) * 10 = 20, the caller must compute it and set
     * startNum.
     */
    private Integer pageNum;
    /**
     * An Integer flag despite the is- prefix, so it can be null as well as any integer.
     */
    private Integer isReportPageDetail;
    private Integer startNum;
    private Integer limitNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTrialApplicedId() {
        return trialApplicedId;
    }

    public void setTrialApplicedId(Long trialApplicedId) {
        this.trialApplicedId = trialApplicedId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsSensitive() {
        return isSensitive;
    }

    public void setIsSensitive(Integer isSensitive) {
        this.isSensitive = isSensitive;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getVariables() {
        return variables;
    }

    public void setVariables(String variables) {
        this.variables = variables;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getIsReportPageDetail() {
        return isReportPageDetail;
    }

    public void setIsReportPageDetail(Integer isReportPageDetail) {
        this.isReportPageDetail = isReportPageDetail;
    }

    public Integer getStartNum() {
        return startNum;
    }

    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }
}
