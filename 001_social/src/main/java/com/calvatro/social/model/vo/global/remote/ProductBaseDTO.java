/*
 * Extends MerchantProductPO with the data used to show or pass around one product: brand,
 * category, merchant and product names, description text and its type, tax rate, unit, pictures,
 * attributes, videos, sales counts and combination details. Every member is a plain field with a
 * getter and setter, so nothing is computed or validated here. subCombineProducts holds further
 * ProductBaseDTO objects, which lets a combined product carry its parts as full product records.
 * Collections stay null until a setter assigns them.
 */
package com.calvatro.social.model.vo.global.remote;

import java.util.List;
import java.util.Map;

public class ProductBaseDTO extends MerchantProductPO {
    /**
     * Java serialization compares this id between writer and reader, so changing it stops
     * instances written before the change from being read back.
     */
    private static final long serialVersionUID = 2596026725450425289L;
    //品牌名称
    private String brandName;
    //类目名称
    private String categoryName;
    //商品名称
    private String productName;
    //商品详情
    private String desContent;
    //商品类型 1-常规商品
    private int productType;
    //SKU类型 0单品 1组合
    private int isGroupFlag;
    //商家名称
    private String merchantName;
    //商品适用税率
    private double taxRale;
    private String calculationUnit;

    /**
     * Holds an id only; nothing here checks that it matches an entry in pictureDTOs or picturePOs.
     */
    private Long mainPictureId;
    //商品图像
    private List<PictureDTO> pictureDTOs;
    //商品图像列表（用户管理）
    private List<PicturePO> picturePOs;
    //商品属性
    private AttributeNvDTO attributeNvDTO;
    // key:属性ID value:属性值ID列表
    private Map<Long, List<Long>> dataMap;

    /**
     * The annotation sits on the field only, so getVideoPOs and setVideoPOs carry no deprecation
     * mark; videoList is a separate list, and nothing copies values between the two.
     */
    @Deprecated
    private List<VideoPO> videoPOs;

    private List<MerchantProductVideoDTO> videoList;

    private Long categoryTreeNodeId;

    /**
     * The only list field of this class that toString leaves out.
     */
    private List<OrderMultipleMerchantProductPO> orderMultipleMerchantProductPOList;

    private List<Long> merchantProductIdList;

    private String standard;

    /**
     * A Long, so it is null when unset, and unboxing it then throws NullPointerException; check it
     * before arithmetic.
     */
    private Long offset;

    private Long cumulativeSalesVolume;

    /**
     * Kept apart from cumulativeSalesVolume; neither count is derived from the other here.
     */
    private Long mpSalesVolume;

    /**
     * Boxed Boolean, so it has three states: true, false and null when unset.
     */
    private Boolean isAssoication;

    /**
     * Same type as this class, so each part carries all its own fields, including its own
     * subCombineProducts.
     */
    private List<ProductBaseDTO> subCombineProducts;

    /**
     * Boxed Integer, null until set, and kept apart from subCombineProducts, so it does not track
     * that list's size.
     */
    private Integer combineCount;

    private Integer desContentType;    //商品详情类型（富文本类型：DESCONTENTTYPE_RICHTEXT,图文混排类型DESCONTENTTYPE_IMAGETEXT）

    private String fullNamePath;       //商品分类全称


    public Long getMpSalesVolume() {
        return mpSalesVolume;
    }

    public void setMpSalesVolume(Long mpSalesVolume) {
        this.mpSalesVolume = mpSalesVolume;
    }

    public Long getCumulativeSalesVolume() {
        return cumulativeSalesVolume;
    }

    public void setCumulativeSalesVolume(Long cumulativeSalesVolume) {
        this.cumulativeSalesVolume = cumulativeSalesVolume;
    }

    public List<OrderMultipleMerchantProductPO> getOrderMultipleMerchantProductPOList() {
        return orderMultipleMerchantProductPOList;
    }

    public void setOrderMultipleMerchantProductPOList(List<OrderMultipleMerchantProductPO> orderMultipleMerchantProductPOList) {
        this.orderMultipleMerchantProductPOList = orderMultipleMerchantProductPOList;
    }

    public String getCalculationUnit() {
        return calculationUnit;
    }

    public void setCalculationUnit(String calculationUnit) {
        this.calculationUnit = calculationUnit;
    }

