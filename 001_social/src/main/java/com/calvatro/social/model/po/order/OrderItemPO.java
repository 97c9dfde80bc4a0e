/*
 * Holds one order line as a serializable record: product mpId, item amount, final sale price,
 * quantity, product name, category id, the parent order's code and id, an external order code and
 * a third-party merchant product code. It extends BasePO for shared fields. Alongside the single
 * outOrderCode and thirdMerchantProductCode it keeps list forms of both, and these are independent
 * fields. Nothing here computes productItemAmount from productPriceFinal and productItemNum.
 */
package com.calvatro.social.model.po.order;

import com.calvatro.social.model.po.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderItemPO extends BasePO implements Serializable {

    /**
     * Fixed serialization id so stored forms stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 7541765883303437213L;
    /**
     * 商品mpId
     */
    private Long mpId;

    /**
     * 商品项金额
     */
    private BigDecimal productItemAmount;

    /**
     * 销售价
     */
    private BigDecimal productPriceFinal;

    /**
     * 商品数量
     */
    private Integer productItemNum;

    /**
     * 商品名称
     */
    private String productCname;

    /**
     *  分类Id
     */
    private String categoryId;

    /**
     * 订单码
     */
    private String orderCode;
    /**
     * ID
     */
    private Long orderId;

    /**
     *  外部订单号
     */
    private String outOrderCode;

    /**
     *  第三方商品code
     */
    private String thirdMerchantProductCode;

    /**
     * List form of outOrderCode; setting either one does not fill or check the other.
     */
    private List<String> outOrderCodeList;

    /**
     * List form of thirdMerchantProductCode, likewise independent of the single value.
     */
    private List<String> thirdMerchantProductCodeList;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    /**
     * Boxed Integer that is null when unset; no range check here stops zero or negative
     * quantities.
     */
    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public List<String> getOutOrderCodeList() {
        return outOrderCodeList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getOutOrderCodeList.
     */
    public void setOutOrderCodeList(List<String> outOrderCodeList) {
        this.outOrderCodeList = outOrderCodeList;
    }

    public List<String> getThirdMerchantProductCodeList() {
        return thirdMerchantProductCodeList;
    }

    /**
     * Same reference sharing as setOutOrderCodeList.
     */
    public void setThirdMerchantProductCodeList(List<String> thirdMerchantProductCodeList) {
        this.thirdMerchantProductCodeList = thirdMerchantProductCodeList;
    }
}
