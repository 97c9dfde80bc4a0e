/*
 * Holds one merchant product record as a mutable bean and inherits its paging state from
 * Pagination. Single-value fields describe one product, and the List fields hold groups of Long
 * ids or String codes. Every accessor reads or writes exactly one field, with no validation,
 * copying or checks across fields, so values change only through their own setter or through a
 * list that a getter hands out. Only discount (0.00), modelType (1), merchantIds and productIds
 * (empty lists) start non-null, along with two primitive int sales-state fields that start at 0.
 * toString prints a fixed subset of the fields.
 */
package com.calvatro.social.model.remote.merchant;

import com.calvatro.page.Pagination;
import com.calvatro.social.model.vo.AttributeNameValuePairVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serialization covers the fields below plus whatever serializable state Pagination carries. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding, removing
 * or retyping a field changes it.
 */
public class MerchantProductDTO extends Pagination implements Serializable {

    /**
     * Nothing in this class reads these two constants. isDescription is a plain Integer, and its
     * setter accepts any value, not just 1 or 0.
     */
    public static final int HAVE_DESCRIPTION     = 1;
    public static final int NOT_HAVE_DESCRIPTION = 0;

    /**
     * id
     */
    private Long id;
    //商品名称
    private String name;
    //商家商品名称
    private String mpName;
    //商品编码
    private String code;
    //查询内容
    private String searchContent;

    //折扣
    private Double discount = 0.00;
    //商品检验备案号
    private String customsMerchantRecordNo;
    //计量单位
    private String calculationUnit;

    //商家ID
    private Long merchantId;
    /**
     * merchantId, currentMerchantId, subMerchantId and merchantIds are stored apart. No accessor
     * copies one into another, so each must be set on its own.
     */
    private Long currentMerchantId;

    private Long subMerchantId;

    //公司ID
    private Long companyId;
    //商品品牌名称
    private String brandName;

    //商品分类ID
    private Long categoryId;

    //多个商品方信息的code
    private List<String> codeList ;

    /**
     * Starts null, like codeList, unlike merchantIds and productIds. toString leaves it out.
     */
    private List<String> thirdCodeList;

    private String merchantProductPictureUrl;

    /**
     * Independent of merchantProductPictureUrl, and not printed by toString, which does print the
     * URL.
     */
    private String pictureName;

    //状态
    private Integer status;

    //商家商品系列属性
    private List<AttributeNameValuePairVO> seriesAttributes;
    //关联商品标记
    private Integer relateMPFlag;

    /**
     * Null until set and left out of toString, as are relateMPFlag and seriesAttributes.
     */
    private Integer shortcutPurchase;

    //规格（长X宽X高）
    private String boxSpecifications;

    //商家ID集合
    private List<Long> merchantIds = new ArrayList<>();
    //商品主数据id集合
    private List<Long> productIds = new ArrayList<>();
    //商家商品ids
    private List<Long> merchantProductList;

    /**
     * Money is held as BigDecimal, like salePrice, so its scale is whatever the caller passes.
     * BigDecimal.equals compares scale too: 1.0 and 1.00 are unequal, and compareTo returns 0 for
     * them.
     */
    private BigDecimal purchasePrice;

    //商品分销类型
    private Integer saleType;

    //商品毛重
    private Double grossWeight;

    //商品净重
    private Double netWeight;
    //商品材质
    private String productMaterial;
    //规格型号
    private String standard;

    /**
     * A new instance reads 1 here instead of null. setModelType(null) removes that default, and
     * toString does not print this field.
     */
    private Integer modelType = 1;

    /**
     * Null until set. Unlike the category id, it holds a list of Long ids.
     */
    private List<Long> cateTreeNodeIds;

    private Long productBrandId;

    /**
     * The single productId and the productIds list are separate. Setting one leaves the other
     * unchanged.
     */
    private Long productId;

    private Long merchantCateTreeNodeId;

    private Long merchantSeriesId;

    private String chineseName;

    private String englishName;

    /**
     * Flags named is*, has* and similar are Integer, not boolean. Each can be null or any number,
     * and the class does not limit them to a fixed set of values.
     */
    private Integer isVisible;

    private String subtitle;

    private String warehouseMerchantNo;

    private Long supplierId;

    /**
     * type, typeOfProduct, typeOfProductNotEqu and modelType are four unrelated Integer fields,
     * and none of them is derived from another.
     */
    private Integer type;

    private String remark;


    /**
     * Sale price is a BigDecimal, while the tax rate beside it is a Double. Combining them needs a
     * conversion: BigDecimal.valueOf(0.13) yields 0.13, while new BigDecimal(0.13) yields the long
     * binary expansion of that double.
     */
    private BigDecimal salePrice;
    private Double saleTaxRate;
    /**
     * These three day counts are Integer with no range check. A negative or null value is stored
     * as given.
     */
    private Integer returnDays;
    private Integer replacementDays;
    private Integer guaranteeDays;
    private Integer isVatInvoice;
    private Integer isVipCard;
    /**
     * The shelf-life switch and shelflifeDays are independent. Nothing here requires the days when
     * the switch is set, or clears them when it is not.
     */
    private Integer isEnableShelflife;
    private Integer shelflifeDays;
    private Integer isVendible;
    private Integer isVoice;
    private Integer isAvailable;
    /**
     * merchantBrandId, productBrandId and brandName are three separate fields. Setting an id does
     * not fill in the name.
     */
    private Long merchantBrandId;


