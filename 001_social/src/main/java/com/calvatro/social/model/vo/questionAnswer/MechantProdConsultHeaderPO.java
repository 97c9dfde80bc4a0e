/*
 * Serializable bundle of sixteen plain fields: the asking user's id, name and telephone, a channel
 * code, merchant, merchant product and category ids, names in two languages, a category name and
 * an mp code, plus codes for availability, sort value, anonymity, status and header type. It holds
 * no logic, and each field is null until set.
 */
package com.calvatro.social.model.vo.questionAnswer;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;

/** A consultation's header as the question pages carry it; as a SnsBasePO, its id and company (filled on writes) are the audited ones. */
public class MechantProdConsultHeaderPO extends SnsBasePO implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats streams written before field changes as compatible;
     * fields missing from the stream are read as null.
     */
    private static final long serialVersionUID = 1L;

    private Long userId;
    /**
     * userName and userTelephone are stored as given even when isAnonymity is set; nothing in this
     * class hides them, so any masking has to happen where the values are read.
     */
    private String userName;
    private String userTelephone;
    private String channelCode;
    private Long merchantProductId;
    /**
     * isAvailable, isAnonymity and status are Integer codes rather than booleans, so null is a
     * possible third state, and unboxing it throws NullPointerException.
     */
    private Integer isAvailable;
    /**
     * Boxed, so sorting a list of these by sortValue with natural Integer order throws on a null
     * entry unless nulls are handled, for example with Comparator.nullsLast.
     */
    private Integer sortValue;
    private Integer isAnonymity;
    private Integer status;
    /**
     * Same name and type as headerType in ConsultTypeInputVO, so a value copied between the two
     * needs no conversion.
     */
    private Integer headerType;
    private Long merchantId;
    private Long categoryId;
    /**
     * chineseName and englishName are independent strings; either can be null while the other is
     * set.
     */
    private String chineseName;
    private String englishName;
    private String categoryName;
    private String mpCode;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTelephone() {
        return userTelephone;
    }

    public void setUserTelephone(String userTelephone) {
        this.userTelephone = userTelephone;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    public Integer getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(Integer isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getHeaderType() {
        return headerType;
    }

    public void setHeaderType(Integer headerType) {
        this.headerType = headerType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }
}
