/*
 * Persistence object for a share code row that adds to SnsBasePO an id, the code string, an
 * availability flag, business and reference type codes, owner user and distributor ids, a business
 * value and two counts. Every field is boxed or nullable and is written and read only through
 * plain accessors.
 */
package com.calvatro.social.model.share.po;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;

public class ShareCodePO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String shareCode;
    private Integer isAvailable;
    /**
     * A raw code; ShareEnum.getShareEnumByBizType turns it back into a constant and returns null
     * for a code it does not list.
     */
    private Integer bizType;
    private Long userId;
    private Long distributorId;
    /**
     * Whether this value may be given out depends on
     * ShareEnum.isBizValueSensitiveByBizType(bizType), which treats codes 5, 6, 20 and any unknown
     * code as sensitive.
     */
    private String bizValue;
    private Integer refType;
    /**
     * limitNum and startNum are stored as given, and nothing here relates the two or checks their
     * range.
     */
    private Integer limitNum;
    private Integer startNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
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
