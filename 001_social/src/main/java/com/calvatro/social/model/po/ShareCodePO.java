/*
 * Persistent share-code record that ties a code string to a distributor, a user, a business type,
 * a reference type and a business value. It builds on the BasePO columns and the IEntity contract.
 * page is the one field marked @Transient from the project's db annotation package.
 */
package com.calvatro.social.model.po;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.base.IEntity;

public class ShareCodePO extends com.calvatro.project.support.base.model.BasePO implements IEntity {
    /**
     * 分享码
     */
    private String shareCode;

    /**
     * 分销员id
     */
    private Long distributorId;
    /**
     * 业务类型 1.直播 2.拼团
     */
    private Integer bizType;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 相关业务类型
     */
    private Integer refType;

    /**
     * 拼团ID
     * */
    private String bizValue;

    @Transient
    private String page;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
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

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    /**
     * bizValue is a String, unlike the Long ids elsewhere in this class, so whatever id goes in is
     * stored as text.
     */
    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

}
