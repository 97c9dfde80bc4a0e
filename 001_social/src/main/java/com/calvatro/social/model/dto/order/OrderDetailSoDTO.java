/*
 * Represents one sub-order in an order detail. It holds invoice data, the merchant, the
 * cancellation record, order codes, delivery fee and method, and the user's remark and its reply.
 * It also holds two nested lists: items as OrderDetailSoItemDTO and packages as
 * OrderDetailPackageDTO. Every member is a nullable reference with a plain getter and setter, so
 * the object computes nothing, and a caller walking items or packageList must handle a null list
 * as well as an empty one.
 */
package com.calvatro.social.model.dto.order;

import java.math.BigDecimal;
import java.util.List;

/**
 * equals and hashCode are inherited from Object, so sub-orders are told apart by instance, never
 * by orderCode.
 */
public class OrderDetailSoDTO {

    /**
     * 发票ID
     */
    private Long invoiceId;
    /**
     * 发票模式 （主要对应发票类型，是纸质发票还是电子发票）
     */
    private Integer invoiceMode;
    /**
     * PDF地址
     */
    private String invoicePdfUrl;
    /**
     * 发票抬头内容
     */
    private String invoiceTitleContent;
    /**
     * 发票抬头类型
     */
    private Integer  invoiceTitleType;
    /**
     * 发票类型 （主要对应普通发票还是增值税发票）
     */
    private Integer invoiceType;
    /**
     * 发票公司名称
     */
    private String invoiceUnitName;
    /**
     * 商品信息列表
     */
    private List<OrderDetailSoItemDTO> items;
    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 商家名称
     */
    private String merchantName;
    /**
     * 订单取消操作类型
     */
    private Integer orderCanceOperateType;
    /**
     * 订单取消操作类型说明
     */
    private String orderCanceOperateTypeContext;
    /**
     * 订单取消时间，格式yyyy-MM-dd HH:mm:ss
     */
    private String orderCancelDateStr;
    /**
     * 订单取消原因ID
     */
    private Integer orderCancelReasonId;
    /**
     * 订单取消原因
     */
    private String orderCancelReasonStr;
    /**
     * 子订单Code
     */
    private String orderCode;
    /**
     * 订单防火墙拉黑原因（GIS地址等）
     */
    private String orderCsCancelReason;
    /**
     * 订单配送费
     */
    private BigDecimal orderDeliveryFee;
    /**
     * 订单配送方式
     */
    private String orderDeliveryMethod;
    /**
     * 订单配送方式ID
     */
    private String orderDeliveryMethodId;
    /**
     * 订单回复remark
     */
    private String orderRemarkReply;
    /**
     * 订单备注信息
     */
    private String orderRemarkUser;
    /**
     * 包裹信息
     */
    private List<OrderDetailPackageDTO> packageList;
    /**
     * 父订单Code
     */
    private String parentOrderCode;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * invoiceMode, invoiceTitleType and invoiceType are separate Integer codes with no check
     * between them, so any combination can be set. Compare them with equals, since boxed values
     * outside -128 to 127 are distinct objects.
     */
    public Integer getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(Integer invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    /**
     * The PDF address is an unchecked String, and nothing here confirms it is present when an
     * invoice id is set.
     */
    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public void setInvoicePdfUrl(String invoicePdfUrl) {
        this.invoicePdfUrl = invoicePdfUrl;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceUnitName() {
        return invoiceUnitName;
    }

    public void setInvoiceUnitName(String invoiceUnitName) {
        this.invoiceUnitName = invoiceUnitName;
    }

    /**
     * items and packageList are stored and returned by reference, so modifying the list a getter
     * returns changes this sub-order as well.
     */
    public List<OrderDetailSoItemDTO> getItems() {
        return items;
    }

    public void setItems(List<OrderDetailSoItemDTO> items) {
        this.items = items;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    /**
     * The cancel time is text rather than a Date, so sorting sub-orders by it compares strings.
     * With the fixed-width pattern in the field comment, string order matches time order, but a
     * value in any other shape breaks that.
     */
    public String getOrderCancelDateStr() {
        return orderCancelDateStr;
    }

    public void setOrderCancelDateStr(String orderCancelDateStr) {
        this.orderCancelDateStr = orderCancelDateStr;
    }

    /**
     * The cancel reason is split into a numeric id and its display text, and nothing keeps them
     * consistent, so changing the id leaves the old text unless that is set too.
     */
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

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    /**
     * The delivery fee is a BigDecimal, so summing it with add keeps exact decimal cents, and
     * equality checks belong to compareTo because equals also compares scale.
     */
    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getOrderDeliveryMethod() {
        return orderDeliveryMethod;
    }

    public void setOrderDeliveryMethod(String orderDeliveryMethod) {
        this.orderDeliveryMethod = orderDeliveryMethod;
    }

    /**
     * The delivery method id is a String while the cancel reason id is an Integer, so code
     * treating ids uniformly must convert per field.
     */
    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public String getOrderRemarkReply() {
        return orderRemarkReply;
    }

    public void setOrderRemarkReply(String orderRemarkReply) {
        this.orderRemarkReply = orderRemarkReply;
    }

    public String getOrderRemarkUser() {
        return orderRemarkUser;
    }

    public void setOrderRemarkUser(String orderRemarkUser) {
        this.orderRemarkUser = orderRemarkUser;
    }

    public List<OrderDetailPackageDTO> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<OrderDetailPackageDTO> packageList) {
        this.packageList = packageList;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
