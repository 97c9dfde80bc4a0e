/*
 * Carries one order's presale record as a serializable bean. It holds identifiers for the presale,
 * order, parent order, user, merchant, distributor and company, along with the total, deposit and
 * balance prices, the deposit time windows, stock, status codes and two status lists. It has no
 * logic: each getter returns its field and each setter overwrites it, with no validation,
 * conversion or copying. Every field is a reference type, so each starts as null and stays null
 * until its setter runs. toString renders all 34 fields on one line.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 预售表
 *
 */
public class SoPresellDTO implements Serializable {
    /**
     * A fixed serial version lets serialized instances still be read after compatible changes to
     * the class; changing this value makes previously written streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4036166991285692238L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 预售id
     *
     */
    private Long presellId;

    /**
     * 预售名称
     *
     */
    private String presellName;

    /**
     * 订单编号
     *
     */
    private String orderCode;

    /**
     * 主单编号
     *
     */
    private String parentOrderCode;

    /**
     * 用户ID
     *
     */
    private Long userId;

    /**
     * 商家ID
     *
     */
    private Long merchantId;

    /**
     * 分销商id
     *
     */
    private Long distributorId;

    /**
     * 预售价格
     *
     */
    private BigDecimal presellTotalPrice;

    /**
     * 定金价格
     *
     */
    private BigDecimal presellDownPrice;

    /**
     * 尾款价格
     */
    private BigDecimal presellOffsetPrice;

    /**
     * 定金支付开始时间
     *
     */
    private Date presellStartTime;

    /**
     * 定金开始时间A
     */
    private Date presellStartTimeA;

    /**
     * 定金开始时间B
     */
    private Date presellStartTimeB;

    /**
     * 定金结束时间
     *
     */
    private Date presellEndTime;

    /**
     * 定金结束时间A
     */
    private Date presellEndTimeA;

    /**
     * 定金结束时间B
     */
    private Date presellEndTimeB;
    /**
     * 预售类型
     *
     */
    private Integer presellType;

    /**
     * 预售库存
     *
     */
    private Integer presellStock;

    /**
     * 是否可以使用优惠券
     *
     */
    private Integer canUseCoupon;

    /**
     * 预售状态
     *
     */
    private Integer presellStatus;

    /**
     * 配送时间
     *
     */
    private Date diliverTime;

    /**
     * 余额支付
     *
     */
    private BigDecimal orderPaidByAccount;

    /**
     * 公司id
     *
     */
    private Long companyId;

    /**
     * 预售退尾款标志 0否 1是
     */
    private Integer returnOffsetFlag;

    /**
     * 预售结束日志	订单尾款类型有两个需要前台进行判断#Y和Z
     * Y:表示 为定金支付的尾款当前订单等待支付
     * Z:表示 尾款等待支付
     */
    private String presellOrderCode;

    /**
     * 消息状态
     */
    private List messageStatusList;

    /**
     * 限购商品数
     */
    private Integer limitCount;

    /**
     * 订单支付状态
     */
    private  Integer orderPaymentStatus;

    /**
     * Promotion type code of the order, held as a nullable Integer; no range is checked here.
     */
    private Integer orderPromotionType;

    /**
     * 尾款支付时间
     */
    private Date offsetPaymentDate;
    //订单状态
    private List<Integer> orderStatusList;

    /**
     * Kept as an Integer like the other codes, so an unset value reads back as null rather than 0.
     */
    private Integer orderDataExchangeFlag;

    /**
     * Unlike the other type fields this one is a String, so toString prints it inside single
     * quotes.
     */
    private String orderPaymentTwoType;

    public String getOrderPaymentTwoType() {
        return orderPaymentTwoType;
    }

    public void setOrderPaymentTwoType(String orderPaymentTwoType) {
        this.orderPaymentTwoType = orderPaymentTwoType;
    }

    public Integer getOrderDataExchangeFlag() {
        return orderDataExchangeFlag;
    }

    public void setOrderDataExchangeFlag(Integer orderDataExchangeFlag) {
        this.orderDataExchangeFlag = orderDataExchangeFlag;
    }

