package com.calvatro.social.model.vo.trial;

import java.io.Serializable;
import java.util.List;

/**
 * Request body that carries the fields of TrialReportVO, to which it is mapped.
 */
public class TrialReportInfoInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;
    private Integer pageSize;
    private List<Long> merchantIds;
    private String mobile;
    private Long id;
    private Integer pageNum;
    private List<Long> trialApplicedIds;
    private Integer isReportPageDetail;
    private Long userId;
    private String variables;
    private Integer status;
    private List<Integer> statusList;
    private Long trialApplicedId;
    private Integer startNum;
    private Integer limitNum;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public List<Long> getTrialApplicedIds() {
        return trialApplicedIds;
    }

    public void setTrialApplicedIds(List<Long> trialApplicedIds) {
        this.trialApplicedIds = trialApplicedIds;
    }

    public Integer getIsReportPageDetail() {
        return isReportPageDetail;
    }

    public void setIsReportPageDetail(Integer isReportPageDetail) {
        this.isReportPageDetail = isReportPageDetail;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getVariables() {
        return variables;
    }

    public void setVariables(String variables) {
        this.variables = variables;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public Long getTrialApplicedId() {
        return trialApplicedId;
    }

    public void setTrialApplicedId(Long trialApplicedId) {
        this.trialApplicedId = trialApplicedId;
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
