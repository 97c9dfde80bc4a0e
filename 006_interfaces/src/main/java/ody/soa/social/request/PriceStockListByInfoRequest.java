/*
 * Collects product ids plus promotion, area, store, platform, channel and ut context for
 * PriceStockListByInfoService, typed to return a List of ProductPriceStockVO from the
 * request.model package. Each field is a plain nullable holder: setters store what they get,
 * getters return it, and nothing parses, checks or defaults a value. PriceStockListRequest carries
 * only mpIds; this request adds all the context fields on top of them.
 */
package ody.soa.social.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.social.PriceStockListByInfoService;
import ody.soa.social.request.model.ProductPriceStockVO;
import ody.soa.social.support.SocialSoaModel;

/**
 * Prices and stock of products for a shopper (ut) and the promotion context given.
 */
public class PriceStockListByInfoRequest extends SocialSoaModel<PriceStockListByInfoRequest> implements SoaSdkRequest.Typed<PriceStockListByInfoService, List<ProductPriceStockVO>> {

    private static final long serialVersionUID = 1L;

    /**
     * Stored by reference, not copied. A null or empty list is passed on unchanged, and duplicate
     * ids are kept.
     */
    private List<Long> mpIds;
    private Long promotionId;
    private Integer pricingMethod;
    /**
     * proMps, ingredinets and combineProduct are free-form Strings. This class neither parses nor
     * validates their content, so their format is settled only by the code that builds them and
     * the code that reads them.
     */
    private String proMps;
    private Integer patchAndCutFlag;
    private Integer promotionType;
    private String areaCode;
    private Long storeId;
    private Integer platformId;
    /**
     * isVisitor is an Integer code rather than a Boolean, so any int value, or null, can be set.
     * Unboxing it when null throws NullPointerException.
     */
    private Integer isVisitor;
    private String ingredinets;
    private String combineProduct;
    private String channelCode;
    /**
     * ut is a String carried with the request. Nothing here inspects or transforms it.
     */
    private String ut;

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(Integer pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public String getProMps() {
        return proMps;
    }

    public void setProMps(String proMps) {
        this.proMps = proMps;
    }

    public Integer getPatchAndCutFlag() {
        return patchAndCutFlag;
    }

    public void setPatchAndCutFlag(Integer patchAndCutFlag) {
        this.patchAndCutFlag = patchAndCutFlag;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public Integer getIsVisitor() {
        return isVisitor;
    }

    public void setIsVisitor(Integer isVisitor) {
        this.isVisitor = isVisitor;
    }

    public String getIngredinets() {
        return ingredinets;
    }

    public void setIngredinets(String ingredinets) {
        this.ingredinets = ingredinets;
    }

    public String getCombineProduct() {
        return combineProduct;
    }

    public void setCombineProduct(String combineProduct) {
        this.combineProduct = combineProduct;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }
}
