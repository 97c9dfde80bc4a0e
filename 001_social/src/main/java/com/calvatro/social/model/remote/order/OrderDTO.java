/*
 * Carries one order's data, or the criteria for a paged order search, as a mutable serializable
 * bean whose page number and page size come from the inherited Pagination state. Callers fill
 * fields through the setters and read them back through the getters, and no accessor validates,
 * converts or copies its value. Every field is an object or wrapper type, so each one can stay
 * null when it is not set. The only derived value is the zero-based start row, which is computed
 * from the inherited page settings so a query can skip the rows of earlier pages.
 */
package com.calvatro.social.model.remote.order;

import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderDTO  extends Pagination implements Serializable {

    /**
     * A fixed serial version lets Java serialization keep reading streams written before
     * compatible field changes. Changing this number makes streams written with the old value fail
     * to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These are single-valued order attributes. The Integer fields hold numeric codes whose
     * meanings are defined outside this class. refundStatus is kept as a String, unlike the other
     * status fields.
     */
    private String orderCode;
    private String consignee;
    private String consigneePhone;
    private String consigneeMobile;
    /**
     * The money values are BigDecimal, so decimal amounts are held exactly. No scale, rounding or
     * sign rule is enforced here.
     */
    private BigDecimal orderAmount;
    private BigDecimal orderDeliveryFee;
    private Date createTime;
    private Integer orderStatus;
    private String refundStatus;
    private Integer orderReturnFlag;
    private Integer orderPaymentStatus;
    private Integer orderNeedCs;
    /**
     * isLeaf and parentOrderCode are stored independently, and nothing in this class keeps them
     * consistent with each other.
     */
    private Integer isLeaf;
    private String parentOrderCode;
    private Integer orderCanceOperateType;
    /**
     * The expected-receive window is held as two separate dates, and no check makes the start come
     * before the end.
     */
    private Date expectReceiveDateStart;
    private Date expectReceiveDateEnd;
    private Long deliverId;
    private String deliverCode;
    private Integer orderAuditOperateType;
    private Integer orderChangeStatus;
    private String changeOrderCode;
    private String exactAddress;
    private Integer expectReceiveType;
    private Integer orderPaymentType;
    private Integer orderSource;

    /**
     * The receiver address is held as both an id and a display name at each level: country,
     * province, city and area. Setting an id does not update its name, and setting a name does not
     * update its id, so the two match only if callers set both.
     */
    private String consigneeAddress;
    private Long goodReceiverCountryId;
    private String goodReceiverCountry;
    private Long goodReceiverProvinceId;
    private String goodReceiverProvince;
    private Long goodReceiverCityId;
    private String goodReceiverCity;
    private Long goodReceiverAreaId;
    private String goodReceiverArea;

    /**
     * These are single cancel timestamps, separate from the range bounds further down that share
     * their names.
     */
    private Date orderCancelDate;
    private Date cancelAuditTime;

    /**
     * These owner ids are nullable Long values, and null means the id is not set.
     */
    private Long merchantId;
    private Long userId;

    private Long companyId;

    private String orderRemarkCompany;

    /**
     * These are range bounds on creation time, separate from the single createTime value. Either
     * bound may be left null, and no ordering between the start and the end is checked.
     */
    private Date startCreateTime;
    private Date endCreateTime;

    /**
     * The same pattern of paired start and end bounds is repeated for the cancel date and the
     * cancel-audit time, again without any check on their order.
     */
    private Date startOrderCancelDate;
    private Date endOrderCancelDate;
    private Date startCancelAuditTime;
    private Date endCancelAuditTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * The getter returns the stored Date itself, not a copy, so changes made through the returned
     * object show up in this DTO. The Date setters likewise keep the caller's own instance.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Integer getOrderReturnFlag() {
        return orderReturnFlag;
    }

    public void setOrderReturnFlag(Integer orderReturnFlag) {
        this.orderReturnFlag = orderReturnFlag;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Integer getOrderNeedCs() {
        return orderNeedCs;
    }

    public void setOrderNeedCs(Integer orderNeedCs) {
        this.orderNeedCs = orderNeedCs;
    }

    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * Under JavaBeans naming the property is orderCanceOperateType, as spelled here. Renaming the
     * field or the accessors changes the property name that bean-based mapping sees.
     */
    public Integer getOrderCanceOperateType() {
        return orderCanceOperateType;
    }

    public void setOrderCanceOperateType(Integer orderCanceOperateType) {
        this.orderCanceOperateType = orderCanceOperateType;
    }

    public Date getExpectReceiveDateStart() {
        return expectReceiveDateStart;
    }

    public void setExpectReceiveDateStart(Date expectReceiveDateStart) {
        this.expectReceiveDateStart = expectReceiveDateStart;
    }

    public Date getExpectReceiveDateEnd() {
        return expectReceiveDateEnd;
    }

    public void setExpectReceiveDateEnd(Date expectReceiveDateEnd) {
        this.expectReceiveDateEnd = expectReceiveDateEnd;
    }

    public Long getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(Long deliverId) {
        this.deliverId = deliverId;
    }

    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public Integer getOrderAuditOperateType() {
        return orderAuditOperateType;
    }

    public void setOrderAuditOperateType(Integer orderAuditOperateType) {
        this.orderAuditOperateType = orderAuditOperateType;
    }

    public Integer getOrderChangeStatus() {
        return orderChangeStatus;
    }

    public void setOrderChangeStatus(Integer orderChangeStatus) {
        this.orderChangeStatus = orderChangeStatus;
    }

    public String getChangeOrderCode() {
        return changeOrderCode;
    }

    public void setChangeOrderCode(String changeOrderCode) {
        this.changeOrderCode = changeOrderCode;
    }

    public String getExactAddress() {
        return exactAddress;
    }

    public void setExactAddress(String exactAddress) {
        this.exactAddress = exactAddress;
    }

    public Integer getExpectReceiveType() {
        return expectReceiveType;
    }

    public void setExpectReceiveType(Integer expectReceiveType) {
        this.expectReceiveType = expectReceiveType;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public Long getGoodReceiverCountryId() {
        return goodReceiverCountryId;
    }

    public void setGoodReceiverCountryId(Long goodReceiverCountryId) {
        this.goodReceiverCountryId = goodReceiverCountryId;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

    public Long getGoodReceiverProvinceId() {
        return goodReceiverProvinceId;
    }

    public void setGoodReceiverProvinceId(Long goodReceiverProvinceId) {
        this.goodReceiverProvinceId = goodReceiverProvinceId;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public Long getGoodReceiverCityId() {
        return goodReceiverCityId;
    }

    public void setGoodReceiverCityId(Long goodReceiverCityId) {
        this.goodReceiverCityId = goodReceiverCityId;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public Long getGoodReceiverAreaId() {
        return goodReceiverAreaId;
    }

    public void setGoodReceiverAreaId(Long goodReceiverAreaId) {
        this.goodReceiverAreaId = goodReceiverAreaId;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public Date getOrderCancelDate() {
        return orderCancelDate;
    }

    public void setOrderCancelDate(Date orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public Date getCancelAuditTime() {
        return cancelAuditTime;
    }

    public void setCancelAuditTime(Date cancelAuditTime) {
        this.cancelAuditTime = cancelAuditTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(Date startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public Date getEndCreateTime() {
        return endCreateTime;
    }

    public void setEndCreateTime(Date endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public Date getStartOrderCancelDate() {
        return startOrderCancelDate;
    }

    public void setStartOrderCancelDate(Date startOrderCancelDate) {
        this.startOrderCancelDate = startOrderCancelDate;
    }

    public Date getEndOrderCancelDate() {
        return endOrderCancelDate;
    }

    public void setEndOrderCancelDate(Date endOrderCancelDate) {
        this.endOrderCancelDate = endOrderCancelDate;
    }

    public Date getStartCancelAuditTime() {
        return startCancelAuditTime;
    }

    public void setStartCancelAuditTime(Date startCancelAuditTime) {
        this.startCancelAuditTime = startCancelAuditTime;
    }

    public Date getEndCancelAuditTime() {
        return endCancelAuditTime;
    }

    public void setEndCancelAuditTime(Date endCancelAuditTime) {
        this.endCancelAuditTime = endCancelAuditTime;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Converts the inherited one-based page number and page size into a zero-based row offset.
     * Values below 1 are raised to 1 before the multiplication. Example: page 3 with 20 items
     * gives (3 - 1) * 20 = 40. Page 3 with a size of 0 gives (3 - 1) * 1 = 2.
     */
    public int getStartRowIndex() {
        int currentPage = getCurrentPage();
        int itemsPerPage = getItemsPerPage();
        // Without this clamp, page 0 would give a negative offset, such as (0 - 1) * 20 = -20.
        // With it, page 0 or any negative page yields offset 0.
        if (currentPage < 1) {
            currentPage = 1;
        }
        // With a size of 0, every page would start at row 0. Forcing the size to 1 keeps the
        // offset growing with the page number.
        if (itemsPerPage < 1) {
            itemsPerPage = 1;
        }
        // The result is computed in int arithmetic. A page number and size whose product exceeds
        // Integer.MAX_VALUE wrap around to a negative or smaller value instead of throwing.
        return (currentPage - 1) * itemsPerPage;
    }

    /**
     * The delivery fee is held apart from orderAmount, and nothing in this class adds it into that
     * amount or derives one from the other.
     */
    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }
}
