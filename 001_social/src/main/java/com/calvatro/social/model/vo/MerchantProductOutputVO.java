/*
 * Holds one merchant product record as read back from a query: names, codes, merchant and category
 * links, prices, tax, after-sale periods, logistics sizes and status flags, each behind a plain
 * getter and setter. Because it extends Pagination, the same object also carries the paging state
 * that class defines. No field is derived from another, and each value is only what a caller
 * stored. Related fields, such as the several names, merchant ids or dimensions, can therefore
 * disagree, and whoever fills the object must set them together.
 */
package com.calvatro.social.model.vo;

import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every getter returns the stored reference and every setter stores its argument as is, including
 * null and list objects shared with the caller.
 */
public class MerchantProductOutputVO extends Pagination implements Serializable {
    /**
     * The record's own id. productId, merchantId and supplierId are separate fields, and none of
     * them is filled from it.
     */
    private Long id;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 商品名称-多语
     */
    private String mpName;
    /**
     * 商品码
     */
    private String code;
    /**
     * 打折值
     */
    private Double discount = 0D;
    /**
     * 商品的海关备案号
     */
    private String customsMerchantRecordNo;
    /**
     * 商品标准单位
     */
    private String calculationUnit;
    /**
     * 商家Id
     */
    private Long merchantId;

    /**
     * 当前商家ID
     */
    private Long currentMerchantId;

    /**
     * 子商家Id
     */
    private Long subMerchantId;
    /**
     * 公司Id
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
     * 商品码集合
     */
    private List<String> codeList;
    /**
     * 商品主图
     */
    private String merchantProductPictureUrl;
    /**
     * 商品的状态
     */
    private Integer status;
    /**
     * 商品的包装规格
     */
    private String boxSpecifications;

    /**
     * The only collection given a starting value, an empty list. getMerchantIds therefore returns
     * non-null on a new object, while codeList, merchantProductList and cateTreeNodeIds return
     * null until set.
     */
    private List<Long> merchantIds = new ArrayList<>();

    /**
     * Holds Long values, not product objects, and starts null.
     */
    private List<Long> merchantProductList;

    /**
     * 售卖类型，1-预售，2-现售
     */
    private Integer saleType;

    /**
     * 商品的毛重，单位：KG
     */
    private Double grossWeight;

    /**
     * 商品的净重，单位：KG
     */
    private Double netWeight;

    /**
     * 款式
     */
    private String standard;

    /**
     * Category node ids as Long values. This list is separate from categoryId and
     * merchantCateTreeNodeId, and nothing here keeps them in step.
     */
    private List<Long> cateTreeNodeIds;

    /**
     * 商品id
     */
    private Long productId;

    /**
     * 商家类目ID
     */
    private Long merchantCateTreeNodeId;

    /**
     * 商家系列ID
     */
    private Long merchantSeriesId;

    /**
     * 中文名称
     */
    private String chineseName;

    /**
     * 英文名称
     */
    private String englishName;

    /**
     * 是否显示，0：隐藏；10：显示
     */
    private Integer isVisible;

    /**
     * 子标题
     */
    private String subtitle;

    /**
     * 湾仓的商家编码，子仓编码
     */
    private String warehouseMerchantNo;

    /**
     * 供应商Id
     */
    private Long supplierId;

    /**
     * 商品类型（2-服务类商品）
     */
    private Integer type;

    /**
     *  备注
     */
    private String remark;

    /**
     * 销售价 = 价格中心的原售价
     */
    private BigDecimal salePrice;

    /**
     * 销售税率
     */
    private Double saleTaxRate;

    /**
     * 退货天数
     */
    private Integer returnDays;

    /**
     * 换货天数
     */
    private Integer replacementDays;

    /**
     * 保修天数
     */
    private Integer guaranteeDays;

    /**
     * 开具增值税发票 1是0否
     */
    private Integer isVatInvoice;

    /**
     * 会员卡权益 1是0否
     */
    private Integer isVipCard;

    /**
     * 是否启用保质期 1是0否
     */
    private Integer isEnableShelflife;

    /**
     * 保质期天数
     */
    private Integer shelflifeDays;

    /**
     * 上架下架状态 10:上架 20:下架
     */
    private Integer isVendible;

    /**
     * 能否语音 10:能 20:不能
     */
    private Integer isVoice;

    /**
     * 是否新品导入 10:是 20:不是
     */
    private Integer isAvailable;

    /**
     * 对应商家品牌Id
     */
    private Long merchantBrandId;

    /**
     * 进价 = 价格中心的原进货价
     */
    private BigDecimal purchasePrice;

    /**
     * 是否上传图片，0：未上传，1：已上传
     */
    private Integer isPriture;

    /**
     * 是否上传商品描述
     */
    private Integer isDescription;

    /**
     * 此商品的运费属性，0：标准运费，1：指定费用，2：固定运费，3：重量运费
     */
    private Integer freightAttribute;

    /**
     * Tax number kept as text, so leading zeros and letters are preserved; no format is checked.
     */
    private String taxNo;

    /**
     * 商品长（CM）
     */
    private Double merchantProdLength;

