/*
 * Holds one merchant product record as a flat, mutable bean: descriptive values, prices, weights
 * and dimensions, flags, and several list-valued fields whose own comments describe query
 * conditions. It also inherits the paging state of Pagination. Every private field is reached only
 * through a plain getter and setter pair that stores or returns the value exactly as given, with
 * no validation, copying or cross-field updates. Callers therefore keep related fields consistent
 * themselves. Only four fields start non-null (discount, merchantIds, productIds, modelType), and
 * two primitive ints start at 0. toString prints a fixed subset of the fields.
 */
package com.calvatro.social.model.remote.product;

import com.calvatro.page.Pagination;
import com.calvatro.social.model.vo.AttributeNameValuePairVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Extending Pagination means an instance also carries whatever paging state that class holds.
 * Nothing in this class reads, sets or prints that inherited state, so toString below never shows
 * it. Because every field is private, any new field also needs its own getter and setter to be
 * visible to callers, and it must be added to toString by hand if it should appear there.
 */
public class MerchantProductDTO extends Pagination implements Serializable {
    /**
     * isDescription 取值：已维护描述
     */
    public static final int HAVE_DESCRIPTION = 1;

    /**
     * isDescription 取值：未维护描述
     */
    public static final int NOT_HAVE_DESCRIPTION = 0;

    /**
     * 搜索：商品标题和编码
     */
    private String searchContent;

    /**
     * 供货商商品编码对对比
     */
    private Boolean mpFlag;

    /**
     * 商家商品Id
     */
    private Long id;

    /**
     * 商家商品名称
     */
    private String name;

    /**
     * 商家商品标题
     */
    private String mpName;

    /**
     * 商家商品编码
     */
    private String code;

    /**
     * 第三方商品编码，即商家自己填写的编码，一般是用户merchant_product table中的code
     */
    private String thirdMPCode;

    /**
     * 折扣
     */
    private Double discount = 0.0d;

    /**
     * 海关备案编号
     */
    private String customsMerchantRecordNo;

    /**
     * 计价单位
     */
    private String calculationUnit;

    /**
     * 商家
     */
    private Long merchantId;

    //主商家id(查询主商家和子商家必填)
    private Long currentMerchantId;

    /**
     * 子商家
     */
    private Long subMerchantId;

    /**
     * 公司
     */
    private Long companyId;

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 商品类目
     */
    private Long categoryId;

    /**
     * 商家商品编码集合
     */
    private List<String> codeList;

    /**
     * 商家商品图片（包装后的称名称）
     */
    private String merchantProductPictureUrl;

    /**
     * 商品图片名称
     */
    private String pictureName;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 包装规格
     */
    private String boxSpecifications;

    /**
     * 用户所属商家集合
     */
    private List<Long> merchantIds = new ArrayList<>();

    /**
     * 商品Id
     */
    private List<Long> productIds = new ArrayList<>();

    /** 系列属性 */
    private List<AttributeNameValuePairVO> seriesAttributes;

    /**
     * 绑定配送关系标识
     * 1 : 条件查询条件包含绑定商品
     * 0 : 不包含绑定商品
     */
    private Integer relateMPFlag;

    /**
     * 商家商品id列表
     */
    private List<Long> merchantProductList;

    /**销售类型*/
    private Integer saleType;

    /**毛重*/
    private Double grossWeight;
    /**净重*/
    private Double netWeight;
    /**商品规格*/
    private String standard;

    /**商家商品分类节点ids*/
    private List<Long> cateTreeNodeIds;

    //商品品牌ID
    private Long productBrandId;

    /**商品Id*/
    private Long productId;

    /**商家商品分类节点id*/
    private Long merchantCateTreeNodeId;

    /**商家商品系列Id*/
    private Long merchantSeriesId;

    /**中文名称*/
    private String chineseName;

    /**英文名称*/
    private String englishName;

    /**是否可见*/
    private Integer isVisible;

    /**副标题*/
    private String subtitle;

    /**供应商商品编码*/
    private String warehouseMerchantNo;

