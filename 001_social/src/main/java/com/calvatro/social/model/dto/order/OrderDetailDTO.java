/*
 * Carries the details of one order: codes, status, receiver, cancellation, payment, presale and
 * countdown data, plus a nested OrderDetailOperationDTO, an OrderDetailPresellDTO and lists of
 * OrderDetailSoDTO and OrderDetailPayFlowDTO. Many values come as a raw code or Date paired with a
 * display String, such as orderStatus with orderStatusStr or orderCreateTime with
 * orderCreateTimeStr. The class derives neither from the other, so whoever fills it must set both.
 * It does no arithmetic, has no equals, hashCode or toString, and is not Serializable.
 */
package com.calvatro.social.model.dto.order;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OrderDetailDTO {

	/**
	 * Stored as text, unlike orderCreateTime; no parsing happens here, so its format is whatever
	 * the producer wrote.
	 */
	private String countDownEndTimeStr;

	/**
	 * Set independently of countDownEndTimeStr; nothing recomputes one from the other, so they
	 * drift apart if only one is updated.
	 */
	private Long countDownSeconds;

	/**
	 * Raw code whose label is kept in countDownTypeStr; the two have separate setters.
	 */
	private Integer countDownType;

	private String countDownTypeStr;

	/**
	 * First, remaining and third payment amounts are separate BigDecimal fields; no sum or check
	 * against paymentAmount is done in this class.
	 */
	private BigDecimal firstPaymentAmount;

	/**
	 * Receiver fields are plain strings; none is validated or formatted here, so the mobile number
	 * is kept exactly as set.
	 */
	private String goodReceiverAddress;

	private String goodReceiverArea;

	private String goodReceiverCity;

	private String goodReceiverMobile;

	private String goodReceiverName;

	/**
	 * Null until set, and the getter returns the same instance, so edits through it change this
	 * order.
	 */
	private OrderDetailOperationDTO operations;

	/**
	 * orderAmount, orderDeliveryFee, orderPaidByCoupon, orderPromotionDiscount, paymentAmount,
	 * productAmount and taxAmount are stored independently; any relation between them is kept by
	 * the code that fills this object.
	 */
	private BigDecimal orderAmount;

	/**
	 * Integer code paired with orderCanceOperateTypeContext as its text; each is set on its own.
	 */
	private Integer orderCanceOperateType;

	private String orderCanceOperateTypeContext;

	/**
	 * Cancellation data is split into this date string, a reason id with its text in
	 * orderCancelReasonStr, and orderCsCancelReason; all stay null until set.
	 */
	private String orderCancelDateStr;

	private Integer orderCancelReasonId;

	private String orderCancelReasonStr;

	/**
	 * orderCode, outOrderCode and parentOrderCode are three separate codes; this class links none
	 * of them to each other or to the entries of orders.
	 */
	private String orderCode;

	/**
	 * The only timestamp kept as a Date; its accessors sit at the end of the class, and setting it
	 * does not update orderCreateTimeStr.
	 */
	private Date orderCreateTime;

	private String orderCreateTimeStr;

	private String orderCsCancelReason;

	private BigDecimal orderDeliveryFee;

	private BigDecimal orderPaidByCoupon;

	private String orderPaymentTimeStr;

	/**
	 * Code with a display label in orderPaymentTypeStr; no mapping between them exists here.
	 */
	private Integer orderPaymentType;

	private String orderPaymentTypeStr;

	private BigDecimal orderPromotionDiscount;

	/**
	 * Integer source kept beside the String orderSourceCode and sysSource; none of the three is
	 * derived from another here.
	 */
	private Integer orderSource;

	private String orderSourceCode;

	/**
	 * Numeric status with its label in orderStatusStr; the two match only if the producer set
	 * both.
	 */
	private Integer orderStatus;

	private String orderStatusStr;

	private Integer orderType;

	/**
	 * Null until set and returned by reference, so callers iterating it must handle null.
	 */
	private List<OrderDetailSoDTO> orders;

	private String outOrderCode;

	private String parentOrderCode;

	private BigDecimal paymentAmount;

	private OrderDetailPresellDTO presell;

	private BigDecimal productAmount;

	/**
	 * Receive, ship and payment times exist only as strings; there is no Date copy of them in this
	 * class.
	 */
	private String receiveTimeStr;

	private BigDecimal remainPaymentAmount;

	private List<OrderDetailPayFlowDTO> secondPaymentFlows;

	private String shipTimeStr;

	private String sysSource;

	private BigDecimal taxAmount;

	private BigDecimal thirdPaymentAmount;

	public String getCountDownEndTimeStr() {
		return countDownEndTimeStr;
	}

	public void setCountDownEndTimeStr(String countDownEndTimeStr) {
		this.countDownEndTimeStr = countDownEndTimeStr;
	}

	public Long getCountDownSeconds() {
		return countDownSeconds;
	}

	public void setCountDownSeconds(Long countDownSeconds) {
		this.countDownSeconds = countDownSeconds;
	}

	public Integer getCountDownType() {
		return countDownType;
	}

	public void setCountDownType(Integer countDownType) {
		this.countDownType = countDownType;
	}

	public String getCountDownTypeStr() {
		return countDownTypeStr;
	}

	public void setCountDownTypeStr(String countDownTypeStr) {
		this.countDownTypeStr = countDownTypeStr;
	}

	public BigDecimal getFirstPaymentAmount() {
		return firstPaymentAmount;
	}

	public void setFirstPaymentAmount(BigDecimal firstPaymentAmount) {
		this.firstPaymentAmount = firstPaymentAmount;
	}

	public String getGoodReceiverAddress() {
		return goodReceiverAddress;
	}

	public void setGoodReceiverAddress(String goodReceiverAddress) {
		this.goodReceiverAddress = goodReceiverAddress;
	}

	public String getGoodReceiverArea() {
		return goodReceiverArea;
	}

	public void setGoodReceiverArea(String goodReceiverArea) {
		this.goodReceiverArea = goodReceiverArea;
	}

	public String getGoodReceiverCity() {
		return goodReceiverCity;
	}

	public void setGoodReceiverCity(String goodReceiverCity) {
		this.goodReceiverCity = goodReceiverCity;
	}

	public String getGoodReceiverMobile() {
		return goodReceiverMobile;
	}

	public void setGoodReceiverMobile(String goodReceiverMobile) {
		this.goodReceiverMobile = goodReceiverMobile;
	}

	public String getGoodReceiverName() {
		return goodReceiverName;
	}

	public void setGoodReceiverName(String goodReceiverName) {
		this.goodReceiverName = goodReceiverName;
	}

	public OrderDetailOperationDTO getOperations() {
		return operations;
	}

	public void setOperations(OrderDetailOperationDTO operations) {
		this.operations = operations;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public Integer getOrderCanceOperateType() {
		return orderCanceOperateType;
	}

	public void setOrderCanceOperateType(Integer orderCanceOperateType) {
		this.orderCanceOperateType = orderCanceOperateType;
	}

	public String getOrderCanceOperateTypeContext() {
		return orderCanceOperateTypeContext;
	}

	public void setOrderCanceOperateTypeContext(String orderCanceOperateTypeContext) {
		this.orderCanceOperateTypeContext = orderCanceOperateTypeContext;
	}

	public String getOrderCancelDateStr() {
		return orderCancelDateStr;
	}

	public void setOrderCancelDateStr(String orderCancelDateStr) {
		this.orderCancelDateStr = orderCancelDateStr;
	}

	public Integer getOrderCancelReasonId() {
		return orderCancelReasonId;
	}

	public void setOrderCancelReasonId(Integer orderCancelReasonId) {
		this.orderCancelReasonId = orderCancelReasonId;
	}

	public String getOrderCancelReasonStr() {
		return orderCancelReasonStr;
	}

	public void setOrderCancelReasonStr(String orderCancelReasonStr) {
		this.orderCancelReasonStr = orderCancelReasonStr;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCreateTimeStr() {
		return orderCreateTimeStr;
	}

	public void setOrderCreateTimeStr(String orderCreateTimeStr) {
		this.orderCreateTimeStr = orderCreateTimeStr;
	}

	public String getOrderCsCancelReason() {
		return orderCsCancelReason;
	}

	public void setOrderCsCancelReason(String orderCsCancelReason) {
		this.orderCsCancelReason = orderCsCancelReason;
	}

	public BigDecimal getOrderDeliveryFee() {
		return orderDeliveryFee;
	}

	public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
		this.orderDeliveryFee = orderDeliveryFee;
	}

	public BigDecimal getOrderPaidByCoupon() {
		return orderPaidByCoupon;
	}

	public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
		this.orderPaidByCoupon = orderPaidByCoupon;
	}

	public String getOrderPaymentTimeStr() {
		return orderPaymentTimeStr;
	}

	public void setOrderPaymentTimeStr(String orderPaymentTimeStr) {
		this.orderPaymentTimeStr = orderPaymentTimeStr;
	}

	public Integer getOrderPaymentType() {
		return orderPaymentType;
	}

	public void setOrderPaymentType(Integer orderPaymentType) {
		this.orderPaymentType = orderPaymentType;
	}

	public String getOrderPaymentTypeStr() {
		return orderPaymentTypeStr;
	}

	public void setOrderPaymentTypeStr(String orderPaymentTypeStr) {
		this.orderPaymentTypeStr = orderPaymentTypeStr;
	}

	public BigDecimal getOrderPromotionDiscount() {
		return orderPromotionDiscount;
	}

	public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
		this.orderPromotionDiscount = orderPromotionDiscount;
	}

	public Integer getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(Integer orderSource) {
		this.orderSource = orderSource;
	}

	public String getOrderSourceCode() {
		return orderSourceCode;
	}

	public void setOrderSourceCode(String orderSourceCode) {
		this.orderSourceCode = orderSourceCode;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusStr() {
		return orderStatusStr;
	}

	public void setOrderStatusStr(String orderStatusStr) {
		this.orderStatusStr = orderStatusStr;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public List<OrderDetailSoDTO> getOrders() {
		return orders;
	}

	/**
	 * Stores the caller's list without copying, so later changes by the caller show through
	 * getOrders.
	 */
	public void setOrders(List<OrderDetailSoDTO> orders) {
		this.orders = orders;
	}

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public OrderDetailPresellDTO getPresell() {
		return presell;
	}

	public void setPresell(OrderDetailPresellDTO presell) {
		this.presell = presell;
	}

	public BigDecimal getProductAmount() {
		return productAmount;
	}

	public void setProductAmount(BigDecimal productAmount) {
		this.productAmount = productAmount;
	}

	public String getReceiveTimeStr() {
		return receiveTimeStr;
	}

	public void setReceiveTimeStr(String receiveTimeStr) {
		this.receiveTimeStr = receiveTimeStr;
	}

	public BigDecimal getRemainPaymentAmount() {
		return remainPaymentAmount;
	}

	public void setRemainPaymentAmount(BigDecimal remainPaymentAmount) {
		this.remainPaymentAmount = remainPaymentAmount;
	}

	public List<OrderDetailPayFlowDTO> getSecondPaymentFlows() {
		return secondPaymentFlows;
	}

	/**
	 * Stores the caller's list of OrderDetailPayFlowDTO by reference; it is null until this is
	 * called.
	 */
	public void setSecondPaymentFlows(List<OrderDetailPayFlowDTO> secondPaymentFlows) {
		this.secondPaymentFlows = secondPaymentFlows;
	}

	public String getShipTimeStr() {
		return shipTimeStr;
	}

	public void setShipTimeStr(String shipTimeStr) {
		this.shipTimeStr = shipTimeStr;
	}

	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public BigDecimal getThirdPaymentAmount() {
		return thirdPaymentAmount;
	}

	public void setThirdPaymentAmount(BigDecimal thirdPaymentAmount) {
		this.thirdPaymentAmount = thirdPaymentAmount;
	}

	public Date getOrderCreateTime() {
		return orderCreateTime;
	}

	/**
	 * Keeps the caller's Date reference; Date is mutable, so changing that Date afterwards also
	 * changes this order's creation time.
	 */
	public void setOrderCreateTime(Date orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

}