    public Long getOffset() {
        return offset;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * productType is a primitive int, so an instance whose setter was never called reports 0, not
     * the value 1 that the field's note gives for a regular product.
     */
    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<PictureDTO> getPictureDTOs() {
        return pictureDTOs;
    }

    public void setPictureDTOs(List<PictureDTO> pictureDTOs) {
        this.pictureDTOs = pictureDTOs;
    }

    public AttributeNvDTO getAttributeNvDTO() {
        return attributeNvDTO;
    }

    public void setAttributeNvDTO(AttributeNvDTO attributeNvDTO) {
        this.attributeNvDTO = attributeNvDTO;
    }

    public List<VideoPO> getVideoPOs() {
        return videoPOs;
    }

    public void setVideoPOs(List<VideoPO> videoPOs) {
        this.videoPOs = videoPOs;
    }

    public Long getCategoryTreeNodeId() {
        return categoryTreeNodeId;
    }

    public void setCategoryTreeNodeId(Long categoryTreeNodeId) {
        this.categoryTreeNodeId = categoryTreeNodeId;
    }

    /**
     * Returns the stored map itself, so changes made through the returned map show up in this
     * object.
     */
    public Map<Long, List<Long>> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<Long, List<Long>> dataMap) {
        this.dataMap = dataMap;
    }

    public List<PicturePO> getPicturePOs() {
        return picturePOs;
    }

    public void setPicturePOs(List<PicturePO> picturePOs) {
        this.picturePOs = picturePOs;
    }

    public String getDesContent() {
        return desContent;
    }

    public void setDesContent(String desContent) {
        this.desContent = desContent;
    }

    /**
     * taxRale is a primitive double; when never set it reads 0.0, which cannot be told apart from
     * an explicit zero rate.
     */
    public double getTaxRale() {
        return taxRale;
    }

    public void setTaxRale(double taxRale) {
        this.taxRale = taxRale;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Primitive int defaulting to 0, so an unset instance reads as 0, the value the field note
     * gives for a single item rather than a combination (1).
     */
    public int getIsGroupFlag() {
        return isGroupFlag;
    }

    public void setIsGroupFlag(int isGroupFlag) {
        this.isGroupFlag = isGroupFlag;
    }

    public List<Long> getMerchantProductIdList() {
        return merchantProductIdList;
    }

    public void setMerchantProductIdList(List<Long> merchantProductIdList) {
        this.merchantProductIdList = merchantProductIdList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getMainPictureId() {
        return mainPictureId;
    }

    public void setMainPictureId(Long mainPictureId) {
        this.mainPictureId = mainPictureId;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public List<ProductBaseDTO> getSubCombineProducts() {
        return subCombineProducts;
    }

    public void setSubCombineProducts(List<ProductBaseDTO> subCombineProducts) {
        this.subCombineProducts = subCombineProducts;
    }

    public Integer getCombineCount() {
        return combineCount;
    }

    public void setCombineCount(Integer combineCount) {
        this.combineCount = combineCount;
    }

    public Boolean getIsAssoication() {
        return isAssoication;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix; with the
     * get prefix on a Boolean getter, the bean property is named isAssoication.
     */
    public void setIsAssoication(Boolean assoication) {
        isAssoication = assoication;
    }

    public List<MerchantProductVideoDTO> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<MerchantProductVideoDTO> videoList) {
        this.videoList = videoList;
    }

    public Integer getDesContentType() {
        return desContentType;
    }

    public void setDesContentType(Integer desContentType) {
        this.desContentType = desContentType;
    }

    public String getFullNamePath() {
        return fullNamePath;
    }

    public void setFullNamePath(String fullNamePath) {
        this.fullNamePath = fullNamePath;
    }

    /**
     * Prints this class's own fields in declaration order except
     * orderMultipleMerchantProductPOList; fields inherited from MerchantProductPO do not appear,
     * and each subCombineProducts entry is printed in full through its own toString.
     */
    @Override
    public String toString() {
        return "ProductBaseDTO{" +
                ", brandName='" + brandName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", productName='" + productName + '\'' +
                ", desContent='" + desContent + '\'' +
                ", productType=" + productType +
                ", isGroupFlag=" + isGroupFlag +
                ", merchantName='" + merchantName + '\'' +
                ", taxRale=" + taxRale +
                ", calculationUnit='" + calculationUnit + '\'' +
                ", mainPictureId=" + mainPictureId +
                ", pictureDTOs=" + pictureDTOs +
                ", picturePOs=" + picturePOs +
                ", attributeNvDTO=" + attributeNvDTO +
                ", dataMap=" + dataMap +
                ", videoPOs=" + videoPOs +
                ", videoList=" + videoList +
                ", categoryTreeNodeId=" + categoryTreeNodeId +
                ", merchantProductIdList=" + merchantProductIdList +
                ", standard='" + standard + '\'' +
                ", offset=" + offset +
                ", cumulativeSalesVolume=" + cumulativeSalesVolume +
                ", mpSalesVolume=" + mpSalesVolume +
                ", isAssoication=" + isAssoication +
                ", subCombineProducts=" + subCombineProducts +
                ", combineCount=" + combineCount +
                ", desContentType=" + desContentType +
                ", fullNamePath='" + fullNamePath + '\'' +
                '}';
    }
}
