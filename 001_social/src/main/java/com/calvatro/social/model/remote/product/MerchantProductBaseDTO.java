/*
 * Carries the query parameters for a merchant product search: paging comes from Pagination, and
 * the rest is filters such as ids, names, codes, states, ranges and three boolean switches. Nearly
 * every member is a bare getter or setter over its own field. The one with logic is setShowType,
 * which looks up the code in the nested ShowType enum and copies the matching constant's
 * product-type list into typeOfProducts. Because of that, call order matters: calling setShowType
 * after setTypeOfProducts replaces the list on a match, and calling setTypeOfProducts afterwards
 * overrides it. toString prints each field declared here but none of the Pagination state.
 */
package com.calvatro.social.model.remote.product;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <b>Description:</b><br>
 * 查询入参
 * </p>
 */
public class MerchantProductBaseDTO extends Pagination implements Serializable {

    /**
     * 是否是回收站数据（默认false)
     */
    private boolean mpRecycleBin = false;

    /**
     * 是否显示分组商品(默认false)
     */
    private boolean groupShow = false;
    /**
     * 仓库id
     */
    private Long wareHouseId;
    /**
     * 仅支商品页面使用(因和商品数据权限有关）
     *
     * @see ShowType
     */
    private Integer showType;

    /**
     * 通码类型
     */
    private String barCodeType;

    /**
     * 在所有过滤条件上加上指定的商品类型
     *
     */
    private List<Integer> typeOfProducts = null;

    /**
     * 是否使用商品数据权限过滤
     *
     */
    private boolean productFilter = false;
    /**
     * 是否使用商品库条件过滤
     *
     */
    private boolean attrFilter = false;
    /**
     * 是否使用其他条件过滤
     *
     */
    private boolean conditionFilter = false;

    /**
     * 商品名称升排序  1是 0否
     */
    private int isSort = 0;


    /**
     * 断货查询查询用
     */
    private String viewType;
    /**
     * 主数据id
     */
    private List<Long> mpIds = new ArrayList<Long>();


    /**
     * 大类id
     */
    private Long categoryNodeId;

    /**
     * 分类ids
     */
    private List<Long> categoryNodeIds;
    /**
     * 条形码
     */
    private String barcode;

    /**
     * 品牌名称
     */
    private String mName;
    /**
     * 品牌id
     */
    private Long mId;
    /**
     * 商品名称
     */
    private String mpName;
    /**
     * 是否可用
     */
    private Long isAvailable;
    /**
     * 是否可售
     */
    private Long isVendible;
    /**
     * 是否有图片
     */
    private Long isPicture;
    /**
     * 是否有描述
     */
    private Long isDescription;
    /**
     * 商品状态
     */
    private Integer status;
    /**
     * 是否可售
     */
    private Integer usableStatus;
    /**
     * 商户已经已/未上架
     */
    private Integer managementState;

    /**
     * 销售申报状态
     */
    private Integer declareState;
    /**
     * 商品模式ID
     */
    private Long mode;
    /**
     * 商家id
     */
    private Long merchantId;
    /**
     * 公司id
     */
    private Long companyId;
    /**
     * 分类商品ID(组合商品使用)
     */
    private List<Long> seriesParentId;
    /**
     * 销售方式  1:零售商品 2:组合商品 3:虚拟商品 4:寄售商品 5:自营大宗商品
     */
    private Long saleType;
    /**
     * 通码
     */
    private String eanNo;
    /**
     * 是否原装进口 1是 2否
     */
    private Long type;
    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 第三方商家商品依据抓取方
     */
    private List<String> thirdMerchantProductCode = new ArrayList<String>();

    /**
     * creationTimeEnd and creationTimeStart have no default and nothing here orders them, so a
     * start after the end is stored as given.
     */
    private Date creationTimeEnd;

    /**
     * Date is mutable and the getters hand back this same instance, so changing a returned Date
     * changes the query.
     */
    private Date creationTimeStart;

    /**
     * 商家id集合
     */
    private List<Long> merchantIds = new ArrayList<Long>();

    /**
     * 除了解该商家id的商家id集合
     */
    private List<Long> exceptMerchantIds;