    /**
     * 商品宽（CM）
     */
    private Double merchantProdWidth;

    /**
     * 商品高（CM）
     */
    private Double merchantProdHeight;

    /**
     * 商品体积（立方米）
     */
    private Double merchantProdVolume;

    /**
     * 产地
     */
    private String placeOfOrigin;
    /**
     * 复制时类型：件 or 规格（全部复制）
     */
    private Integer copyType;

    /**
     * 商品运费模板id
     */
    private Long freightTemplateId;

    /**
     * 商品型号
     */
    private String mpModel;

    /**
     * OEM编码
     */
    private String oemCode;

    /**
     * 商品来源(0:通用导入/1:价格中心导入/3:接口导入)
     */
    private Integer mpSource;

    /**
     * 第三方商家编码/ WMS编码
     */
    private String thirdMerchantProductCode;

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

    /**
     * mpName, name, chineseName and englishName are four independent fields, and no getter falls
     * back from one to another when one is null.
     */
    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getCode() {
        return code;
    }

    /**
     * code and codeList are stored separately, so setting one leaves the other unchanged.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns 0.0 on a new object because the field starts at 0D. It is a Double, so it becomes
     * null only after setDiscount(null).
     */
    public Double getDiscount() {
        return discount;
    }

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

    /**
     * merchantId, currentMerchantId, subMerchantId and merchantIds are all stored independently;
     * setting one does not add it to merchantIds or change the others.
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCurrentMerchantId() {
        return currentMerchantId;
    }

    public void setCurrentMerchantId(Long currentMerchantId) {
        this.currentMerchantId = currentMerchantId;
    }

    public Long getSubMerchantId() {
        return subMerchantId;
    }

    public void setSubMerchantId(Long subMerchantId) {
        this.subMerchantId = subMerchantId;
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

    /**
     * Returns the stored list itself, so adding to it changes this object; it is null until
     * setCodeList is called.
     */
    public List<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public String getMerchantProductPictureUrl() {
        return merchantProductPictureUrl;
    }

    public void setMerchantProductPictureUrl(String merchantProductPictureUrl) {
        this.merchantProductPictureUrl = merchantProductPictureUrl;
    }

    /**
     * The codes for status are not defined in this class.
     */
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
     * Returns the live list, so on a new object a caller can add ids to it directly, since it
     * starts empty instead of null.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Replaces the default empty list; passing null makes getMerchantIds return null from then on.
     */
    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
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

    /**
     * The documented codes are 1 and 2; any other Integer, or null, is stored without a check.
     */
    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    /**
     * Both weights are Double kilograms and independent of each other; nothing here ensures the
     * net weight is at most the gross weight.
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

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * Returns the live list or null, so iterating it on a new object needs a null check.
     */
    public List<Long> getCateTreeNodeIds() {
        return cateTreeNodeIds;
    }

    public void setCateTreeNodeIds(List<Long> cateTreeNodeIds) {
        this.cateTreeNodeIds = cateTreeNodeIds;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * A single node id, distinct from categoryId and from the cateTreeNodeIds list.
     */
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

    /**
     * Uses 0 and 10. isVatInvoice, isVipCard and isEnableShelflife use 1 and 0, and isVendible,
     * isVoice and isAvailable use 10 and 20, so each flag must be compared against its own codes.
     */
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

    /**
     * Only the value 2 is documented; other values pass through unchecked.
     */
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

    /**
     * Prices use BigDecimal, so decimal amounts such as 19.99 stay exact, unlike Double fields
     * such as saleTaxRate and discount.
     */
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

    /**
     * returnDays, replacementDays and guaranteeDays are separate Integers, each of which may be
     * null; nothing here orders them.
     */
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

    /**
     * Stored apart from isEnableShelflife, so a day count can be present while the flag is 0 or
     * null.
     */
    public Integer getShelflifeDays() {
        return shelflifeDays;
    }

    public void setShelflifeDays(Integer shelflifeDays) {
        this.shelflifeDays = shelflifeDays;
    }

    /**
     * The on-shelf state is separate from status and isVisible, and none of the three is derived
     * from another.
     */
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

    /**
     * A BigDecimal like salePrice; no margin between the two is computed or checked here.
     */
    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * Uses 0 and 1 per its comment. isDescription has no documented codes, so its values are not
     * fixed here.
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

    public void setIsDescription(Integer isDescription) {
        this.isDescription = isDescription;
    }

    /**
     * Codes 0 to 3 are documented. freightTemplateId is stored apart from this field and is not
     * cleared when the attribute changes.
     */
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
     * Stored, not computed. Length, width and height are in centimetres but volume is in cubic
     * metres, so 100 by 50 by 20 cm is 100000 cubic cm, which is 0.1 here.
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

    /**
     * An Integer whose code values are not defined in this class; any value is stored.
     */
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

    /**
     * The documented codes are 0, 1 and 3; the field may also be null.
     */
    public Integer getMpSource() {
        return mpSource;
    }

    public void setMpSource(Integer mpSource) {
        this.mpSource = mpSource;
    }

    /**
     * An external code kept beside code and warehouseMerchantNo; the three are not linked.
     */
    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }
}
