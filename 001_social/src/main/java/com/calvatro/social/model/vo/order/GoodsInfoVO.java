/*
 * Describes one order line item. It holds the sub-product id, name and category, its unit price,
 * total paid amount and quantity, and the creation time. It also keeps the ids and codes that tie
 * it to its parent order and to an outside order. Besides plain accessors, one static helper joins
 * the outside order code and the third-party product code into a lookup key.
 */
package com.calvatro.social.model.vo.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GoodsInfoVO implements Serializable {

    private static final long serialVersionUID = -2924208255673686382L;

    /**
     * 子品SKU编码
     */
    private Long mpId;
    /**
     * 子品实际成交总金额
     */
    private BigDecimal productItemAmount;
    /**
     * 子品价
     */
    private BigDecimal productPriceFinal;
    /**
     * 子品购买数量
     */
    private Integer productItemNum;

    /**
     * 子品名称
     */
    private String productCname;
    /**
     * 子品类
     */
    private String categoryId;
    /**
     * 订单创建时间
     */
    private Date createTime;

    /**
     * Item-level id; the static key helper does not use it and builds its key from the two outside
     * codes instead.
     */
    private Long soItemId;
    /**
     * 母单编号
     */
    private String orderCode;
    /**
     * 母单id
     */
    private Long orderId;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 第三方商品编号
     */
    private String thirdMerchantProductCode;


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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    /**
     * 获取soitem的key：外部订单号@第三方商品编号，缺少任一项时为空串
     */
    public static String getSoItemInfoMapKey(GoodsInfoVO goodsInfoVO) {
        // The buffer stays empty unless the null checks below all pass, so both return paths give
        // either the joined key or an empty string.
        StringBuffer sb = new StringBuffer();
        // A null item, a null outside order code or a null third-party code each skip the join.
        // For example, outOrderCode "A100" with thirdMerchantProductCode "P7" yields "A100@P7",
        // while a null code in either place yields the empty result.
        if (null != goodsInfoVO && null != goodsInfoVO.getOutOrderCode() && null != goodsInfoVO.getThirdMerchantProductCode()) {
            sb.append(goodsInfoVO.getOutOrderCode()).append("@").append(goodsInfoVO.getThirdMerchantProductCode());
            return sb.toString();
        }
        // Every incomplete item returns the same empty string, so items with missing codes would
        // all share one entry if these keys fill a map.
        return sb.toString();
    }
}