    /**
     * The fields from supplierId down to isVipCard have no description here. Each is a nullable
     * wrapper or String that reads null until its setter is called. All ten are printed by
     * toString.
     */
    private Long supplierId;
    private Integer type;
    private String remark;
    /**
     * Both prices are BigDecimal, so they keep an exact decimal scale. saleTaxRate, the weights
     * and the dimensions are Double. This class does no arithmetic between any of them, so no
     * rounding or tax calculation happens here.
     */
    private BigDecimal salePrice;
    private Double saleTaxRate;
    /**
     * The return, replacement and guarantee day counts are stored as given. A negative number or
     * null is kept as-is, because no setter checks a range.
     */
    private Integer returnDays;
    private Integer replacementDays;
    private Integer guaranteeDays;
    /**
     * These Integer flags are null when unset. Comparing one with an int, such as
     * getIsVatInvoice() == 1, unboxes it and throws NullPointerException while it is still null.
     */
    private Integer isVatInvoice;
    private Integer isVipCard;
    /**是否启用保质期*/
    private Integer isEnableShelflife;
    /**保质期(天)*/
    private Integer shelflifeDays;
    /**
     * isVendible, isVoice and isAvailable are further undescribed Integer flags. Like the others,
     * they accept any value, including null.
     */
    private Integer isVendible;
    private Integer isVoice;
    private Integer isAvailable;
    /**品牌id*/
    private Long merchantBrandId;
    /**
     * purchasePrice is independent of salePrice. Neither setter compares the two, so any ordering
     * between them must be checked by the caller.
     */
    private BigDecimal purchasePrice;
    /**是否维护过图片*/
    private Integer isPriture;
    /**是否维护过描述*/
    private Integer isDescription;

    /**
     * freightAttribute and freightTemplateId are separate fields. Setting one never reads or
     * changes the other.
     */
    private Integer freightAttribute;
    /**税账号*/
    private String taxNo;
    /**长*/
    private Double merchantProdLength;
    /**宽（单位cm）*/
    private Double merchantProdWidth;
    /**商品高*/
    private Double merchantProdHeight;
    /**商品体积(存库时，单位直接存立方米，入参数据按照存库方式来)*/
    private Double merchantProdVolume;
    /**商家商品产地*/
    private String placeOfOrigin;
    /**录入修改类型(0res,1修改)*/
    private Integer copyType;
    /**运费模板id*/
    private Long freightTemplateId;
    /**商品型号*/
    private String mpModel;
    /**oem编号*/
    private String oemCode;
    /**商品来源（1 京东 2 易道）*/
    private Integer mpSource;
    /**第三方平台商品id*/
    private String thirdMerchantProductCode;
    //新京东的优质商品、特别推荐、代下单
    private Integer subStatus;

    /**
     * The single productCode and the productCodeList field are stored independently. Filling one
     * leaves the other untouched, so code that reads both must decide which one wins.
     */
    private String productCode;

    /**
     * Unlike most flags here, this is a primitive int. It starts at 0 and can never be null, so
     * "never set" and "set to 0" cannot be told apart. It is also left out of toString.
     */
    private int salesstateOn;
    /**
     * salesstateOff behaves the same way as salesstateOn and is also 0 by default. The two are
     * separate fields, so both can be non-zero at once; nothing in this class ties them together.
     */
    private int salesstateOff;
    //这个用来传递mp的
    private List<String> productCodeList;
    //这个用来传递mp的
    private List<Long> merchantProductIdList;
    //modelType 1:国内 2：国外
    private Integer modelType = 1;


    /**商品状态（0未上架，1上架，2下架）*/
    private Integer managementState;

    /**
     * snCodeList stays null until it is set. toString prints it through the list's own toString,
     * for example [A1, B2], or the word null.
     */
    private List<String> snCodeList;
    /**类目名称*/
    private String categoryName;

