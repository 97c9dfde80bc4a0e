/*
 * Carries the result of a presale lookup back to its caller. It holds the prices (including a
 * separate tail amount), the deposit window, type, stock, a web status code, delivery time,
 * account-paid amount, order and user identifiers, the creating user's name and the receiver's
 * mobile number. Every field is a reference type that starts as null; setters store their argument
 * unchanged and getters return the stored reference. Compared with SoPresellDTO, it lacks the
 * merchant, distributor and company ids and the A and B time variants, and it adds the tail
 * amount, user name and mobile.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 预售结果表
 *
 */
public class SoPresellResultDTO implements Serializable {

    /**
     * A fixed serial version; keep it unchanged while the class stays compatible, or previously
     * serialized data will fail to read.
     */
    private static final long serialVersionUID = -5156654424570976724L;

    /**
     * 主键ID
     */
    private Long id;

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
     * 尾款金额
     *
     */
    private BigDecimal tailAmount;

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
     * 定金结束时间
     *
     */
    private Date presellEndTime;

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
    private Integer presellWebStatus;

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
     * 订单编号
     *
     */
    private String orderCode;

    /**
     * 用户ID
     *
     */
    private Long userId;

    /**
     * 创建用户名称
     *
     */
    private String createUsername;

    /**
     * 收货人手机号
     *
     */
    private String goodReceiverMobile;

    /**
     * 预售id
     *
     */
    private Long presellId;

    /**
     * 预售结束日志	订单尾款类型有两个需要前台进行判断#Y和Z
     * Y:表示 为定金支付的尾款当前订单等待支付
     * Z:表示 尾款等待支付
     */
    private String presellOrderCode;

    /**
     * 预售退尾款标志 0否 1是
     */
    private Integer returnOffsetFlag;

    public Integer getReturnOffsetFlag() {
        return returnOffsetFlag;
    }

    public void setReturnOffsetFlag(Integer returnOffsetFlag) {
        this.returnOffsetFlag = returnOffsetFlag;
    }

    public Long getPresellId() {
        return presellId;
    }

    public void setPresellId(Long presellId) {
        this.presellId = presellId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    /**
     * The mobile number is a plain String, stored and returned without any format check.
     */
    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * tailAmount and presellOffsetPrice are independent BigDecimal fields; this class neither
     * computes one from the other nor keeps them equal.
     */
    public BigDecimal getTailAmount() {
        return tailAmount;
    }

    public void setTailAmount(BigDecimal tailAmount) {
        this.tailAmount = tailAmount;
    }

    public BigDecimal getPresellTotalPrice() {
        return presellTotalPrice;
    }

    /**
     * The total is stored as given, with no check that the deposit plus the offset adds up to it;
     * a total of 100 with a deposit of 30 and an offset of 60 is kept unchanged.
     */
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
     * The Date is returned as stored, so calling setTime on the result changes this object's start
     * time.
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
     * The end time is not compared with the start time when it is stored.
     */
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

    /**
     * The web status is held as its own Integer; nothing here derives it from the times, stock or
     * other fields, so callers must set it directly.
     */
    public Integer getPresellWebStatus() {
        return presellWebStatus;
    }

    /**
     * Any Integer is accepted; no set of allowed status values is checked.
     */
    public void setPresellWebStatus(Integer presellWebStatus) {
        this.presellWebStatus = presellWebStatus;
    }

    /**
     * Exposes the private serialization constant through a static method; it returns the same
     * value Java serialization uses for this class.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPresellOrderCode() {
        return presellOrderCode;
    }

    /**
     * The code string is stored as given; the Y and Z meanings on the field are not checked.
     */
    public void setPresellOrderCode(String presellOrderCode) {
        this.presellOrderCode = presellOrderCode;
    }

    @Override
    public String toString() {
        // Renders all 20 fields in declaration order, including the user name and receiver mobile,
        // so anything that logs this object writes those values too. String fields are quoted, so
        // an unset orderCode appears as orderCode='null'.
        return "SoPresellResultDTO{" +
                "id=" + id +
                ", presellTotalPrice=" + presellTotalPrice +
                ", presellDownPrice=" + presellDownPrice +
                ", tailAmount=" + tailAmount +
                ", presellOffsetPrice=" + presellOffsetPrice +
                ", presellStartTime=" + presellStartTime +
                ", presellEndTime=" + presellEndTime +
                ", presellType=" + presellType +
                ", presellStock=" + presellStock +
                ", canUseCoupon=" + canUseCoupon +
                ", presellWebStatus=" + presellWebStatus +
                ", diliverTime=" + diliverTime +
                ", orderPaidByAccount=" + orderPaidByAccount +
                ", orderCode='" + orderCode + '\'' +
                ", userId=" + userId +
                ", createUsername='" + createUsername + '\'' +
                ", goodReceiverMobile='" + goodReceiverMobile + '\'' +
                ", presellId=" + presellId +
                ", presellOrderCode='" + presellOrderCode + '\'' +
                ", returnOffsetFlag=" + returnOffsetFlag +
                '}';
    }
}
