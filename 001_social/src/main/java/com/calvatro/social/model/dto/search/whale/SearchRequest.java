/*
 * Carries the criteria of a product search as one mutable, serializable bean: keyword, category,
 * brand, merchant, store, price, promotion and exclusion filters, sort order, paging and feature
 * switches. Fields get their defaults at construction. These are a named group code, on-shelf sale
 * state, empty sort, merchant, type and pinned-product lists, a fresh product-type filter and
 * client info, start 0 and count 10, all three switches on, and the company ID read from
 * SystemContext. Getters hand back the stored objects and setters keep the reference passed in, so
 * callers share the lists and may set them to null. The add methods recreate a null list before
 * appending, and the single-ID getters read the first list entry.
 */
package com.calvatro.social.model.dto.search.whale;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.model.enums.CanSale;
import com.calvatro.social.model.enums.FilterType;
import com.calvatro.social.model.enums.SortType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Holds values exactly as set: no setter checks ranges or nulls, so for example a count of -1 or a
 * null sort list is stored unchanged.
 */
public class SearchRequest implements Serializable {
    /**
     * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize,
     * while adding new fields alone keeps them readable under Java serialization rules.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Initial groupCode of every new request; setGroupCode can replace it, including with null.
     */
    public static final String DEFAULT_GROUP = "defaultGroup";

    /**
     * 分组编码
     */
    private String groupCode = DEFAULT_GROUP;

    /**
     * 关键词
     */
    private String keyword;

    /**
     * 类目Id
     */
    private List<Long> categoryIds;
    /**
     * 导航类目ID
     */
    private List<Long> navCategoryIds;
    /**
     * 商户导航类目ID
     */
    private List<Long> merchantCategoryIds;
    /**
     * 筛选属性项
     */
    private Map<Long, List<Long>> attrItemValuesMap;
    /**
     * 筛选品牌
     */
    private List<Long> brandIds;
    /**
     * 排序
     */
    private List<SortType> sortTypeList = new ArrayList<>();
    /**
     * 筛选
     */
    private List<FilterType> filterTypes;
    /**
     * 商家Id
     */
    private List<Long> merchantIdList = new ArrayList<>();
    /**
     * PriceRange price
     */
    private PriceRange priceRange;

    /**
     * PriceRange originalPrice
     */
    private PriceRange originalPriceRange;
    /**
     * 上下架状态筛选，默认上架
     */
    private CanSale canSale = CanSale.ON_SHELF;
    /**
     * 商品类型列表
     */
    private List<Integer> types = new ArrayList<>();
    /**
     * 置顶商品ID
     */
    private List<Long> topMerchantProductIdList = new ArrayList<>();
    /**
     * 自定义销售范围编码
     */
    private List<Long> saleAreaCodes;
    /**
     * 促销ID
     */
    private List<Long> promotionIdList;
    /**
     * Promotion type codes, kept beside promotionIdList. It starts null and has no add helper, so
     * callers must set a whole list.
     */
    private List<Integer> promotionTypeList;
    /**
     * 条形码
     */
    private List<String> eanNos;
    /**
     * 是否是经销商商品
     */
    private Boolean isDistributionMp = null;
    /**
     * 定位点
     */
    private Point point;

    /**
     * 优惠券主题ID
     */
    private List<Long> couponThemeIdList;

    /**
     * 产品属性类型过滤
     */
    private TypeOfProductFilter typeOfProductFilter = new TypeOfProductFilter();

    // pagination
    private int start = 0;

    /**
     * Page size defaults to 10 alongside start 0. Neither is bounded, so setCount(0) or a negative
     * value is stored as given.
     */
    private int count = 10;

    /**
     * 耗时
     */
    private long costTime;


    /**
     * 请求类型，默认0
     */
    private int requestType = 0;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 排除商品ID列表
     */
    private List<Long> excludeMpIds;

    /**
     * 排除商家ID列表
     */
    private List<Long> excludeMerchantIds;

    /**
     * 排除导航类目ID列表
     */
    private List<Long> excludeNavCategoryIds;

