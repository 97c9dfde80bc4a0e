/*
 * Holds one order's header data as a serializable record. It carries the order code and user, the
 * status, and the amount breakdown: paid total, product items, tax, delivery and platform-settled
 * delivery. It also holds payment type and status, how payment was split across account balance,
 * coupons, cards, rebate and points, the points granted, the channel and cpsUid. It extends
 * BasePO, so it also carries whatever common fields that base defines. Every member is a plain
 * field with a getter and setter, and nothing here checks one amount against another, so keeping
 * orderAmount consistent with its parts is up to whoever fills the object.
 */
package com.calvatro.social.model.po.order;

import com.calvatro.social.model.po.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderInfoPO extends BasePO implements Serializable {

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize, while adding fields with it unchanged keeps them readable.
     */
    private static final long serialVersionUID = -1889124751668036589L;
    /**
     * String order code; OrderItemPO has an orderCode field of the same type, which allows items
     * to be matched to an order.
     */
    private String            orderCode;
    /**
     * Boxed, so null until set.
     */
    private Long              userId;

    /**
     * 订单当前状态
     */
    private Integer orderStatus;
    /**
     * 订单实付金额
     */
    private BigDecimal orderAmount;
    /**
     * 商品项总金额
     */
    private BigDecimal productAmount;
    /**
     * 税费
     */
    private BigDecimal taxAmount;
    /**
     * 订单总配送费用
     */
    private BigDecimal orderDeliveryFee;

    /**
     *  支付相关
     */

    /**
     * 订单支付方式
     */
    private Integer orderPaymentType;

    /**
     * 订单支付状态
     */
    private Integer orderPaymentStatus;

    //账户余额支付
    private BigDecimal orderPaidByAccount;
    //折扣券支付金额
    private BigDecimal orderPaidByCoupon;
    //提货券支付金额
    private BigDecimal orderPaidByCard;
    //返利支付金额
    private BigDecimal orderPaidByRebate;
    //使用积分个数
    private BigDecimal orderUsedPoints;
    //优惠券抵扣的金额
    private BigDecimal orderPromotionDiscount;
    //积分支付金额
    private BigDecimal pointsUsedMoney;

    //获取积分
    private BigDecimal orderGivePoints;
    /**
     * 平台结算配送费用
     */
    private BigDecimal orderDeliveryFeeAccounting;
    //订单渠道
    private Integer orderChannel;

    private String cpsUid;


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

    /**
     * Status and the other Integer codes are boxed and null when unset; unboxing such a null into
     * an int throws NullPointerException.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Amounts are BigDecimal, which is immutable, so a setter keeping the caller's instance shares
     * nothing that can later change.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderPaidByAccount() {
        return orderPaidByAccount;
    }

    public void setOrderPaidByAccount(BigDecimal orderPaidByAccount) {
        this.orderPaidByAccount = orderPaidByAccount;
    }

    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public BigDecimal getOrderPaidByCard() {
        return orderPaidByCard;
    }

    public void setOrderPaidByCard(BigDecimal orderPaidByCard) {
        this.orderPaidByCard = orderPaidByCard;
    }

    public BigDecimal getOrderPaidByRebate() {
        return orderPaidByRebate;
    }

    public void setOrderPaidByRebate(BigDecimal orderPaidByRebate) {
        this.orderPaidByRebate = orderPaidByRebate;
    }

    /**
     * A count of points, held as BigDecimal like the money fields; the money those points covered
     * is kept apart in pointsUsedMoney.
     */
    public BigDecimal getOrderUsedPoints() {
        return orderUsedPoints;
    }

    public void setOrderUsedPoints(BigDecimal orderUsedPoints) {
        this.orderUsedPoints = orderUsedPoints;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getPointsUsedMoney() {
        return pointsUsedMoney;
    }

    public void setPointsUsedMoney(BigDecimal pointsUsedMoney) {
        this.pointsUsedMoney = pointsUsedMoney;
    }

    public BigDecimal getOrderGivePoints() {
        return orderGivePoints;
    }

    public void setOrderGivePoints(BigDecimal orderGivePoints) {
        this.orderGivePoints = orderGivePoints;
    }

    /**
     * Kept separate from orderDeliveryFee; no code here derives one from the other.
     */
    public BigDecimal getOrderDeliveryFeeAccounting() {
        return orderDeliveryFeeAccounting;
    }

    public void setOrderDeliveryFeeAccounting(BigDecimal orderDeliveryFeeAccounting) {
        this.orderDeliveryFeeAccounting = orderDeliveryFeeAccounting;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    /**
     * Free-form string with no format check.
     */
    public String getCpsUid() {
        return cpsUid;
    }

    public void setCpsUid(String cpsUid) {
        this.cpsUid = cpsUid;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }
}
