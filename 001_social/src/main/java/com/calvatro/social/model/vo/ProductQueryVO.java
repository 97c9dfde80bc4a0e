package com.calvatro.social.model.vo;

import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.promotion.GPricePromVO;
import ody.soa.promotion.request.UserInfoDTO;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * Inputs for a product lookup: user, area, channel, shop, product ids, pricing and promotion
 * options.
 */
public class ProductQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * SocialConstants.MEDICAL_TYPE_RX (1) is the prescription type among these ids.
     */
    private List<Long> medicalTypeIds;
    private UserInfoDTO userInfoDTO;
    private Long areaId;
    private String channelCode;
    private Long shopId;
    private String jkAppId;
    /**
     * SocialConstants.IS_VISITOR_1 (1) marks a visitor; the field is boxed, so it may also be
     * null.
     */
    private Integer isVisitor;
    private Long userId;
    private String sysCode;
    private Integer pricingMethod;
    /**
     * SocialConstants.IS_WITHOUT_CHANNELCODE (1) is the page type that does not query prices by
     * channel.
     */
    private Integer pageType;
    /**
     * Kept apart from channelCode; nothing here copies one into the other.
     */
    private String headerChannelCode;
    private List<Long> mpIds;
    private Integer promotionType;
    private Integer platformId;
    private Boolean withStockCache;
    /**
     * Which entries count as duplicates depends on the equals and hashCode of GPricePromVO.
     */
    private Set<GPricePromVO> promVOSet;
    private List<IngredientVO> ingredients;
    /**
     * A primitive, so it is false until set and never null, unlike the boxed flags around it.
     */
    private boolean notRequiredPrice;
    private Long promotionId;
    private List<String> channelSearchCodes;
    private Boolean patchAndCutFlag;

    public List<Long> getMedicalTypeIds() {
        return medicalTypeIds;
    }

    public void setMedicalTypeIds(List<Long> medicalTypeIds) {
        this.medicalTypeIds = medicalTypeIds;
    }

    public UserInfoDTO getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setUserInfoDTO(UserInfoDTO userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getJkAppId() {
        return jkAppId;
    }

    public void setJkAppId(String jkAppId) {
        this.jkAppId = jkAppId;
    }

    public Integer getIsVisitor() {
        return isVisitor;
    }

    public void setIsVisitor(Integer isVisitor) {
        this.isVisitor = isVisitor;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Integer getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(Integer pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public String getHeaderChannelCode() {
        return headerChannelCode;
    }

    public void setHeaderChannelCode(String headerChannelCode) {
        this.headerChannelCode = headerChannelCode;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    /**
     * Returns Boolean, so JavaBeans introspection does not treat it as the getter of
     * withStockCache, and using an unset value in a condition throws NullPointerException.
     */
    public Boolean isWithStockCache() {
        return withStockCache;
    }

    public void setWithStockCache(Boolean withStockCache) {
        this.withStockCache = withStockCache;
    }

    public Set<GPricePromVO> getPromVOSet() {
        return promVOSet;
    }

    public void setPromVOSet(Set<GPricePromVO> promVOSet) {
        this.promVOSet = promVOSet;
    }

    public List<IngredientVO> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientVO> ingredients) {
        this.ingredients = ingredients;
    }

    public boolean isNotRequiredPrice() {
        return notRequiredPrice;
    }

    public void setNotRequiredPrice(boolean notRequiredPrice) {
        this.notRequiredPrice = notRequiredPrice;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public List<String> getChannelSearchCodes() {
        return channelSearchCodes;
    }

    public void setChannelSearchCodes(List<String> channelSearchCodes) {
        this.channelSearchCodes = channelSearchCodes;
    }

    /**
     * Boxed as well, so null is a third state beside true and false.
     */
    public Boolean getPatchAndCutFlag() {
        return patchAndCutFlag;
    }

    public void setPatchAndCutFlag(Boolean patchAndCutFlag) {
        this.patchAndCutFlag = patchAndCutFlag;
    }
}
