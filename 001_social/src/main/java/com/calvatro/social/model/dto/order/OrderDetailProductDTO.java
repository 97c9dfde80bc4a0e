/*
 * Describes one product line of an order detail: its sales attributes, merchant and product ids,
 * display name, quantity, picture path and a standard string. It is a plain bean with getters and
 * setters and no logic.
 */
package com.calvatro.social.model.dto.order;

import java.util.List;

public class OrderDetailProductDTO {

    /**
     * 商品销售属性
     */
    private List<OrderDetailProductAttrDTO> attributes;
    /**
     * 商家ID
     */
    private Long merchantId;
    private Long mpId;
    /**
     * 商品名称
     */
    private String productCname;
    /**
     * 商品ID
     */
    private Long productId;
    /**
     * 商品数量
     */
    private Integer productItemNum;
    private String productPicPath;
    private String standard;

    /**
     * The list is stored and returned as the same reference, so adding to the list obtained from
     * getAttributes changes this object's attributes too. A null list stays null and is not
     * replaced by an empty one.
     */
    public List<OrderDetailProductAttrDTO> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<OrderDetailProductAttrDTO> attributes) {
        this.attributes = attributes;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