    /**
     * 排除类目ID列表
     */
    private List<Long> excludeCategoryIds;

    /**
     * 排除品牌ID列表
     */
    private List<Long> excludeBrandIds;

    /**
     * 排除商品类型
     */
    private List<Integer> excludeTypes;
    /**
     * 聚合开关
     */
    private boolean isAggregation = true;

    /**
     * 无结果开关
     */
    private boolean isZeroResponseHandler = true;
    /**
     * 推荐词开关
     */
    private boolean isRecommendWordsHandler = true;


    /**
     * 渠道号
     */
    private String channelCode;
    /**
     * 门店ID列表
     */
    private List<Long> storeIdList;

    /**
     * 是否已通过验证，未通过时须设为false
     */
    private boolean isPassValidation = true;

    /**
     * Evaluated once per instance while the field initializers run, so the request keeps the
     * company ID current at its creation. Later changes to that context do not reach it, and
     * setCompanyId overrides it.
     */
    private Long companyId = SystemContext.getCompanyId();

    /**
     * 客户端请求信息
     */
    private ClientRequestInfo clientInfo = new ClientRequestInfo();

    /**
     * Field initializers run as part of this constructor, so every instance built with it starts
     * with the defaults given on the fields.
     */
    public SearchRequest() {
    }


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public List<Long> getNavCategoryIds() {
        return navCategoryIds;
    }

    public void setNavCategoryIds(List<Long> navCategoryIds) {
        this.navCategoryIds = navCategoryIds;
    }

    public Map<Long, List<Long>> getAttrItemValuesMap() {
        return attrItemValuesMap;
    }

    public void setAttrItemValuesMap(Map<Long, List<Long>> attrItemValuesMap) {
        this.attrItemValuesMap = attrItemValuesMap;
    }

