/*
 * Serializable holder pairing a share code with the user, business type and reference it points
 * to. It carries no logic: each field has a plain getter and setter, and callers fill and read it
 * directly.
 */
package com.calvatro.social.model.share.vo;

import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;

@ApiModel(desc = "this is ShareCodeVO")
public class ShareCodeVO implements Serializable {

    /**
     * Fixed serialization id. Changing it stops instances that were serialized earlier from being
     * deserialized into this class.
     */
    private static final long serialVersionUID = -4539376518578915231L;
    @ApiModelProperty(desc = "分享码")
    private String shareCode;

    @ApiModelProperty(desc = "分销商ID, 已废弃用ref_type和ref_id来区分")
    private Long distributorId;

    @ApiModelProperty(desc = "用户id")
    private Long userId;

    @ApiModelProperty(desc = "分享类型为业务类型，区别于ref_type为分享对象。 1是首页，2是商品详情页，3是品牌搜索页，4是cms文章，5.亲密付，6.下单，7.邀请， 8.亲友")
    private Integer bizType;

    @ApiModelProperty(desc = "参照类型：1分销商，2订单")
    private Integer refType;


    /**
     * Unlike userId and distributorId, this is a String, so a numeric reference id has to be
     * converted by callers on the way in and out.
     */
    @ApiModelProperty(desc = "参照id")
    private String refId;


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

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public Integer  getBizType() {
        return bizType;
    }

    public void setBizType(Integer  bizType) {
        this.bizType = bizType;
    }
}
