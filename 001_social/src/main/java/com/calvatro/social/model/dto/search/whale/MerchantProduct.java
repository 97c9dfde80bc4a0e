/*
 * Serializable product record that pairs each brand, category and merchant id with a display name.
 * It also holds a code, a picture, a standard, a unit, rating figures, several type values and a
 * list of MerProScript entries. Two fields use snake_case names, and their accessors keep the
 * underscore, so those property names differ in style from the rest. Every field is nullable, and
 * the accessors store and return references unchanged.
 */
package com.calvatro.social.model.dto.search.whale;

import com.calvatro.social.model.vo.global.remote.MerProScript;
import java.util.List;

import java.io.Serializable;

public class MerchantProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each id here has a matching name field; they are set separately, so nothing keeps a name in
     * step with its id.
     */
    private Long brandId;
    private String brandName;
    private Long categoryId;
    private String categoryName;
    private String code;
    private Long companyId;
    /**
     * id and productId are two separate Longs; this class neither links them nor requires both to
     * be set.
     */
    private Long id;
    /**
     * getMeasurement_unit keeps the underscore, so bean-based mapping names the property
     * measurement_unit, not measurementUnit; a rename must change the field and both accessors
     * together.
     */
    private String measurement_unit;
    /**
     * Held by reference; getMerProScripts returns the same list, so edits made through it change
     * this object.
     */
    private List<MerProScript> merProScripts;
    private Long merchantId;
    private String merchantName;
    private Long merchantSeriesId;
    private Integer merchantType;
    private String picUrl;
    /**
     * positiveRate and ratingCount are Integers with no range or relation enforced here; either
     * may be null.
     */
    private Integer positiveRate;
    private Long productId;
    private String productName;
    private Integer ratingCount;
    /**
     * Follows the same snake_case rule as measurement_unit, so the property name is sale_type.
     */
    private Integer sale_type;
    private String standard;
    /**
     * type is an Integer and typeOfProduct is a String; the two are independent, and neither is
     * derived from the other.
     */
    private Integer type;
    private String typeOfProduct;

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMeasurement_unit() {
        return measurement_unit;
    }

    public void setMeasurement_unit(String measurement_unit) {
        this.measurement_unit = measurement_unit;
    }

    public List<MerProScript> getMerProScripts() {
        return merProScripts;
    }

    public void setMerProScripts(List<MerProScript> merProScripts) {
        this.merProScripts = merProScripts;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(Integer positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Integer getSale_type() {
        return sale_type;
    }

    public void setSale_type(Integer sale_type) {
        this.sale_type = sale_type;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(String typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }
}