    public List<Long> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<Long> brandIds) {
        this.brandIds = brandIds;
    }

    /**
     * Recreates the list only when it is null, as after setSortTypeList(null). Otherwise it
     * appends to the existing list, which may be one the caller passed in and so is shared; if
     * that list is unmodifiable, add throws UnsupportedOperationException. Null and duplicate
     * entries are accepted.
     */
    public void addSortType(SortType sortType) {
        if (this.sortTypeList == null) {
            this.sortTypeList = new ArrayList<>();
        }
        this.sortTypeList.add(sortType);
    }

    public List<SortType> getSortTypeList() {
        return sortTypeList;
    }

    /**
     * Accepts null: addSortType copes with that, but getSortTypeList then returns null until
     * something is added.
     */
    public void setSortTypeList(List<SortType> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    /**
     * filterTypes starts null, so the first call creates the list. Each later call appends in call
     * order and keeps duplicates.
     */
    public void addFilterType(FilterType filterType) {
        if (this.filterTypes == null) {
            this.filterTypes = new ArrayList<>();
        }
        this.filterTypes.add(filterType);
    }

    public List<FilterType> getFilterTypes() {
        return filterTypes;
    }

    public void setFilterTypes(List<FilterType> filterTypes) {
        this.filterTypes = filterTypes;
    }

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    /**
     * Stores the caller's reference; getMerchantId then reads element 0 of this same list.
     */
    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    /**
     * Appends in order, which matters because getMerchantId returns the first ID: adding 7 then 9
     * makes getMerchantId return 7.
     */
    public void addMerchantId(Long merchantId) {
        if (this.merchantIdList == null) {
            this.merchantIdList = new ArrayList<>();
        }
        this.merchantIdList.add(merchantId);
    }

    /**
     * Returns null for both a null and an empty list, since CollectionUtils.isNotEmpty is false
     * for both. Otherwise it returns the first element, which is itself null if null was added
     * first.
     */
    public Long getMerchantId() {
        return CollectionUtils.isNotEmpty(this.merchantIdList) ? this.merchantIdList.get(0) : null;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    /**
     * storeIdList starts null, unlike merchantIdList, so getStoreIdList returns null until a store
     * is added or a list is set.
     */
    public void addStoreId(Long storeId) {
        if (this.storeIdList == null) {
            this.storeIdList = new ArrayList<>();
        }
        this.storeIdList.add(storeId);
    }

    /**
     * Mirrors getMerchantId: null for a null or empty list, else element 0, so stores [3, 5] give
     * 3.
     */
    public Long getStoreId() {
        return CollectionUtils.isNotEmpty(this.storeIdList) ? this.storeIdList.get(0) : null;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public PriceRange getOriginalPriceRange() {
        return originalPriceRange;
    }

    public void setOriginalPriceRange(PriceRange originalPriceRange) {
        this.originalPriceRange = originalPriceRange;
    }

    public int getStart() {
        return start;
    }

    /**
     * Stored unchecked, so negative offsets pass through as given.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCostTime() {
        return costTime;
    }

    /**
     * Plain value holder defaulting to 0; no unit is fixed in this class.
     */
    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Long> getExcludeMpIds() {
        return excludeMpIds;
    }

    public void setExcludeMpIds(List<Long> excludeMpIds) {
        this.excludeMpIds = excludeMpIds;
    }

    public List<Long> getExcludeMerchantIds() {
        return excludeMerchantIds;
    }

    public void setExcludeMerchantIds(List<Long> excludeMerchantIds) {
        this.excludeMerchantIds = excludeMerchantIds;
    }

    public List<Long> getExcludeNavCategoryIds() {
        return excludeNavCategoryIds;
    }

    public void setExcludeNavCategoryIds(List<Long> excludeNavCategoryIds) {
        this.excludeNavCategoryIds = excludeNavCategoryIds;
    }

    public List<Long> getExcludeCategoryIds() {
        return excludeCategoryIds;
    }

    public void setExcludeCategoryIds(List<Long> excludeCategoryIds) {
        this.excludeCategoryIds = excludeCategoryIds;
    }

    public List<Long> getExcludeBrandIds() {
        return excludeBrandIds;
    }

    public void setExcludeBrandIds(List<Long> excludeBrandIds) {
        this.excludeBrandIds = excludeBrandIds;
    }

    public List<Integer> getExcludeTypes() {
        return excludeTypes;
    }

    public void setExcludeTypes(List<Integer> excludeTypes) {
        this.excludeTypes = excludeTypes;
    }

    public boolean isAggregation() {
        return isAggregation;
    }

    /**
     * The field is named isAggregation but the accessors are isAggregation and setAggregation, so
     * JavaBeans introspection sees a property called aggregation. The two handler switches below
     * follow the same pattern.
     */
    public void setAggregation(boolean aggregation) {
        isAggregation = aggregation;
    }

    public boolean isZeroResponseHandler() {
        return isZeroResponseHandler;
    }

    public void setZeroResponseHandler(boolean zeroResponseHandler) {
        isZeroResponseHandler = zeroResponseHandler;
    }

    public boolean isRecommendWordsHandler() {
        return isRecommendWordsHandler;
    }

    public void setRecommendWordsHandler(boolean recommendWordsHandler) {
        isRecommendWordsHandler = recommendWordsHandler;
    }

    /**
     * Defaults to ON_SHELF; passing null here removes that default rather than restoring it.
     */
    public CanSale getCanSale() {
        return canSale;
    }

    public void setCanSale(CanSale canSale) {
        this.canSale = canSale;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    public List<Long> getTopMerchantProductIdList() {
        return topMerchantProductIdList;
    }

    public void setTopMerchantProductIdList(List<Long> topMerchantProductIdList) {
        this.topMerchantProductIdList = topMerchantProductIdList;
    }

    public List<Long> getPromotionIdList() {
        return promotionIdList;
    }

    public void setPromotionIdList(List<Long> promotionIdList) {
        this.promotionIdList = promotionIdList;
    }

    public List<Integer> getPromotionTypeList() {
        return promotionTypeList;
    }

    public void setPromotionTypeList(List<Integer> promotionTypeList) {
        this.promotionTypeList = promotionTypeList;
    }

    public List<String> getEanNos() {
        return eanNos;
    }

    public void setEanNos(List<String> eanNos) {
        this.eanNos = eanNos;
    }

    /**
     * A Boolean that starts null, so callers must null-check before unboxing it to boolean. Under
     * bean naming, this getter and setter pair exposes a property called distributionMp.
     */
    public Boolean getDistributionMp() {
        return isDistributionMp;
    }

    public void setDistributionMp(Boolean distributionMp) {
        isDistributionMp = distributionMp;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public List<Long> getCouponThemeIdList() {
        return couponThemeIdList;
    }

    public void setCouponThemeIdList(List<Long> couponThemeIdList) {
        this.couponThemeIdList = couponThemeIdList;
    }

    /**
     * Returns the instance created at construction, so callers can configure it in place without
     * calling the setter, unless the setter has replaced it with null.
     */
    public TypeOfProductFilter getTypeOfProductFilter() {
        return typeOfProductFilter;
    }

    public void setTypeOfProductFilter(TypeOfProductFilter typeOfProductFilter) {
        this.typeOfProductFilter = typeOfProductFilter;
    }

    /**
     * Like the product-type filter, this is created at construction and can be filled in place
     * through the returned reference.
     */
    public ClientRequestInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientRequestInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }


    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<Long> getSaleAreaCodes() {
        return saleAreaCodes;
    }

    public void setSaleAreaCodes(List<Long> saleAreaCodes) {
        this.saleAreaCodes = saleAreaCodes;
    }

    public List<Long> getMerchantCategoryIds() {
        return merchantCategoryIds;
    }

    public void setMerchantCategoryIds(List<Long> merchantCategoryIds) {
        this.merchantCategoryIds = merchantCategoryIds;
    }

    /**
     * Builds the text by concatenation, so null fields print as "null" and lists use their own
     * toString. canSale, merchantCategoryIds and isPassValidation are not included, so output from
     * this method does not show them.
     */
    @Override
    public String toString() {
        return "SearchRequest{" +
                "groupCode='" + groupCode + '\'' +
                ", keyword='" + keyword + '\'' +
                ", categoryIds=" + categoryIds +
                ", navCategoryIds=" + navCategoryIds +
                ", attrItemValuesMap=" + attrItemValuesMap +
                ", brandIds=" + brandIds +
                ", sortTypeList=" + sortTypeList +
                ", filterTypes=" + filterTypes +
                ", merchantIdList=" + merchantIdList +
                ", priceRange=" + priceRange +
                ", originalPriceRange=" + originalPriceRange +
                ", types=" + types +
                ", topMerchantProductIdList=" + topMerchantProductIdList +
                ", saleAreaCodes=" + saleAreaCodes +
                ", promotionIdList=" + promotionIdList +
                ", promotionTypeList=" + promotionTypeList +
                ", eanNos=" + eanNos +
                ", isDistributionMp=" + isDistributionMp +
                ", point=" + point +
                ", couponThemeIdList=" + couponThemeIdList +
                ", typeOfProductFilter=" + typeOfProductFilter +
                ", start=" + start +
                ", count=" + count +
                ", costTime=" + costTime +
                ", requestType=" + requestType +
                ", userId='" + userId + '\'' +
                ", excludeMpIds=" + excludeMpIds +
                ", excludeMerchantIds=" + excludeMerchantIds +
                ", excludeNavCategoryIds=" + excludeNavCategoryIds +
                ", excludeCategoryIds=" + excludeCategoryIds +
                ", excludeBrandIds=" + excludeBrandIds +
                ", excludeTypes=" + excludeTypes +
                ", isAggregation=" + isAggregation +
                ", isZeroResponseHandler=" + isZeroResponseHandler +
                ", isRecommendWordsHandler=" + isRecommendWordsHandler +
                ", channelCode=" + channelCode +
                ", storeIdList=" + storeIdList +
                ", companyId=" + companyId +
                ", clientInfo=" + clientInfo +
                '}';
    }


    /**
     * Plain flag. Nothing in this class sets it to false, so it stays true unless
     * setPassValidation(false) is called.
     */
    public boolean isPassValidation() {
        return isPassValidation;
    }

    public void setPassValidation(boolean passValidation) {
        isPassValidation = passValidation;
    }
}