    /**
     * 属性名称id集合
     */
    private List<Long> attNameIds;

    /**
     * 属性值id集合
     */
    private List<Long> attValueIds;

    /**
     * 主数据控制台id
     */
    private List<String> codes = new ArrayList<>();

    /**
     * 自定义码
     */
    private String pCode;
    /**
     * 材质
     */
    private String productMaterial;
    /**
     * 产地
     */
    private String placeOfOrigin;
    /**
     * 扩展字段1
     */
    private String ext1;
    /**
     * 扩展字段2
     */
    private String ext2;
    /**
     * 扩展字段3
     */
    private String ext3;
    /**
     * 扩展字段4
     */
    private String ext4;
    /**
     * 扩展字段5
     */
    private String ext5;
    /**
     * 商品货号
     */
    private String sn;

    /**
     * 商品型号
     */
    private String standard;
    /**
     * 模式ID
     */
    private Integer modelType=1;

    /**
     * 数据源 1-来自商品中心 2-来自cbc
     */
    private Integer mpSource;

    //商品库
    /**
     * 首次上架时间始
     */
    private Date firstShelfTimeStart;
    /**
     * 首次上架时间止
     */
    private Date firstShelfTimeEnd;
    /**
     * 币种
     */
    private String currency;
    /**
     * 结算价 始
     */
    private Integer settlePriceFrom;
    /**
     * 结算价 止
     */
    private Integer settlePriceTo;
    /**
     * 积分 始
     */
    private Integer scoreFrom;
    /**
     * 积分 止
     */
    private Integer scoreTo;
    /**
     * 不高于
     */
    private Integer minLevel;
    /**
     * 不低于
     */
    private Integer filterLevel;
    /**
     * 国家
     */
    private List<String> filterCountry;
    /**
     * 币种
     */
    private List<String> filterCurrency;

    //end

    /**
     * 商品类型
     */
    private Integer typeOfProduct;


    /**
     * 商品场景（线下、线上）交叉关系
     */
    private Set<Integer> useage = new HashSet<>();

    /**
     * This Integer field is only stored and printed by toString; it is unrelated to the local
     * boolean named flag inside setShowType.
     */
    private Integer flag;

    /**
     * 是否有图片
     */
    private Long isPriture;



    /**
     * categoryNodeIds starts null, unlike mpIds, merchantIds, codes and thirdMerchantProductCode,
     * which start as empty collections, so callers must null-check it before iterating.
     */
    public List<Long> getCategoryNodeIds() {
        return categoryNodeIds;
    }

    public void setCategoryNodeIds(List<Long> categoryNodeIds) {
        this.categoryNodeIds = categoryNodeIds;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }


    /**
     * Like categoryNodeIds, this list starts null and is stored by reference, so later changes to
     * the caller's list show up here.
     */
    public List<Long> getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(List<Long> seriesParentId) {
        this.seriesParentId = seriesParentId;
    }


    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    /**
     * exceptMerchantIds starts null while merchantIds starts empty; nothing here stops one id from
     * appearing in both lists.
     */
    public List<Long> getExceptMerchantIds() {
        return exceptMerchantIds;
    }

    public void setExceptMerchantIds(List<Long> exceptMerchantIds) {
        this.exceptMerchantIds = exceptMerchantIds;
    }

    /**
     * productFilter, attrFilter and conditionFilter all default to false, and setting any of them
     * has no side effect on other fields.
     */
    public boolean isProductFilter() {
        return productFilter;
    }

    public void setProductFilter(boolean productFilter) {
        this.productFilter = productFilter;
    }

    public boolean isConditionFilter() {
        return conditionFilter;
    }

    public void setConditionFilter(boolean conditionFilter) {
        this.conditionFilter = conditionFilter;
    }

    /**
     * The deprecated groupShow flag is not linked to ShowType.GROUP_SHOW: setShowType(1) leaves
     * groupShow as it was.
     */
    @Deprecated
    public boolean isGroupShow() {
        return groupShow;
    }

    @Deprecated
    public void setGroupShow(boolean groupShow) {
        this.groupShow = groupShow;
    }

