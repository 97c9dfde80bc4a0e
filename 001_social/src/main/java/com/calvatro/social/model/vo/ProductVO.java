/*
 * Detailed product view built on ProductBaseVO. It carries pictures, attributes, H5 and PC
 * description URLs, video, security entries, brand text and page, sales volumes, warehouse, a
 * single script, a share icon and an error message. It holds state only: every member is a plain
 * accessor pair with no checks. Three Integer flags start at 0 instead of null, so a freshly built
 * object reports 0 for them until a setter changes that. Unlike ProductSimpleVO, it does not
 * override getSrcImgUrl.
 */
package com.calvatro.social.model.vo;

import com.calvatro.social.model.vo.global.MerchantProductScript;
import com.calvatro.social.model.vo.global.ProductAttrVO;
import com.calvatro.social.model.vo.global.ProductBaseVO;

import java.util.List;

public class ProductVO extends ProductBaseVO {

    /**
     * Serialization id for this class; keep it unchanged as long as previously serialized forms
     * must stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品图片列表
     */
    private List<ProductPicVO> pics;
    /**
     * 商品的属性值
     */
    private List<ProductAttrVO> attrs;

    private String h5DetailUrl;// h5商品描述

    private ProductVideoVO video;// 视频url和视频连接图片

    private String pcDetailUrl;// pc商品描述

    private List<MerchantProdSecurityVO> securityVOList;

    /**
     * Starts at 0, so a product that never had setIsDistribution called reports 0. Passing null to
     * the setter still stores null.
     */
    private Integer isDistribution = 0;

    private Long favoriteId;

    private Integer isFavorite = 0;

    private String pointTips;

    private String brandStory;

    private String brandPageUrl;
    /**
     * 子系列总销量
     */
    private Long subSeriesSalesVolume;
    /**
     * 商品当月销量
     */
    private Long currentMonthSalesVolume;

    /**
     * 提示信息
     */
    private String errorMessage;

    /**
     * 配送仓库
     */
    private String warehouseName;
    /**
     * 是否配置了自选商品，0：否，1：是
     */
    private Integer isAssoication = 0;
    /**
     * 商品详情页脚本
     */
    private MerchantProductScript scripts;
    /**
     * 商品分享小图
     */
    private String shareIcon;
    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }
    public String getShareIcon() {
        return shareIcon;
    }
    /**
     * Returns the stored list itself, so a caller that adds or removes pictures changes this
     * object's list.
     */
    public List<ProductPicVO> getPics() {
        return pics;
    }
    public void setPics(List<ProductPicVO> pics) {
        this.pics = pics;
    }
    public List<ProductAttrVO> getAttrs() {
        return attrs;
    }
    public void setAttrs(List<ProductAttrVO> attrs) {
        this.attrs = attrs;
    }
    public String getH5DetailUrl() {
        return h5DetailUrl;
    }
    public void setH5DetailUrl(String h5DetailUrl) {
        this.h5DetailUrl = h5DetailUrl;
    }
    public ProductVideoVO getVideo() {
        return video;
    }
    public void setVideo(ProductVideoVO video) {
        this.video = video;
    }
    public String getPcDetailUrl() {
        return pcDetailUrl;
    }
    public void setPcDetailUrl(String pcDetailUrl) {
        this.pcDetailUrl = pcDetailUrl;
    }

    public List<MerchantProdSecurityVO> getSecurityVOList() {
        return securityVOList;
    }

    public void setSecurityVOList(List<MerchantProdSecurityVO> securityVOList) {
        this.securityVOList = securityVOList;
    }

    public Integer getIsDistribution() {
        return isDistribution;
    }

    public void setIsDistribution(Integer isDistribution) {
        this.isDistribution = isDistribution;
    }

    /**
     * Still returns the stored value; the deprecation affects callers only at compile time.
     */
    @Deprecated
    public Long getFavoriteId() {
        return favoriteId;
    }

    @Deprecated
    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Deprecated
    public Integer getIsFavorite() {
        return isFavorite;
    }

    @Deprecated
    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getPointTips() {
        return pointTips;
    }

    public void setPointTips(String pointTips) {
        this.pointTips = pointTips;
    }

    public String getBrandStory() {
        return brandStory;
    }

    public void setBrandStory(String brandStory) {
        this.brandStory = brandStory;
    }

    /**
     * Both sales volumes are Long and may be null when unset; a caller adding them to a number
     * must check for null first.
     */
    public Long getCurrentMonthSalesVolume() {
        return currentMonthSalesVolume;
    }

    public void setCurrentMonthSalesVolume(Long currentMonthSalesVolume) {
        this.currentMonthSalesVolume = currentMonthSalesVolume;
    }

    public Long getSubSeriesSalesVolume() {
        return subSeriesSalesVolume;
    }

    public void setSubSeriesSalesVolume(Long subSeriesSalesVolume) {
        this.subSeriesSalesVolume = subSeriesSalesVolume;
    }
    public String getBrandPageUrl() {
        return brandPageUrl;
    }
    public void setBrandPageUrl(String brandPageUrl) {
        this.brandPageUrl = brandPageUrl;
    }

	/**
	 * Returns 0 unless set, because the field starts at 0. Bean tools take the property name
	 * isAssoication, spelling included, from this getter pair, so renaming it changes that name.
	 */
	public Integer getIsAssoication() {
		return isAssoication;
	}

	public void setIsAssoication(Integer isAssoication) {
		this.isAssoication = isAssoication;
	}

    /**
     * Holds one script object. The accessor name matches ProductSimpleVO.getScripts, but the type
     * does not, so code moving values between the two classes must wrap or pick an element.
     */
    public MerchantProductScript getScripts() {
        return scripts;
    }

    public void setScripts(MerchantProductScript scripts) {
        this.scripts = scripts;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * The error text travels inside the product object itself, so a product may be returned with
     * data and a message together.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