    /**
     * Returns the same list instance that was set, not a copy, so adding or removing elements
     * through the result changes this object's state.
     */
    public List<Integer> getOrderStatusList() {
        return orderStatusList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list also
     * show up here and in toString.
     */
    public void setOrderStatusList(List<Integer> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    /**
     * Date is mutable and is returned as stored, so calling setTime on the result changes this
     * object's balance payment time.
     */
    public Date getOffsetPaymentDate() {
        return offsetPaymentDate;
    }

    public void setOffsetPaymentDate(Date offsetPaymentDate) {
        this.offsetPaymentDate = offsetPaymentDate;
    }

    /**
     * Returns only the base deposit start time; the A and B variants are separate fields, and
     * nothing here keeps them consistent with it.
     */
    public Date getPresellStartTime() {
        return presellStartTime;
    }

    public void setPresellStartTime(Date presellStartTime) {
        this.presellStartTime = presellStartTime;
    }

    public Date getPresellEndTime() {
        return presellEndTime;
    }

    /**
     * The end time is not compared with the start time, so a caller can store an end that falls
     * before the start.
     */
    public void setPresellEndTime(Date presellEndTime) {
        this.presellEndTime = presellEndTime;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * Each A or B start and end time is read and written on its own, independently of the base
     * start and end fields.
     */
    public Date getPresellStartTimeA() {
        return presellStartTimeA;
    }

    public void setPresellStartTimeA(Date presellStartTimeA) {
        this.presellStartTimeA = presellStartTimeA;
    }

    public Date getPresellStartTimeB() {
        return presellStartTimeB;
    }

    public void setPresellStartTimeB(Date presellStartTimeB) {
        this.presellStartTimeB = presellStartTimeB;
    }

    public Date getPresellEndTimeA() {
        return presellEndTimeA;
    }

    public void setPresellEndTimeA(Date presellEndTimeA) {
        this.presellEndTimeA = presellEndTimeA;
    }

    public Date getPresellEndTimeB() {
        return presellEndTimeB;
    }

    public void setPresellEndTimeB(Date presellEndTimeB) {
        this.presellEndTimeB = presellEndTimeB;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    /**
     * The list is raw, so its element type is not fixed; readers must cast each element, and a
     * wrong cast fails only at runtime with ClassCastException.
     */
    public List getMessageStatusList() {
        return messageStatusList;
    }

    /**
     * Any List is accepted, including one that holds elements of mixed types.
     */
    public void setMessageStatusList(List messageStatusList) {
        this.messageStatusList = messageStatusList;
    }

    public Integer getReturnOffsetFlag() {
        return returnOffsetFlag;
    }

    /**
     * Any Integer is stored, not just the 0 and 1 listed on the field.
     */
    public void setReturnOffsetFlag(Integer returnOffsetFlag) {
        this.returnOffsetFlag = returnOffsetFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
     * Prices are BigDecimal, so amounts keep their exact decimal value and scale; for example,
     * 99.90 stays 99.90 rather than becoming a binary approximation.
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

    /**
     * The deposit is stored on its own, and nothing derives it from the total or checks the sum. A
     * total of 100 with a deposit of 30 and a balance of 70 must be set as three separate calls.
     */
    public void setPresellDownPrice(BigDecimal presellDownPrice) {
        this.presellDownPrice = presellDownPrice;
    }

    public BigDecimal getPresellOffsetPrice() {
        return presellOffsetPrice;
    }

    public void setPresellOffsetPrice(BigDecimal presellOffsetPrice) {
        this.presellOffsetPrice = presellOffsetPrice;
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

    /**
     * Stock is a nullable Integer; no decrement or bound check happens in this class.
     */
    public void setPresellStock(Integer presellStock) {
        this.presellStock = presellStock;
    }

    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    /**
     * Coupon permission is an Integer code rather than a boolean, so any value, not only two, can
     * be stored.
     */
    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Integer getPresellStatus() {
        return presellStatus;
    }

    public void setPresellStatus(Integer presellStatus) {
        this.presellStatus = presellStatus;
    }

    /**
     * The delivery Date is returned as stored, so changes made through the result reach this
     * object.
     */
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getPresellOrderCode() {
        return presellOrderCode;
    }

    /**
     * The code string is stored as given; the Y and Z meanings described on the field are not
     * checked here.
     */
    public void setPresellOrderCode(String presellOrderCode) {
        this.presellOrderCode = presellOrderCode;
    }

    /**
     * Overrides Object.toString so that logs show field values instead of the class name and
     * identity hash.
     */
    @Override
    public String toString() {
        // Builds the text by concatenating fields in declaration order, and null references print
        // as null. String fields are wrapped in single quotes, so an unset name shows as
        // presellName='null', the same as the literal text null. With id 5 and nothing else set,
        // the output begins SoPresellDTO{id=5, presellId=null, presellName='null'. BigDecimal
        // fields use BigDecimal.toString, which can print exponent notation, and Date fields use
        // Date.toString in the default time zone.
        return "SoPresellDTO{" +
                "id=" + id +
                ", presellId=" + presellId +
                ", presellName='" + presellName + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", parentOrderCode='" + parentOrderCode + '\'' +
                ", userId=" + userId +
                ", merchantId=" + merchantId +
                ", distributorId=" + distributorId +
                ", presellTotalPrice=" + presellTotalPrice +
                ", presellDownPrice=" + presellDownPrice +
                ", presellOffsetPrice=" + presellOffsetPrice +
                ", presellStartTime=" + presellStartTime +
                ", presellStartTimeA=" + presellStartTimeA +
                ", presellStartTimeB=" + presellStartTimeB +
                ", presellEndTime=" + presellEndTime +
                ", presellEndTimeA=" + presellEndTimeA +
                ", presellEndTimeB=" + presellEndTimeB +
                ", presellType=" + presellType +
                ", presellStock=" + presellStock +
                ", canUseCoupon=" + canUseCoupon +
                ", presellStatus=" + presellStatus +
                ", diliverTime=" + diliverTime +
                ", orderPaidByAccount=" + orderPaidByAccount +
                ", companyId=" + companyId +
                ", returnOffsetFlag=" + returnOffsetFlag +
                ", presellOrderCode='" + presellOrderCode + '\'' +
                ", messageStatusList=" + messageStatusList +
                ", limitCount=" + limitCount +
                ", orderPaymentStatus=" + orderPaymentStatus +
                ", orderPromotionType=" + orderPromotionType +
                ", offsetPaymentDate=" + offsetPaymentDate +
                ", orderStatusList=" + orderStatusList +
                ", orderDataExchangeFlag=" + orderDataExchangeFlag +
                ", orderPaymentTwoType='" + orderPaymentTwoType + '\'' +
                '}';
    }
}
