/*
 * Groups the data of a merchant series (name, brand and category, product ids and names, attribute
 * data and codes) and extends Pagination so paging data travels with it. Each field has a plain
 * getter and setter that store and return references without copying. Three lists (msCodes,
 * merchantIds, attValueIdsList) start as empty ArrayLists, so reading them on a fresh instance
 * gives an empty list, while every other list and the map start null. toString prints the fields
 * for logging but leaves out attValueIdsList.
 */
package com.calvatro.social.model.vo.global.remote;

import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description
 * ClassName：MerchantSeriesDTO
 */
public class MerchantSeriesDTO extends Pagination implements Serializable {
    /**
     * 系列名称
     */
    private String name;
    /**
     * Brand and category are each kept as an id and a name side by side; nothing links the two, so
     * setting brandId leaves brandName as it was.
     */
    private Long brandId;
    private String brandName;
    private Long categoryId;
    private String categoryName;
    /**
     * mpName and mpCode are fields separate from merchantProductName and merchantProductId; each
     * one is set on its own.
     */
    private String mpName;
    private String mpCode;
    private List<AttrNameDTO> attrNameDTOList;
    /**
     * mainMerchantProductId, merchantProductIds and merchantProductId are three separate fields;
     * none is derived from another, so a caller must keep them consistent itself.
     */
    private Long mainMerchantProductId;

    private List<Long> merchantProductIds;

    /**
     * Map from a Long key to an Integer value, null until set; the getter returns the stored map
     * itself, so entries added through it change this object.
     */
    private Map<Long,Integer> attNameIds;

    /**
     * Starts as an empty list; setMsCodes(null) replaces it with null, after which getMsCodes
     * returns null.
     */
    private List<String> msCodes = new ArrayList<>();

    private String code;

    private Long companyId;

    private Long merchantId;

    private Long merchantSeriesId;

    private Long merchantProductId;

    private String merchantProductName;

    /**
     * Also starts empty, and its setter can reset it to null in the same way.
     */
    private List<Long> merchantIds = new ArrayList<>();

    private List<Integer> merchantProductAttrTypeList;

    /**
     * Starts empty; it is the only field left out of toString.
     */
    private List<String> attValueIdsList = new ArrayList<>();

    /*主品展示国海条码*/
    private String  thirdMerchantProductCode;

    /**
     * managementState and status are separate Integers with no values defined here, so null means
     * unset.
     */
    private Integer managementState;
    private Integer status;
    private String chineseName;

    public List<String> getAttValueIdsList() {
        return attValueIdsList;
    }

    /**
     * The parameter name differs from the field, but the setter assigns it straight to
     * attValueIdsList.
     */
    public void setAttValueIdsList(List<String> attValueList) {
        this.attValueIdsList = attValueList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMainMerchantProductId() {
        return mainMerchantProductId;
    }

    public void setMainMerchantProductId(Long mainMerchantProductId) {
        this.mainMerchantProductId = mainMerchantProductId;
    }

    /**
     * Returned by reference; a caller that appends ids through this getter changes this object's
     * list.
     */
    public List<Long> getMerchantProductIds() {
        return merchantProductIds;
    }

    public void setMerchantProductIds(List<Long> merchantProductIds) {
        this.merchantProductIds = merchantProductIds;
    }

    public Map<Long, Integer> getAttNameIds() {
        return attNameIds;
    }

    public void setAttNameIds(Map<Long, Integer> attNameIds) {
        this.attNameIds = attNameIds;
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<String> getMsCodes() {
        return msCodes;
    }

    public void setMsCodes(List<String> msCodes) {
        this.msCodes = msCodes;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public List<AttrNameDTO> getAttrNameDTOList() {
        return attrNameDTOList;
    }

    public void setAttrNameDTOList(List<AttrNameDTO> attrNameDTOList) {
        this.attrNameDTOList = attrNameDTOList;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMerchantProductName() {
        return merchantProductName;
    }

    public void setMerchantProductName(String merchantProductName) {
        this.merchantProductName = merchantProductName;
    }

    public List<Integer> getMerchantProductAttrTypeList() {
        return merchantProductAttrTypeList;
    }

    public void setMerchantProductAttrTypeList(List<Integer> merchantProductAttrTypeList) {
        this.merchantProductAttrTypeList = merchantProductAttrTypeList;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    /**
     * Concatenation prints nulls as null and prints lists and the map through their own toString;
     * thirdMerchantProductCode and chineseName print without the single quotes used for the other
     * strings.
     */
    @Override
    public String toString() {
        return "MerchantSeriesDTO{" +
                "name='" + name + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", mpName='" + mpName + '\'' +
                ", mpCode='" + mpCode + '\'' +
                ", attrNameDTOList=" + attrNameDTOList +
                ", mainMerchantProductId=" + mainMerchantProductId +
                ", merchantProductIds=" + merchantProductIds +
                ", attNameIds=" + attNameIds +
                ", msCodes=" + msCodes +
                ", code='" + code + '\'' +
                ", companyId=" + companyId +
                ", merchantId=" + merchantId +
                ", merchantSeriesId=" + merchantSeriesId +
                ", merchantProductId=" + merchantProductId +
                ", merchantProductName='" + merchantProductName + '\'' +
                ", merchantIds=" + merchantIds +
                ", merchantProductAttrTypeList=" + merchantProductAttrTypeList +
                ", thirdMerchantProductCode=" + thirdMerchantProductCode +
                ", managementState=" + managementState +
                ", status=" + status +
                ", chineseName=" + chineseName +
                '}';
    }
}