    /**
     * ext1 to ext5 are untyped free strings with no stated meaning in this class. None of them is
     * included in toString, so they will not show up in logged output.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    //商品条码
    private String eanNo;
    //三方编码，多个用","隔开
    private List<String> thirdCodeList;

    //商品大类：normal=普通商品，week=周卡商品,month=月卡商品,year=年卡商品
    private Integer typeOfProduct;
    //商品大类：!=周卡商品,包括normal=普通商品,month=月卡商品,year=年卡商品
    private Integer typeOfProductNotEqu;

    //是否包含售后服务 0:不包含 1:包含
    private Integer hasService;

    //是否为组合商品 0:否  1:是
    private Integer hasComponent;
    /**
     * barCode is stored apart from eanNo. Neither is derived from the other, and only the code
     * itself decides which one a caller fills. barCode does not appear in toString.
     */
    private String barCode;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * The field's comment lists 1 and 0 as the values, but this getter and the setter pass through
     * any Integer, including null.
     */
    public Integer getRelateMPFlag() {
        return relateMPFlag;
    }

    public void setRelateMPFlag(Integer relateMPFlag) {
        this.relateMPFlag = relateMPFlag;
    }

    /**
     * Returns the stored list reference itself, so changes made to the returned list change this
     * object. The value is null until setSeriesAttributes is called.
     */
    public List<AttributeNameValuePairVO> getSeriesAttributes() {
        return seriesAttributes;
    }

    public void setSeriesAttributes(List<AttributeNameValuePairVO> seriesAttributes) {
        this.seriesAttributes = seriesAttributes;
    }

    /**
     * typeOfProductNotEqu is independent of typeOfProduct. Both can be set on the same instance,
     * and this class does not combine them. Only typeOfProduct is printed by toString.
     */
    public Integer getTypeOfProductNotEqu() {
        return typeOfProductNotEqu;
    }

