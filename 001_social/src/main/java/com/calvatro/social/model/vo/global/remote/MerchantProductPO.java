/*
 * Carries one merchant product record as 23 serializable instance fields, each a wrapper or String
 * with a plain getter and setter and no logic, so every value stays null until set. Most names
 * match ProductBaseVO properties one to one, but chineseName and subtitle differ from name and
 * subTitle there, and id, typeOfProduct and ext1 have no property of the same name there, so a
 * copy that matches property names leaves those five unmapped.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

public class MerchantProductPO implements Serializable {

    /**
     * Fixed at 1L, so earlier serialized forms stay readable only while the field layout stays
     * compatible; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ProductBaseVO holds this value under the property name name, so a copier that matches names
     * skips chineseName.
     */
    private String chineseName;
    private Long productId;
    /**
     * id and productId are separate Longs; setting one never changes the other.
     */
    private Long id;
    /**
     * type and typeOfProduct are two independent Integer fields; nothing keeps them consistent.
     */
    private Integer type;
    private Long brandId;
    private Long categoryId;
    private String code;
    /**
     * The bean property here is subtitle, all in lower case, while ProductBaseVO exposes subTitle,
     * and name-based copying treats them as different properties.
     */
    private String subtitle;
    private Long merchantSeriesId;
    private Long companyId;
    private Long merchantId;
    private Integer saleType;
    /**
     * orderStartNum and orderMultiple may be null; unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer orderStartNum;
    private Integer orderMultiple;
    private String placeOfOrigin;
    private Integer returnDays;
    private String thirdMerchantProductCode;
    /**
     * isBargain is a String, unlike the Integer isRent below, so checks on it need String
     * comparison.
     */
    private String isBargain;
    private Integer isRent;
    private Integer typeOfProduct;
    /**
     * managementState has a same-named Integer property on ProductBaseVO, so a copy that matches
     * names carries it across.
     */
    private Integer managementState;
    /**
     * ext1 is free text with no property of the same name on ProductBaseVO.
     */
    private String ext1;
    private String boxSpecifications;

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public Integer getOrderStartNum() {
        return orderStartNum;
    }

    public void setOrderStartNum(Integer orderStartNum) {
        this.orderStartNum = orderStartNum;
    }

    public Integer getOrderMultiple() {
        return orderMultiple;
    }

    public void setOrderMultiple(Integer orderMultiple) {
        this.orderMultiple = orderMultiple;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public Integer getReturnDays() {
        return returnDays;
    }

    public void setReturnDays(Integer returnDays) {
        this.returnDays = returnDays;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(String isBargain) {
        this.isBargain = isBargain;
    }

    public Integer getIsRent() {
        return isRent;
    }

    public void setIsRent(Integer isRent) {
        this.isRent = isRent;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getBoxSpecifications() {
        return boxSpecifications;
    }

    public void setBoxSpecifications(String boxSpecifications) {
        this.boxSpecifications = boxSpecifications;
    }
}
