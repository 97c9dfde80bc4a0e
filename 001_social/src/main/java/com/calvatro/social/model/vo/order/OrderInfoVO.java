/*
 * Holds one order header: its code, user, status, amounts, payment method and payment state, plus
 * the portions paid from account balance, coupon, card and rebate. It also records promotion and
 * points deductions, points given, two delivery fee amounts, channel, affiliate uid, creation time
 * and its GoodsInfoVO line items. Besides accessors, one static method folds many status codes
 * into three coarse outcomes or null. None of the amounts is computed here, because each is set on
 * its own by the caller.
 */
package com.calvatro.social.model.vo.order;

import com.calvatro.social.model.enums.OrderDict;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Money fields use BigDecimal so sums stay exact in decimal. The points fields orderUsedPoints and
 * orderGivePoints are BigDecimal too, so they can hold fractional values.
 */
public class OrderInfoVO implements Serializable {

    /**
     * A fixed serial id keeps serialized orders readable after fields change.
     */
    private static final long serialVersionUID = -634348716041582568L;
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 用户id
     */
    private Long userId;
    /**
     * 订单状态
     */
    private Integer orderStatus;
    /**
     * 订单总金额
     */
    private BigDecimal orderAmount;
    /**
     * 商品金额
     */
    private BigDecimal productAmount;

    /**
     * 税费
     */
    private BigDecimal taxAmount;

    /**
     * 配送费
     */
    private BigDecimal orderDeliveryFee;
    /**
     * 付款方式
     */
    private Integer orderPaymentType;
    /**
     * 付款状态
     */
    private Integer orderPaymentStatus;
    /**
     * 使用用户账户余额
     */
    private BigDecimal orderPaidByAccount;
    /**
     * 优惠券账户额度（使用优惠券付款金额）
     */
    private BigDecimal orderPaidByCoupon;
    /**
     * 使用礼品卡额度
     */
    private BigDecimal orderPaidByCard;
    /**
     * 订单账户付款
     */
    private BigDecimal orderPaidByRebate;
    /**
     * 积分数量
     */
    private BigDecimal orderUsedPoints;
    /**
     * 优惠券/促销抵扣金额
     */
    private BigDecimal orderPromotionDiscount;
    /**
     * 积分抵扣金额
     */
    private BigDecimal pointsUsedMoney;
    /**
     * 订单赠送积分
     */
    private BigDecimal orderGivePoints;

    /**
     * 配送费
     */
    private BigDecimal orderDeliveryFeeAccounting;

    /**
     * 订单渠道来源
     */
    private Integer orderChannel;

    /**
     * 推订单时使用: 联盟uKey
     */
    private String cpsUid;

    /**
     * 创建时间
     */
    private Date createTime;


    /**
     * 订单商品列表
     */
    private List<GoodsInfoVO> goodsInfoVOList;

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

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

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

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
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

    public BigDecimal getOrderDeliveryFeeAccounting() {
        return orderDeliveryFeeAccounting;
    }

    public void setOrderDeliveryFeeAccounting(BigDecimal orderDeliveryFeeAccounting) {
        this.orderDeliveryFeeAccounting = orderDeliveryFeeAccounting;
    }

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getCpsUid() {
        return cpsUid;
    }

    public void setCpsUid(String cpsUid) {
        this.cpsUid = cpsUid;
    }

    public List<GoodsInfoVO> getGoodsInfoVOList() {
        return goodsInfoVOList;
    }

    /**
     * The list is stored as passed, not copied, so the caller and this object share the same
     * GoodsInfoVO items.
     */
    public void setGoodsInfoVOList(List<GoodsInfoVO> goodsInfoVOList) {
        this.goodsInfoVOList = goodsInfoVOList;
    }

    /**
     * Returns the stored Date object itself, so changing it through the caller also changes this
     * order's creation time.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    /**
     * 订单状态转换为Link star订单状态：0进行中，1已完成，-1已取消，其它为null
     *
     * @param ordersTatus
     * @return
     */
    public static Integer orderStatusToLinkStar(Integer ordersTatus) {
        // The status must not be null: equals is called on it directly, so null throws a
        // NullPointerException. Checks run in order and the first match returns. This group holds
        // codes 3, 4, 5, 6, 21, 22, 23, 25, 31 and the OrderDict notify-operate constants suffixed
        // 10, 15, 20 and 30. For example, a status of 22 matches here and returns 0.
        if (ordersTatus.equals(3) ||
                ordersTatus.equals(4) ||
                ordersTatus.equals(5) ||
                ordersTatus.equals(6) ||
                ordersTatus.equals(21) ||
                ordersTatus.equals(22) ||
                ordersTatus.equals(23) ||
                ordersTatus.equals(25) ||
                ordersTatus.equals(31) ||
                ordersTatus.equals(OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_10) ||
                ordersTatus.equals(OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_15) ||
                ordersTatus.equals(OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_20) ||
                ordersTatus.equals(OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_30)) {
            //待支付，待付款，待分拣，待出库，配送中，物流运输途中，等待收货，待拣货，配送中，待揽件，待签收
            return 0;
        }
        // Reached only when no in-progress code matched. Code 35 and the constants suffixed 50 and
        // 40 give 1; for example, 35 returns 1.
        if (ordersTatus.equals(35) || ordersTatus.equals(OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_50)
                || ordersTatus.equals(OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_40)) {
            //客户已签收、交易成功、已完成
            return 1;
        }
        // Code 34 and the constant suffixed 60 give -1; a code listed in an earlier group would
        // never reach this check.
        if (ordersTatus.equals(34) || ordersTatus.equals(OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_60)) {
            //用户已取消、已取消
            return -1;
        }
        // Any other code, such as 7 or 0, falls through to null, so callers must handle an
        // unmapped status.
        return null;
    }


}