    /**
     * mpRecycleBin is a primitive that defaults to false, so it can never be null.
     */
    public boolean isMpRecycleBin() {
        return mpRecycleBin;
    }

    public void setMpRecycleBin(boolean mpRecycleBin) {
        this.mpRecycleBin = mpRecycleBin;
    }

    /**
     * modelType starts at 1 rather than null, so this returns 1 until it is set;
     * setModelType(null) makes it null.
     */
    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public Integer getMpSource() {
        return mpSource;
    }

    public void setMpSource(Integer mpSource) {
        this.mpSource = mpSource;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getProductMaterial() {
        return productMaterial;
    }

    public void setProductMaterial(String productMaterial) {
        this.productMaterial = productMaterial;
    }

    /**
     * The getpCode/setpCode pair and the getPCode/setPCode pair below all use the single pCode
     * field. By JavaBeans naming they expose the properties "pCode" and "PCode", so binding by
     * either name fills the same field.
     */
    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    /**
     * Delegates to getpCode, so both spellings always read the same value.
     */
    public String getPCode(){
        return getpCode();
    }

    /**
     * Delegates to setpCode; if both spellings are bound, the value set last wins.
     */
    public void setPCode(String PCode){
        setpCode(PCode);
    }

    /**
     * Returns the live list: getMpIds().add(7L) on the default empty list changes this query, and
     * after setMpIds(null) this returns null.
     */
    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getCategoryNodeId() {
        return categoryNodeId;
    }

    public void setCategoryNodeId(Long categoryNodeId) {
        this.categoryNodeId = categoryNodeId;
    }

    /**
     * The lowercase second letter is kept, so the bean property is "mName"; mId at getmId follows
     * the same pattern.
     */
    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public Long getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Long isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getIsVendible() {
        return isVendible;
    }

    public void setIsVendible(Long isVendible) {
        this.isVendible = isVendible;
    }

    /**
     * isPicture is separate from isPriture further down; setting one never changes the other.
     */
    public Long getIsPicture() {
        return isPicture;
    }

    public void setIsPicture(Long isPicture) {
        this.isPicture = isPicture;
    }

    public Long getIsDescription() {
        return isDescription;
    }

    public void setIsDescription(Long isDescription) {
        this.isDescription = isDescription;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * saleType is a Long, so getSaleType().equals(1) is false even when the value is 1, because
     * the literal boxes to Integer; compare with 1L or longValue().
     */
    public Long getSaleType() {
        return saleType;
    }

    public void setSaleType(Long saleType) {
        this.saleType = saleType;
    }

    public String getEanNo() {
        return eanNo;
    }

    public void setEanNo(String eanNo) {
        this.eanNo = eanNo;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    /**
     * merchantIds starts as an empty ArrayList and is returned live, like mpIds.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    /**
     * codes also starts empty, so iterating it is safe until someone calls setCodes(null).
     */
    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    /**
     * thirdMerchantProductCode starts empty and, like the other list fields, is stored by
     * reference.
     */
    public List<String> getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(List<String> thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    public Integer getDeclareState() {
        return declareState;
    }

    public void setDeclareState(Integer declareState) {
        this.declareState = declareState;
    }

    public Long getMode() {
        return mode;
    }

    public void setMode(Long mode) {
        this.mode = mode;
    }


    /**
     * attNameIds and attValueIds are independent lists; nothing here pairs them by index or checks
     * that their lengths match.
     */
    public List<Long> getAttNameIds() {
        return attNameIds;
    }

    public void setAttNameIds(List<Long> attNameIds) {
        this.attNameIds = attNameIds;
    }

    public List<Long> getAttValueIds() {
        return attValueIds;
    }

    public void setAttValueIds(List<Long> attValueIds) {
        this.attValueIds = attValueIds;
    }

    public boolean isAttrFilter() {
        return attrFilter;
    }

    public void setAttrFilter(boolean attrFilter) {
        this.attrFilter = attrFilter;
    }

    /**
     * Returns the code exactly as it was set, even one that matched no ShowType constant, such as
     * 9.
     */
    public Integer getShowType() {
        return showType;
    }

    /**
     * The field is assigned before the lookup, so getShowType reflects the input even when no
     * constant matches.
     */
    public void setShowType(Integer showType) {
        this.showType = showType;
        // This local boolean hides the Integer field flag; it only records whether any constant
        // matched and never writes the field.
        boolean flag = true;
        // The loop visits every constant and does not break. With the codes 0 to 5 as declared
        // there is at most one hit, but if two constants shared a code, the later one in
        // declaration order would win.
        for (ShowType temp : ShowType.values()) {
            // Each constant's code is built from an int and is never null. Calling equals on it
            // with a null showType returns false, so null matches nothing.
            if (temp.getShowType().equals(showType)) {
                // Copies the reference to the constant's own list, not a copy. Arrays.asList lists
                // are fixed-size, so add or remove throws UnsupportedOperationException, and set
                // writes into the constant where every query using it sees the change. Example:
                // setShowType(2) gives [0, 1, 2], and a later setShowType(0) gives null, because
                // DEFAULT_SHOW holds no list.
                this.setTypeOfProducts(temp.getProductTypes());
                flag = false;
            }
        }
        // On no match, typeOfProducts keeps its earlier value and the only effect is a debug log
        // entry; no exception is raised.
        if (flag) {
            LogUtils.getLogger(this).debug("PROD_1001_21_001","Can't match ShowModle");
        }
    }

    /**
     * typeOfProducts is null by default, and also after setShowType(0), so callers must handle
     * null.
     */
    public List<Integer> getTypeOfProducts() {
        return typeOfProducts;
    }

    /**
     * A direct set that does not update showType, so the two can disagree, for example showType 4
     * with typeOfProducts [0].
     */
    public void setTypeOfProducts(List<Integer> typeOfProducts) {
        this.typeOfProducts = typeOfProducts;
    }
    /**
     * 首次上架时间始
     */
    public Date getFirstShelfTimeStart() {
        return firstShelfTimeStart;
    }

    /**
     * 首次上架时间始
     */
    public void setFirstShelfTimeStart(Date firstShelfTimeStart) {
        this.firstShelfTimeStart = firstShelfTimeStart;
    }

    /**
     * 首次上架时间止
     */
    public Date getFirstShelfTimeEnd() {
        // Nothing checks that firstShelfTimeStart is before firstShelfTimeEnd; either bound may be
        // left null.
        return firstShelfTimeEnd;
    }


    /**
     * 首次上架时间止
     */
    public void setFirstShelfTimeEnd(Date firstShelfTimeEnd) {
        this.firstShelfTimeEnd = firstShelfTimeEnd;
    }

    /**
     * 币种
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 币种
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 结算价 始
     */
    public Integer getSettlePriceFrom() {
        // settlePriceFrom and settlePriceTo are plain Integers with no conversion or ordering
        // check here; each bound is optional on its own.
        return settlePriceFrom;
    }

    /**
     * 结算价 始
     */
    public void setSettlePriceFrom(Integer settlePriceFrom) {
        this.settlePriceFrom = settlePriceFrom;
    }

    /**
     * 结算价 止
     */
    public Integer getSettlePriceTo() {
        return settlePriceTo;
    }

    /**
     * 结算价 止
     */
    public void setSettlePriceTo(Integer settlePriceTo) {
        this.settlePriceTo = settlePriceTo;
    }

    /**
     * 积分 始
     */
    public Integer getScoreFrom() {
        // scoreFrom and scoreTo follow the same pattern as the settle price bounds: independent,
        // nullable and unchecked.
        return scoreFrom;
    }

    /**
     * 积分 始
     */
    public void setScoreFrom(Integer scoreFrom) {
        this.scoreFrom = scoreFrom;
    }

    /**
     * 积分 止
     */
    public Integer getScoreTo() {
        return scoreTo;
    }

    /**
     * 积分 止
     */
    public void setScoreTo(Integer scoreTo) {
        this.scoreTo = scoreTo;
    }

    //end


    /**
     * 不高于
     */
    public Integer getMinLevel() {
        return minLevel;
    }

    /**
     * 不高于
     */
    public void setMinLevel(Integer minLevel) {
        this.minLevel = minLevel;
    }

    /**
     * 不低于
     */
    public Integer getFilterLevel() {
        // minLevel and filterLevel are stored separately, and nothing here compares them.
        return filterLevel;
    }

    /**
     * 不低于
     */
    public void setFilterLevel(Integer filterLevel) {
        this.filterLevel = filterLevel;
    }

    /**
     * 国家
     */
    public List<String> getFilterCountry() {
        // filterCountry starts null, unlike the collections that default to empty.
        return filterCountry;
    }

    /**
     * 国家
     */
    public void setFilterCountry(List<String> filterCountry) {
        this.filterCountry = filterCountry;
    }

    /**
     * 币种
     */
    public List<String> getFilterCurrency() {
        // filterCurrency is a list and is separate from the single currency string; setting one
        // leaves the other untouched.
        return filterCurrency;
    }

    /**
     * 币种
     */
    public void setFilterCurrency(List<String> filterCurrency) {
        this.filterCurrency = filterCurrency;
    }


    /**
     * 商品类型
     */
    public Integer getTypeOfProduct() {
        // This single typeOfProduct value is separate from the typeOfProducts list; setShowType
        // only ever writes the list.
        return typeOfProduct;
    }

    /**
     * 商品类型
     */
    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    /**
     * useage is a HashSet, so adding the same code twice keeps one entry and iteration order is
     * not insertion order; it starts empty.
     */
    public Set<Integer> getUseage() {
        return useage;
    }

    public void setUseage(Set<Integer> useage) {
        this.useage = useage;
    }

    /**
     * isSort is a primitive int defaulting to 0, so it is never null, and any int is accepted, not
     * just 0 or 1.
     */
    public int getIsSort() {
        return isSort;
    }

    public void setIsSort(int isSort) {
        this.isSort = isSort;
    }

    /**
     * mId and brandId are separate fields; setting one does not fill the other.
     */
    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public String getBarCodeType() {
        return barCodeType;
    }

    public void setBarCodeType(String barCodeType) {
        this.barCodeType = barCodeType;
    }

    public Integer getUsableStatus() {
        return usableStatus;
    }

    public void setUsableStatus(Integer usableStatus) {
        this.usableStatus = usableStatus;
    }

    /**
     * Returns the stored Date instance itself, as getCreationTimeEnd does.
     */
    public Date getCreationTimeStart() {
        return creationTimeStart;
    }

    public Date getCreationTimeEnd() {
        return creationTimeEnd;
    }

    public void setCreationTimeEnd(Date creationTimeEnd) {
        this.creationTimeEnd = creationTimeEnd;
    }

    public void setCreationTimeStart(Date creationTimeStart) {
        this.creationTimeStart = creationTimeStart;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public Long getWareHouseId() {
        return wareHouseId;
    }

    public void setWareHouseId(Long wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    /**
     * isPriture is read and written independently of isPicture; toString prints both.
     */
    public Long getIsPriture() {
        return isPriture;
    }

    public void setIsPriture(Long isPriture) {
        this.isPriture = isPriture;
    }


    /**
     * Does not call super.toString, so paging values are absent. String fields are wrapped in
     * quotes, so a null barcode prints as barcode='null'. Lists print their elements, so after
     * setShowType(1) the output shows typeOfProducts=[0, 3, 4].
     */
    @Override
    public String toString() {
        return "MerchantProductBaseDTO{" +
                "mpRecycleBin=" + mpRecycleBin +
                ", groupShow=" + groupShow +
                ", wareHouseId=" + wareHouseId +
                ", showType=" + showType +
                ", barCodeType='" + barCodeType + '\'' +
                ", typeOfProducts=" + typeOfProducts +
                ", productFilter=" + productFilter +
                ", attrFilter=" + attrFilter +
                ", conditionFilter=" + conditionFilter +
                ", isSort=" + isSort +
                ", viewType='" + viewType + '\'' +
                ", mpIds=" + mpIds +
                ", categoryNodeId=" + categoryNodeId +
                ", categoryNodeIds=" + categoryNodeIds +
                ", barcode='" + barcode + '\'' +
                ", mName='" + mName + '\'' +
                ", mId=" + mId +
                ", mpName='" + mpName + '\'' +
                ", isAvailable=" + isAvailable +
                ", isVendible=" + isVendible +
                ", isPicture=" + isPicture +
                ", isDescription=" + isDescription +
                ", status=" + status +
                ", usableStatus=" + usableStatus +
                ", managementState=" + managementState +
                ", declareState=" + declareState +
                ", mode=" + mode +
                ", merchantId=" + merchantId +
                ", companyId=" + companyId +
                ", seriesParentId=" + seriesParentId +
                ", saleType=" + saleType +
                ", eanNo='" + eanNo + '\'' +
                ", type=" + type +
                ", brandId=" + brandId +
                ", creationTimeEnd=" + creationTimeEnd +
                ", creationTimeStart=" + creationTimeStart +
                ", thirdMerchantProductCode=" + thirdMerchantProductCode +
                ", merchantIds=" + merchantIds +
                ", exceptMerchantIds=" + exceptMerchantIds +
                ", attNameIds=" + attNameIds +
                ", attValueIds=" + attValueIds +
                ", codes=" + codes +
                ", pCode='" + pCode + '\'' +
                ", productMaterial='" + productMaterial + '\'' +
                ", placeOfOrigin='" + placeOfOrigin + '\'' +
                ", ext1='" + ext1 + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext3='" + ext3 + '\'' +
                ", ext4='" + ext4 + '\'' +
                ", ext5='" + ext5 + '\'' +
                ", sn='" + sn + '\'' +
                ", standard='" + standard + '\'' +
                ", modelType=" + modelType +
                ", mpSource=" + mpSource +
                ", firstShelfTimeStart=" + firstShelfTimeStart +
                ", firstShelfTimeEnd=" + firstShelfTimeEnd +
                ", currency='" + currency + '\'' +
                ", settlePriceFrom=" + settlePriceFrom +
                ", settlePriceTo=" + settlePriceTo +
                ", scoreFrom=" + scoreFrom +
                ", scoreTo=" + scoreTo +
                ", minLevel=" + minLevel +
                ", filterLevel=" + filterLevel +
                ", filterCountry=" + filterCountry +
                ", filterCurrency=" + filterCurrency +
                ", typeOfProduct=" + typeOfProduct +
                ", useage=" + useage +
                ", flag=" + flag +
                ", isPriture=" + isPriture +
                '}';
    }

    /**
     * <p>
     * <b>Description:</b><br>
     * showType枚举值
     * </p>
     */
    public enum ShowType {
        //商品列表
        DEFAULT_SHOW(0, (List<Integer>) null),
        //分组展示
        GROUP_SHOW(1, Arrays.asList(0, 3, 4)),
        //实体商品列表
        REAL_ITEM_SHOW(2, Arrays.asList(0, 1, 2)),
        //普通商品列表
        NORMAL_ITEM_SHOW(3, Arrays.asList(0)),
        //组合商品列表
        COMBINE_ITEM_SHOW(4, Arrays.asList(4)),
        //无组合商品
        NO_COMBINATION_SHOW(5, Arrays.asList(0,1,2,3));
        /**
         * Holds the product-type codes that setShowType copies into a query. DEFAULT_SHOW holds
         * null, which is why code 0 clears typeOfProducts instead of leaving it unchanged.
         */
        private List<Integer> productTypes;
        /**
         * A boxed Integer, so setShowType compares it with equals; a null argument never matches.
         */
        private Integer showType;

        /**
         * The int code is autoboxed. Each constant's list is built once when the enum class loads
         * and is then shared by every query that selects it.
         */
        ShowType(int showType, List<Integer> productTypes) {
            this.showType = showType;
            this.productTypes = productTypes;
        }

        public List<Integer> getProductTypes() {
            return productTypes;
        }

        /**
         * Replaces the list on the constant itself, which affects every later setShowType call in
         * the JVM. Queries that already hold the old list reference keep it.
         */
        public void setProductTypes(List<Integer> productTypes) {
            this.productTypes = productTypes;
        }

        public Integer getShowType() {
            return showType;
        }

        /**
         * Changing a constant's code changes which input selects it JVM-wide. If it duplicates
         * another code, the constant declared later wins in setShowType's loop.
         */
        public void setShowType(Integer showType) {
            this.showType = showType;
        }
    }
}