    public void setTypeOfProductNotEqu(Integer typeOfProductNotEqu) {
        this.typeOfProductNotEqu = typeOfProductNotEqu;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Returns a Boolean that is null when unset. Writing if (dto.getMpFlag()) unboxes it and
     * throws NullPointerException unless the flag was set first.
     */
    public Boolean getMpFlag() {
        return mpFlag;
    }

    public void setMpFlag(Boolean mpFlag) {
        this.mpFlag = mpFlag;
    }

    public String getThirdMPCode() {
        return thirdMPCode;
    }

    public void setThirdMPCode(String thirdMPCode) {
        this.thirdMPCode = thirdMPCode;
    }

    /**
     * Returns 1 for a fresh instance because of the field's initializer. Calling
     * setModelType(null) replaces that default, and the getter then returns null. modelType is not
     * included in toString.
     */
    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public Long getProductBrandId() {
        return productBrandId;
    }

    public void setProductBrandId(Long productBrandId) {
        this.productBrandId = productBrandId;
    }

    /**
     * Declared among the accessors rather than with the other fields. It starts null and is
     * excluded from toString.
     */
    private String productMaterial;


    public String getProductMaterial() {
        return productMaterial;
    }

    public void setProductMaterial(String productMaterial) {
        this.productMaterial = productMaterial;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
    /**
     * Also declared among the accessors. It is a nullable Integer that toString does not print.
     */
    private Integer shortcutPurchase;


    public Integer getShortcutPurchase() {
        return shortcutPurchase;
    }

    public void setShortcutPurchase(Integer shortcutPurchase) {
        this.shortcutPurchase = shortcutPurchase;
    }

    public List<Long> getCateTreeNodeIds() {
        return cateTreeNodeIds;
    }

    public void setCateTreeNodeIds(List<Long> cateTreeNodeIds) {
        this.cateTreeNodeIds = cateTreeNodeIds;
    }

    /**
     * The field's comment calls this required for main-plus-sub-merchant queries. Neither this
     * getter nor the setter enforces that, so a missing value surfaces only in whatever code reads
     * it.
     */
    public Long getCurrentMerchantId() {
        return currentMerchantId;
    }

    public void setCurrentMerchantId(Long currentMerchantId) {
        this.currentMerchantId = currentMerchantId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Reads 0.0 on a fresh instance because of the field initializer, and toString then prints
     * discount=0.0. After setDiscount(null) it returns null, so callers that unbox it must allow
     * for that.
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * Stores any Double without a range check. Negative values, values above 1, NaN and null are
     * all kept as given.
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getCustomsMerchantRecordNo() {
        return customsMerchantRecordNo;
    }

    public void setCustomsMerchantRecordNo(String customsMerchantRecordNo) {
        this.customsMerchantRecordNo = customsMerchantRecordNo;
    }

    public String getCalculationUnit() {
        return calculationUnit;
    }

    public void setCalculationUnit(String calculationUnit) {
        this.calculationUnit = calculationUnit;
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

    public List<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBoxSpecifications() {
        return boxSpecifications;
    }

    public void setBoxSpecifications(String boxSpecifications) {
        this.boxSpecifications = boxSpecifications;
    }

    /**
     * Returns the live list, which starts as an empty ArrayList. So dto.getMerchantIds().add(7L)
     * changes this object, and a later getMerchantIds() returns [7]. Callers can add items without
     * ever calling the setter.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here. Passing null replaces the empty default, after which
     * getMerchantIds() returns null and iterating it throws.
     */
    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getSubMerchantId() {
        return subMerchantId;
    }

    public void setSubMerchantId(Long subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    /**
     * merchantProductList and merchantProductIdList are both List<Long> but are separate fields.
     * Each starts null, and setting one does not fill the other.
     */
    public List<Long> getMerchantProductList() {
        return merchantProductList;
    }

    public void setMerchantProductList(List<Long> merchantProductList) {
        this.merchantProductList = merchantProductList;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    /**
     * grossWeight and netWeight are separate Doubles. No check keeps netWeight at or below
     * grossWeight.
     */
    public Double getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(Double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Double getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Double netWeight) {
        this.netWeight = netWeight;
    }

    public String getMerchantProductPictureUrl() {
        return merchantProductPictureUrl;
    }

    public void setMerchantProductPictureUrl(String merchantProductPictureUrl) {
        this.merchantProductPictureUrl = merchantProductPictureUrl;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMerchantCateTreeNodeId() {
        return merchantCateTreeNodeId;
    }

    public void setMerchantCateTreeNodeId(Long merchantCateTreeNodeId) {
        this.merchantCateTreeNodeId = merchantCateTreeNodeId;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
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

    public Integer getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getWarehouseMerchantNo() {
        return warehouseMerchantNo;
    }

    public void setWarehouseMerchantNo(String warehouseMerchantNo) {
        this.warehouseMerchantNo = warehouseMerchantNo;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public Double getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(Double saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public Integer getReturnDays() {
        return returnDays;
    }

    public void setReturnDays(Integer returnDays) {
        this.returnDays = returnDays;
    }

    public Integer getReplacementDays() {
        return replacementDays;
    }

    public void setReplacementDays(Integer replacementDays) {
        this.replacementDays = replacementDays;
    }

    public Integer getGuaranteeDays() {
        return guaranteeDays;
    }

    public void setGuaranteeDays(Integer guaranteeDays) {
        this.guaranteeDays = guaranteeDays;
    }

    public Integer getIsVatInvoice() {
        return isVatInvoice;
    }

    public void setIsVatInvoice(Integer isVatInvoice) {
        this.isVatInvoice = isVatInvoice;
    }

    public Integer getIsVipCard() {
        return isVipCard;
    }

    public void setIsVipCard(Integer isVipCard) {
        this.isVipCard = isVipCard;
    }

    public Integer getIsEnableShelflife() {
        return isEnableShelflife;
    }

    public void setIsEnableShelflife(Integer isEnableShelflife) {
        this.isEnableShelflife = isEnableShelflife;
    }

    public Integer getShelflifeDays() {
        return shelflifeDays;
    }

    public void setShelflifeDays(Integer shelflifeDays) {
        this.shelflifeDays = shelflifeDays;
    }

    public Integer getIsVendible() {
        return isVendible;
    }

    public void setIsVendible(Integer isVendible) {
        this.isVendible = isVendible;
    }

    public Integer getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(Integer isVoice) {
        this.isVoice = isVoice;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getMerchantBrandId() {
        return merchantBrandId;
    }

    public void setMerchantBrandId(Long merchantBrandId) {
        this.merchantBrandId = merchantBrandId;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * isPriture is an undocumented-range Integer flag. Like isDescription, it reads null until
     * set.
     */
    public Integer getIsPriture() {
        return isPriture;
    }

    public void setIsPriture(Integer isPriture) {
        this.isPriture = isPriture;
    }

    public Integer getIsDescription() {
        return isDescription;
    }

    /**
     * HAVE_DESCRIPTION (1) and NOT_HAVE_DESCRIPTION (0) are the constants declared for this field.
     * The setter still stores any other Integer, or null, without complaint.
     */
    public void setIsDescription(Integer isDescription) {
        this.isDescription = isDescription;
    }

    public Integer getFreightAttribute() {
        return freightAttribute;
    }

    public void setFreightAttribute(Integer freightAttribute) {
        this.freightAttribute = freightAttribute;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public Double getMerchantProdLength() {
        return merchantProdLength;
    }

    public void setMerchantProdLength(Double merchantProdLength) {
        this.merchantProdLength = merchantProdLength;
    }

    public Double getMerchantProdWidth() {
        return merchantProdWidth;
    }

    public void setMerchantProdWidth(Double merchantProdWidth) {
        this.merchantProdWidth = merchantProdWidth;
    }

    public Double getMerchantProdHeight() {
        return merchantProdHeight;
    }

    public void setMerchantProdHeight(Double merchantProdHeight) {
        this.merchantProdHeight = merchantProdHeight;
    }

    /**
     * The volume is its own field. Setting length, width or height never recalculates it, and
     * setting it never changes them. Callers must keep all four consistent.
     */
    public Double getMerchantProdVolume() {
        return merchantProdVolume;
    }

    public void setMerchantProdVolume(Double merchantProdVolume) {
        this.merchantProdVolume = merchantProdVolume;
    }


    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public Integer getCopyType() {
        return copyType;
    }

    public void setCopyType(Integer copyType) {
        this.copyType = copyType;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public String getMpModel() {
        return mpModel;
    }

    public void setMpModel(String mpModel) {
        this.mpModel = mpModel;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }

    public Integer getMpSource() {
        return mpSource;
    }

    public void setMpSource(Integer mpSource) {
        this.mpSource = mpSource;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * Like merchantIds, this starts as an empty ArrayList that is returned by reference. Adding
     * through the getter changes this object, and setProductIds(null) turns the value into null.
     */
    public List<Long> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public List<Long> getMerchantProductIdList() {
        return merchantProductIdList;
    }

    public void setMerchantProductIdList(List<Long> merchantProductIdList) {
        this.merchantProductIdList = merchantProductIdList;
    }

    public List<String> getProductCodeList() {
        return productCodeList;
    }

    public void setProductCodeList(List<String> productCodeList) {
        this.productCodeList = productCodeList;
    }

    /**
     * The getter returns a primitive int, so callers always get a number (0 when unset). Because
     * no null check is needed, "unset" cannot be detected.
     */
    public int getSalesstateOn() {
        return salesstateOn;
    }

    public void setSalesstateOn(int salesstateOn) {
        this.salesstateOn = salesstateOn;
    }

    public int getSalesstateOff() {
        return salesstateOff;
    }

    public void setSalesstateOff(int salesstateOff) {
        this.salesstateOff = salesstateOff;
    }

    /**
     * managementState is a nullable Integer that toString leaves out. Any value, including ones
     * outside the listed states, is stored.
     */
    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    public List<String> getSnCodeList() {
        return snCodeList;
    }

    public void setSnCodeList(List<String> snCodeList) {
        this.snCodeList = snCodeList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the raw string as stored. None of the extension strings is trimmed or checked for
     * emptiness.
     */
    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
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

    public String getEanNo() {
        return eanNo;
    }

    public void setEanNo(String eanNo) {
        this.eanNo = eanNo;
    }

    /**
     * Holds each third-party code as its own list element. Nothing in this class splits or joins
     * comma-separated text, so callers must pass an already-split list.
     */
    public List<String> getThirdCodeList() {
        return thirdCodeList;
    }

    public void setThirdCodeList(List<String> thirdCodeList) {
        this.thirdCodeList = thirdCodeList;
    }

    /**
     * typeOfProduct is the last field that toString prints. Fields declared after it, such as
     * hasService and hasComponent, never appear in the output.
     */
    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Integer getHasService() {
        return hasService;
    }

    public void setHasService(Integer hasService) {
        this.hasService = hasService;
    }

    /**
     * hasComponent is a nullable Integer. The setter accepts values other than 0 and 1, and
     * toString omits the field.
     */
    public Integer getHasComponent() {
        return hasComponent;
    }

    public void setHasComponent(Integer hasComponent) {
        this.hasComponent = hasComponent;
    }

    /**
     * Builds its text only from this class's fields, so the paging state inherited from Pagination
     * is not part of the output. About twenty fields, among them searchContent, mpFlag, modelType,
     * ext1 to ext5, eanNo and barCode, are also left out, so two instances can print the same text
     * yet hold different values.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null' and cannot be
        // told apart from the literal text "null". For a fresh instance after setId(5L) and
        // setName("Cup"), the output begins MerchantProductDTO{id=5, name='Cup', mpName='null',
        // code='null', discount=0.0. It later shows merchantIds=[] and productIds=[], and it ends
        // with typeOfProduct=null}.
        return "MerchantProductDTO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", mpName='" + mpName + '\'' +
                ", code='" + code + '\'' +
                ", discount=" + discount +
                ", customsMerchantRecordNo='" + customsMerchantRecordNo + '\'' +
                ", calculationUnit='" + calculationUnit + '\'' +
                ", merchantId=" + merchantId +
                ", currentMerchantId=" + currentMerchantId +
                ", subMerchantId=" + subMerchantId +
                ", companyId=" + companyId +
                ", brandName='" + brandName + '\'' +
                ", categoryId=" + categoryId +
                ", codeList=" + codeList +
                ", merchantProductPictureUrl='" + merchantProductPictureUrl + '\'' +
                ", status=" + status +
                ", boxSpecifications='" + boxSpecifications + '\'' +
                ", merchantIds=" + merchantIds +
                ", productIds=" + productIds +
                ", merchantProductList=" + merchantProductList +
                ", saleType=" + saleType +
                ", grossWeight=" + grossWeight +
                ", netWeight=" + netWeight +
                ", standard='" + standard + '\'' +
                ", cateTreeNodeIds=" + cateTreeNodeIds +
                ", productId=" + productId +
                ", merchantCateTreeNodeId=" + merchantCateTreeNodeId +
                ", merchantSeriesId=" + merchantSeriesId +
                ", chineseName='" + chineseName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", isVisible=" + isVisible +
                ", subtitle='" + subtitle + '\'' +
                ", warehouseMerchantNo='" + warehouseMerchantNo + '\'' +
                ", supplierId=" + supplierId +
                ", type=" + type +
                ", remark='" + remark + '\'' +
                ", salePrice=" + salePrice +
                ", saleTaxRate=" + saleTaxRate +
                ", returnDays=" + returnDays +
                ", replacementDays=" + replacementDays +
                ", guaranteeDays=" + guaranteeDays +
                ", isVatInvoice=" + isVatInvoice +
                ", isVipCard=" + isVipCard +
                ", isEnableShelflife=" + isEnableShelflife +
                ", shelflifeDays=" + shelflifeDays +
                ", isVendible=" + isVendible +
                ", isVoice=" + isVoice +
                ", isAvailable=" + isAvailable +
                ", merchantBrandId=" + merchantBrandId +
                ", purchasePrice=" + purchasePrice +
                ", isPriture=" + isPriture +
                ", isDescription=" + isDescription +
                ", freightAttribute=" + freightAttribute +
                ", taxNo='" + taxNo + '\'' +
                ", merchantProdLength=" + merchantProdLength +
                ", merchantProdWidth=" + merchantProdWidth +
                ", merchantProdHeight=" + merchantProdHeight +
                ", merchantProdVolume=" + merchantProdVolume +
                ", placeOfOrigin='" + placeOfOrigin + '\'' +
                ", copyType=" + copyType +
                ", freightTemplateId=" + freightTemplateId +
                ", mpModel='" + mpModel + '\'' +
                ", oemCode='" + oemCode + '\'' +
                ", mpSource=" + mpSource +
                ", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
                ", subStatus=" + subStatus +
                ", productCode='" + productCode + '\'' +
                ", productCodeList=" + productCodeList +
                ", merchantProductIdList=" + merchantProductIdList +
                ", snCodeList=" + snCodeList +
                ", typeOfProduct=" + typeOfProduct +
                '}';
    }
}
