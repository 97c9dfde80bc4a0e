/*
 * Holds the data for one share code: who shares (userId), what kind of page is shared (bizType),
 * extra per-type values packed into the bizValue string, and the client platform. It is a plain
 * mutable bean. Its Swagger annotations only document the fields, and nothing in the class
 * enforces them.
 */
package com.calvatro.social.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("分享dto")
public class ShareCodeDTO implements IEntity {

    @ApiModelProperty("分享id")
    private Long id;

    @ApiModelProperty("分享码")
    private String shareCode;

    /**
     * hidden = true leaves distributorId and refType out of the generated Swagger model, but they
     * remain ordinary bean properties that can still be set and read.
     */
    @ApiModelProperty(value = "暂时无用", hidden = true)
    private Long distributorId;

    /**
     * required = true marks bizType as mandatory in the API docs only. No validation annotation or
     * check here rejects a null value.
     */
    @ApiModelProperty(value = "分享类型。1是首页，2是商品详情页，3是品牌搜索页，4是cms文章，9.店铺分享,10.门店销售排行榜,11.会员消费排行榜,12.商品销售排行榜,13.导购员销售排行榜,14.下单分享券（V2.4新增）,15.优惠码（V2.4新增）", required = true)
    private Integer bizType;

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty(value = "暂时无用", hidden = true)
    private Integer refType;

    /**
     * bizValue is an opaque string in this class. Which keys it must carry depends on bizType, and
     * parsing it is left to the code that consumes this object.
     */
    @ApiModelProperty("type>9时用，type为10时，传merchantId;type为11时，传merchantId，guideUserId;type为12时，传storeId;type为13时，传merchantId; 例如：{“storeId”:123123,”merchantId”:312312,”referralCode”:”ozB7czRH”}")
    private String bizValue;

    @ApiModelProperty("平台id。0:ANDROID;1:IOS;2:PC;3:H5")
    private Integer platformId;

    @ApiModelProperty(value = "页")
    private String page;

    public ShareCodeDTO() {
    }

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

    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
