/*
 * Carries the input for one shipping package. It holds its own and supply-chain codes, type,
 * delivery mode, carrier and waybill, and the receiver's address and contact, split into province,
 * city and area names with matching numeric ids. It also holds a planned logistics date and time,
 * status, weight, volume and a list of package items. There is no behaviour beyond getters,
 * setters and a toString, so every field starts as null and stays null until a caller sets it.
 * Nothing checks that related fields agree, such as a province name and its id, so whoever fills
 * the object must keep them consistent.
 */
package com.calvatro.social.model.remote.order;

import com.calvatro.social.model.remote.other.dto.PackageItemInputDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The class is Serializable, so an instance serializes only if every field value is serializable
 * too, including the List implementation and each item in packageItem; otherwise Java
 * serialization throws NotSerializableException.
 */
public class SoPackageInfoInputDTO implements Serializable {

    /**
     * Package code kept apart from thirdCode below; the class never fills or checks either one, so
     * both are null unless a caller sets them.
     */
    private String packageCode;
    /**
     * 供应链侧包裹编号
     */
    private String thirdCode;

    /**
     * 包裹类型
     */
    private Integer packageType;

    /**
     * 配送方式
     */
    private Integer deliveryMode;

    /**
     * 快递公司ID
     */
    private String deliveryCompanyId;

    /**
     * 快递公司名称
     */
    private String deliveryCompanyName;

    /**
     * 运单号
     */
    private String deliveryExpressNbr;

    /**
     * Delivery method id held as a String, separate from the Integer deliveryMode above; the two
     * are independent fields and nothing keeps them in step.
     */
    private String orderDeliveryMethodId;

    /**
     * 收货信息详细地址
     */
    private String goodReceiverAddress;

    /**
     * 收货信息邮政编码
     */
    private String goodReceiverPostcode;

    /**
     * 收货信息收货人姓名
     */
    private String goodReceiverName;
    /**
     * 收货人电话
     */
    private String goodReceiverMobile;
    /**
     * 收货地址省
     */
    private String goodReceiverProvince;
    /**
     * 收货地址省Id
     */
    private Long goodReceiverProvinceId;
    /**
     * 收货信息所在城市
     */
    private String goodReceiverCity;
    /**
     * 收货地址市级ID
     */
    private Long goodReceiverCityId;
    /**
     * 收货地址区域
     */
    private String goodReceiverArea;
    /**
     * 收货地址区域id
     */
    private Long goodReceiverAreaId;
    /**
     * 订单配送时间 年月
     */
    private String orderLogisticsDate;
    /**
     * 配送信息 日期
     */
    private Date orderLogisticsTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 包裹状态
     */
    private Integer packageStatus;

    /**
     * 第三方通参数
     */
    private String thirdDesc;

    /**
     * 重量
     */
    private BigDecimal weight;

    /**
     * 体积
     */
    private BigDecimal volume;

    /**
     * Items in this package. The setter stores the caller's list as is and the getter hands back
     * that same list, so adding to or clearing it from outside changes this object. It is null
     * when never set.
     */
    private List<PackageItemInputDTO> packageItem;

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it, for example with
     * setTime, alters this DTO too; orderLogisticsDate is a separate String and is not derived
     * from this value.
     */
    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getThirdDesc() {
        return thirdDesc;
    }

    public void setThirdDesc(String thirdDesc) {
        this.thirdDesc = thirdDesc;
    }

    /**
     * Weight and volume are BigDecimal values kept exactly as set, with no scale, rounding or unit
     * applied here, so 1.5 and 1.50 stay distinct representations.
     */
    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public List<PackageItemInputDTO> getPackageItem() {
        return packageItem;
    }

    public void setPackageItem(List<PackageItemInputDTO> packageItem) {
        this.packageItem = packageItem;
    }

    /**
     * The province, city and area id accessors pair with the matching name fields; each id is a
     * Long that is null when unset, and setting an id never updates its name or the other way
     * round.
     */
    public Long getGoodReceiverProvinceId() {
        return goodReceiverProvinceId;
    }

    public void setGoodReceiverProvinceId(Long goodReceiverProvinceId) {
        this.goodReceiverProvinceId = goodReceiverProvinceId;
    }

    public Long getGoodReceiverCityId() {
        return goodReceiverCityId;
    }

    public void setGoodReceiverCityId(Long goodReceiverCityId) {
        this.goodReceiverCityId = goodReceiverCityId;
    }

    public Long getGoodReceiverAreaId() {
        return goodReceiverAreaId;
    }

    public void setGoodReceiverAreaId(Long goodReceiverAreaId) {
        this.goodReceiverAreaId = goodReceiverAreaId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    /**
     * String form of the logistics date, described as year and month; it is stored verbatim with
     * no format check and is not synchronised with orderLogisticsTime.
     */
    public String getOrderLogisticsDate() {
        return orderLogisticsDate;
    }

    public void setOrderLogisticsDate(String orderLogisticsDate) {
        this.orderLogisticsDate = orderLogisticsDate;
    }

    /**
     * Concatenates every field in declaration order, wraps String fields in single quotes and
     * prints unset values as the text null. packageItem goes through the List's own toString,
     * which uses each item's toString. The output includes the receiver's name, mobile and
     * address.
     */
    @Override
    public String toString() {
        return "SoPackageInfoInputDTO{" +
                "packageCode='" + packageCode + '\'' +
                ", thirdCode='" + thirdCode + '\'' +
                ", packageType=" + packageType +
                ", deliveryMode=" + deliveryMode +
                ", deliveryCompanyId='" + deliveryCompanyId + '\'' +
                ", deliveryCompanyName='" + deliveryCompanyName + '\'' +
                ", deliveryExpressNbr='" + deliveryExpressNbr + '\'' +
                ", orderDeliveryMethodId='" + orderDeliveryMethodId + '\'' +
                ", goodReceiverAddress='" + goodReceiverAddress + '\'' +
                ", goodReceiverPostcode='" + goodReceiverPostcode + '\'' +
                ", goodReceiverName='" + goodReceiverName + '\'' +
                ", goodReceiverMobile='" + goodReceiverMobile + '\'' +
                ", goodReceiverProvince='" + goodReceiverProvince + '\'' +
                ", goodReceiverProvinceId=" + goodReceiverProvinceId +
                ", goodReceiverCity='" + goodReceiverCity + '\'' +
                ", goodReceiverCityId=" + goodReceiverCityId +
                ", goodReceiverArea='" + goodReceiverArea + '\'' +
                ", goodReceiverAreaId=" + goodReceiverAreaId +
                ", orderLogisticsDate='" + orderLogisticsDate + '\'' +
                ", orderLogisticsTime=" + orderLogisticsTime +
                ", remark='" + remark + '\'' +
                ", packageStatus=" + packageStatus +
                ", thirdDesc='" + thirdDesc + '\'' +
                ", weight=" + weight +
                ", volume=" + volume +
                ", packageItem=" + packageItem +
                '}';
    }
}