    /**
     * Integer flag kept as named. Unlike most of the fields declared after seriesAttributes, it is
     * printed by toString, next to isDescription.
     */
    private Integer isPriture;
    private Integer isDescription;

    /**
     * Stored apart from freightTemplateId, and both are printed by toString.
     */
    private Integer freightAttribute;

    private String taxNo;

    /**
     * eanNo and barCode are distinct String fields, neither checked for format, and toString
     * prints neither.
     */
    private String eanNo;


    private String barCode;

    /**
     * Length, width, height and volume are four independent Doubles. Volume is not computed from
     * the other three, so they can disagree unless whoever sets them keeps them in step.
     */
    private Double merchantProdLength;
    private Double merchantProdWidth;
    private Double merchantProdHeight;
    private Double merchantProdVolume;

    private String placeOfOrigin;



    private Integer copyType;

    private Long freightTemplateId;

    private String mpModel;

    private String oemCode;

    /**
     * Integer with no fixed range, null until set, and printed by toString.
     */
    private Integer mpSource;

    /**
     * thirdMerchantProductCode and thirdMPCode are separate String fields. Only this one appears
     * in toString output.
     */
    private String thirdMerchantProductCode;

    /**
     * Kept apart from status. Either can be set without the other.
     */
    private Integer subStatus;

    private String productCode;

    /**
     * Primitive ints, so they start at 0 and cannot be null. An unset value reads the same as an
     * explicit 0, and toString omits both.
     */
    private int salesstateOn;
    private int salesstateOff;


    /**
     * productCodeList, codeList, thirdCodeList and snCodeList are four separate String lists, each
     * null until its setter runs.
     */
    private List<String> productCodeList;

    /**
     * merchantProductIdList, merchantProductList and mpIds are three independent Long lists. The
     * class never merges or compares them.
     */
    private List<Long> merchantProductIdList;

    private Integer managementState;

    private List<String> snCodeList;

    /**
     * The name is held apart from categoryId. Setting one does not look up or fill in the other.
     */
    private String categoryName;

    /**
     * Five free-form Strings with no format imposed here. toString prints none of them.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;

    /**
     * typeOfProduct appears in toString output, and typeOfProductNotEqu does not.
     */
    private Integer  typeOfProduct;
    private Integer  typeOfProductNotEqu;

    private Integer hasService;
    private Integer hasComponent;
    /**
     * The only Boolean-typed field. getMpFlag returns the boxed value, so a test such as if
     * (dto.getMpFlag()) unboxes it and throws NullPointerException while it is unset.
     */
    private Boolean mpFlag;
    private String thirdMPCode;

    /**
     * Null until set, with no accessor linking it to the other id lists.
     */
    private List<Long> mpIds;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Integer getRelateMPFlag() {
        return relateMPFlag;
    }

    public void setRelateMPFlag(Integer relateMPFlag) {
        this.relateMPFlag = relateMPFlag;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this DTO.
     */
    public List<AttributeNameValuePairVO> getSeriesAttributes() {
        return seriesAttributes;
    }

    /**
     * Keeps the caller's list reference. Later edits to that list show up here, and null is
     * accepted.
     */
    public void setSeriesAttributes(List<AttributeNameValuePairVO> seriesAttributes) {
        this.seriesAttributes = seriesAttributes;
    }

    public Integer getTypeOfProductNotEqu() {
        return typeOfProductNotEqu;
    }

    public void setTypeOfProductNotEqu(Integer typeOfProductNotEqu) {
        this.typeOfProductNotEqu = typeOfProductNotEqu;
    }

    /**
     * Null until set, and absent from toString output.
     */
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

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
     * Returns 1 on a fresh instance, because of the field default.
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
     * Returns 0.0 on a fresh instance. It returns null only after setDiscount(null).
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * Stores the value without a range check. For example, setDiscount(1.5) and setDiscount(-2.0)
     * are both kept as given.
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

    public List<String>  getCodeList() {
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
     * Never null on a fresh instance: it returns the empty ArrayList from the field initializer,
     * and callers may add ids to that list in place.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Replaces the default list with the caller's reference. Passing null makes getMerchantIds
     * return null, losing the empty-list default.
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

    public Integer getIsPriture() {
        return isPriture;
    }

    public void setIsPriture(Integer isPriture) {
        this.isPriture = isPriture;
    }

    public Integer getIsDescription() {
        return isDescription;
    }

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
     * Like getMerchantIds, this starts as a live, empty, non-null list.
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
     * Returns 0 until setSalesstateOn runs, because the field is a primitive int.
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

    public List<String> getThirdCodeList() {
        return thirdCodeList;
    }

    public void setThirdCodeList(List<String> thirdCodeList) {
        this.thirdCodeList = thirdCodeList;
    }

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

    public Integer getHasComponent() {
        return hasComponent;
    }

    public void setHasComponent(Integer hasComponent) {
        this.hasComponent = hasComponent;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    /**
     * Builds the text from a fixed list of fields, so a field added to the class does not appear
     * until it is added here. Fields such as eanNo, barCode, the ext fields, mpFlag and mpIds are
     * not included, and neither is Pagination state, because super.toString is not called.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and other values are not. A null String prints as
        // 'null', the same as a literal "null". For example, id 5 and name "A" start the output as
        // MerchantProductDTO{id=5, name='A', and lists print through their own toString.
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
