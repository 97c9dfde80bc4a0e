/*
 * Describes one merchant shop for an API response: identity, display images, announcement,
 * location and distance, contact details, order count, postage, promotions, products and business
 * hours, each behind a plain getter and setter. The Swagger annotations only feed the generated
 * API documentation. No field is computed from another, so pairs such as business state and hours,
 * or free postage and the postage list, agree only if the caller sets them together.
 */
package com.calvatro.social.model.vo;

import com.calvatro.social.model.vo.order.GPostageVO;
import com.calvatro.social.model.vo.output.product.SimpleProductVO;
import com.calvatro.social.model.vo.promotion.GMerchantPromVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Every list getter returns the stored list itself, and every setter stores its argument
 * unchanged, null included.
 */
@ApiModel
public class MerchantShopVO implements Serializable {

    /**
     * A fixed serial version, so serialized copies still read back after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -728244378741320179L;

    @ApiModelProperty(value = "商家id")
    private Long merchantId;

    @ApiModelProperty(value = "门店id")
    private Long shopId;

    @ApiModelProperty(value = "门店名称")
    private String merchantShopName;

    @ApiModelProperty(value = "商家logo")
    private String logo;

    @ApiModelProperty(value = "商家招牌图片")
    private String signboardPic;

    @ApiModelProperty(value = "商家公告")
    private String announcement;

    /**
     * Coordinates as BigDecimal keep their decimal digits exactly. Unlike most fields they carry
     * no ApiModelProperty, so the generated docs show them without a description.
     */
    private BigDecimal longitude;

    private BigDecimal latitude;

    /**
     * A String, not a number, and only stored here; nothing computes it from longitude and
     * latitude.
     */
    @ApiModelProperty(value = "相对距离 单位米")
    private String awayFrom;

    @ApiModelProperty(value = "父商家id")
    private Long parentId;

    @ApiModelProperty(value = "门店地址")
    private String address;

    @ApiModelProperty(value = "门店联系方式")
    private String phone;

    /**
     * 营业执照Url
     */
    @ApiModelProperty(value = "营业执照Url")
    private String licenseUrl;

    @ApiModelProperty(value = "店铺单量")
    private Integer orderVolume;

    /**
     * 1 or 0 per the annotation, held as an Integer so it can also be null; it is not checked
     * against postageList.
     */
    @ApiModelProperty(value = "是否免邮 1是0否")
    private Integer isFreePostage;

    /**
     * Carries no ApiModelProperty, so its docs entry has no description.
     */
    private List<GPostageVO> postageList;

    @ApiModelProperty(value = "促销对象")
    private List<GMerchantPromVO> promotionList;

    @ApiModelProperty(value = "商品对象")
    private List<SimpleProductVO> productList;

    /**
     * businessState and businessType are separate fields. A type of 3 does not force the state to
     * 0, so the caller sets both.
     */
    @ApiModelProperty(value = "营业状态，0，非营业，1，营业")
    private Integer businessState;

    @ApiModelProperty(value = "营业类型，1，自定义；2，全天；3，歇业")
    private Integer businessType;

    /**
     * Custom hours, which the annotation ties to businessType 1; the setter accepts a list
     * whatever the type is.
     */
    @ApiModelProperty(value = "自定义营业时间")
    private List<MerchantBusinessTime> businessTime;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getMerchantShopName() {
        return merchantShopName;
    }

    public void setMerchantShopName(String merchantShopName) {
        this.merchantShopName = merchantShopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the stored list, so changes made by the caller show up in this object.
     */
    public List<SimpleProductVO> getProductList() {
        return productList;
    }

    public void setProductList(List<SimpleProductVO> productList) {
        this.productList = productList;
    }

    public Integer getIsFreePostage() {
        return isFreePostage;
    }

    public void setIsFreePostage(Integer isFreePostage) {
        this.isFreePostage = isFreePostage;
    }

    public List<GPostageVO> getPostageList() {
        return postageList;
    }

    public void setPostageList(List<GPostageVO> postageList) {
        this.postageList = postageList;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSignboardPic() {
        return signboardPic;
    }

    public void setSignboardPic(String signboardPic) {
        this.signboardPic = signboardPic;
    }

    public String getAwayFrom() {
        return awayFrom;
    }

    public void setAwayFrom(String awayFrom) {
        this.awayFrom = awayFrom;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public List<MerchantBusinessTime> getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(List<MerchantBusinessTime> businessTime) {
        this.businessTime = businessTime;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public List<GMerchantPromVO> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<GMerchantPromVO> promotionList) {
        this.promotionList = promotionList;
    }

    public Integer getBusinessState() {
        return businessState;
    }

    public void setBusinessState(Integer businessState) {
        this.businessState = businessState;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    /**
     * An Integer count that is null when unset.
     */
    public Integer getOrderVolume() {
        return orderVolume;
    }

    public void setOrderVolume(Integer orderVolume) {
        this.orderVolume = orderVolume;
    }
}
