/*
 * Holds the presale side of an order detail. It covers the presale's identity and status, the
 * order codes it ties to, and the user, merchant and distributor ids. It also holds the money
 * split into total, down payment, offset and final payment, the time window and expected ship
 * time, and integer-coded flags for coupon use, offset return and message status. Every member is
 * a nullable reference with a plain getter and setter, and the class computes nothing and checks
 * no relation among its values, so totals, dates and codes are only as consistent as the code that
 * fills them.
 */
package com.calvatro.social.model.dto.order;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Because equals and hashCode come from Object, two presale records with identical fields are
 * different keys in a HashMap or HashSet.
 */
public class OrderDetailPresellDTO {

    /**
     * 预售ID
     */
    private Long presellId;
    /**
     * 预售名称
     */
    private String presellName;
    /**
     * 预售状态
     */
    private Integer status;
    /**
     * 订单Code
     */
    private String orderCode;
    /**
     * 父订单Code
     */
    private String parentOrderCode;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 商家店铺ID
     */
    private Long merchantId;
    /**
     * 分销商ID
     */
    private Long distributorId;
    /**
     * 预售总价
     */
    private BigDecimal presellTotalPrice;
    /**
     * 定金
     */
    private BigDecimal presellDownPrice;
    /**
     * 预售抵扣金额
     */
    private BigDecimal presellOffsetPrice;
    /**
     * 尾款
     */
    private BigDecimal finalPayment;
    /**
     * 预售开始时间
     */
    private Date presellStartTime;
    /**
     * 预售结束时间
     */
    private Date presellEndTime;
    /**
     * 预售类型
     */
    private Integer presellType;
    /**
     * 预售库存
     */
    private Integer presellStock;
    /**
     * 是否可使用红包
     */
    private Integer canUseCoupon;
    /**
     * 预计发货时间
     */
    private Date diliverTime;
    /**
     * 抵扣金额
     */
    private BigDecimal orderPaidByAccount;
    /**
     * 退抵扣标识(是否退还定金)
     */
    private Integer returnOffsetFlag;
    /**
     * 预售定金订单code
     */
    private String presellOrderCode;
    /**
     * 抵价付款日期
     */
    private Date offsetPaymentDate;
    /**
     * 抵价付款方式
     */
    private Integer offsetPaymentType;
    /**
     * 支付另一半类型
     */
    private String orderPaymentTwoType;
    /**
     * 催发货或催付尾款消息状态
     */
    private Integer messageStatus;


    public Long getPresellId() {
        return presellId;
    }

    public void setPresellId(Long presellId) {
        this.presellId = presellId;
    }

    public String getPresellName() {
        return presellName;
    }

    public void setPresellName(String presellName) {
        this.presellName = presellName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    /**
     * The amounts are BigDecimal, so compare them with compareTo rather than equals. new
     * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    public BigDecimal getPresellTotalPrice() {
        return presellTotalPrice;
    }

    public void setPresellTotalPrice(BigDecimal presellTotalPrice) {
        this.presellTotalPrice = presellTotalPrice;
    }

    public BigDecimal getPresellDownPrice() {
        return presellDownPrice;
    }

    public void setPresellDownPrice(BigDecimal presellDownPrice) {
        this.presellDownPrice = presellDownPrice;
    }

    public BigDecimal getPresellOffsetPrice() {
        return presellOffsetPrice;
    }

    public void setPresellOffsetPrice(BigDecimal presellOffsetPrice) {
        this.presellOffsetPrice = presellOffsetPrice;
    }

    /**
     * finalPayment is stored as given and is not derived here from the total, down payment or
     * offset. With a total of 100, a down payment of 20 and an offset of 30, nothing in this class
     * yields 80 or 50 unless the caller sets it.
     */
    public BigDecimal getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(BigDecimal finalPayment) {
        this.finalPayment = finalPayment;
    }

    public Date getPresellStartTime() {
        return presellStartTime;
    }

    /**
     * The setter keeps the caller's Date instance rather than a copy, so calling setTime on that
     * Date afterwards also moves this start time. The same holds for the end time, delivery time
     * and offset payment date.
     */
    public void setPresellStartTime(Date presellStartTime) {
        this.presellStartTime = presellStartTime;
    }

    public Date getPresellEndTime() {
        return presellEndTime;
    }

    public void setPresellEndTime(Date presellEndTime) {
        this.presellEndTime = presellEndTime;
    }

    public Integer getPresellType() {
        return presellType;
    }

    public void setPresellType(Integer presellType) {
        this.presellType = presellType;
    }

    public Integer getPresellStock() {
        return presellStock;
    }

    public void setPresellStock(Integer presellStock) {
        this.presellStock = presellStock;
    }

    /**
     * canUseCoupon, returnOffsetFlag, messageStatus and the status and type codes are Integer, so
     * compare them with equals. == between two boxed Integers only matches reliably inside the
     * cached range of -128 to 127, and unboxing a null one throws NullPointerException.
     */
    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Date getDiliverTime() {
        return diliverTime;
    }

    public void setDiliverTime(Date diliverTime) {
        this.diliverTime = diliverTime;
    }

    public BigDecimal getOrderPaidByAccount() {
        return orderPaidByAccount;
    }

    public void setOrderPaidByAccount(BigDecimal orderPaidByAccount) {
        this.orderPaidByAccount = orderPaidByAccount;
    }

    public Integer getReturnOffsetFlag() {
        return returnOffsetFlag;
    }

    public void setReturnOffsetFlag(Integer returnOffsetFlag) {
        this.returnOffsetFlag = returnOffsetFlag;
    }

    /**
     * presellOrderCode is kept apart from orderCode and parentOrderCode, and nothing here keeps
     * the three in step.
     */
    public String getPresellOrderCode() {
        return presellOrderCode;
    }

    public void setPresellOrderCode(String presellOrderCode) {
        this.presellOrderCode = presellOrderCode;
    }

    public Date getOffsetPaymentDate() {
        return offsetPaymentDate;
    }

    public void setOffsetPaymentDate(Date offsetPaymentDate) {
        this.offsetPaymentDate = offsetPaymentDate;
    }

    public Integer getOffsetPaymentType() {
        return offsetPaymentType;
    }

    public void setOffsetPaymentType(Integer offsetPaymentType) {
        this.offsetPaymentType = offsetPaymentType;
    }

    /**
     * Unlike the other type codes, orderPaymentTwoType is a String, so a numeric code kept here
     * stays text and compares as text.
     */
    public String getOrderPaymentTwoType() {
        return orderPaymentTwoType;
    }

    public void setOrderPaymentTwoType(String orderPaymentTwoType) {
        this.orderPaymentTwoType = orderPaymentTwoType;
    }

    public Integer getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(Integer messageStatus) {
        this.messageStatus = messageStatus;
    }
}
