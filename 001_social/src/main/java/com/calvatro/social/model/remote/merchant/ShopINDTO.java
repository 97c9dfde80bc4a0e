/*
 * Input object for a shop that extends ShopPO with related brands, category trees and areas, an
 * add or modify action, merchant ids, filter values such as dates, statuses and brand ids, and
 * paging values. Apart from the accessors, the only logic is isAdd and isModify, which combine the
 * action string with whether the inherited id is null. The A and M constants are the action codes
 * those two checks compare against.
 */
package com.calvatro.social.model.remote.merchant;

import com.calvatro.social.model.remote.osc.AreaINDTO;
import com.calvatro.social.model.remote.other.dto.BrandINDTO;
import com.calvatro.social.model.remote.other.dto.CateTreeAccessINDTO;

import java.util.Date;
import java.util.List;

public class ShopINDTO extends ShopPO{

	/**
	 * Action codes compared case-insensitively, so a and m match as well.
	 */
	public static final String ADD="A";
	public static final String MODIFY="M";
	/**
	 * Read through both getSingleShop and isSingleShop, which return the same boxed value, null
	 * included.
	 */
	private Boolean singleShop;
	
	private List<BrandINDTO> brands;
	private List<CateTreeAccessINDTO> categoryTrees;
	private List<AreaINDTO> areas;
	
	/**新增还是修改*/
	private String action;
	
	/**商家信息*/
	private List<Long> merchatnIds;
	
	/**企业类型*/
	private String enterType;
	/**商家申请审核状态*/
	private Integer merchantAuditStatus;
	/**商铺信息开始时间**/
	private Date shopStartDate;
	/**商铺信息结束时间**/
	private Date shopEndDate;
	
	/**商铺状态**/
	private Integer shopStatus;
	
	/**当前页*/
	private Integer currentPage;
	
	/**每页显示条数**/
	private Integer itemsPerPage;
	
	/**品牌ID数组**/
	private List<Long> brandIds;
	
	/**品牌状态**/
	private Integer brandStatus;
	
	private Boolean selectBlob;
	
	/**详细地址组合**/
	private String detailAddressAll;
	
	/**综合得分**/
	private Double comprehensiveScore;

	//收藏数
	private Integer favoriteNum;
	
	private Long merchantFlagId;
	
	public Boolean getSingleShop() {
		return singleShop;
	}

	/**
	 * Start and end dates are stored as given; nothing here checks that the start comes before the
	 * end.
	 */
	public Date getShopEndDate() {
		return shopEndDate;
	}

	public void setShopEndDate(Date shopEndDate) {
		this.shopEndDate = shopEndDate;
	}

	public Date getShopStartDate() {
		return shopStartDate;
	}

	public void setShopStartDate(Date shopStartDate) {
		this.shopStartDate = shopStartDate;
	}

	public Integer getShopStatus() {
		return shopStatus;
	}

	public void setShopStatus(Integer shopStatus) {
		this.shopStatus = shopStatus;
	}

	/**
	 * The list is returned as stored, so callers share it with this object.
	 */
	public List<Long> getMerchatnIds() {
		return merchatnIds;
	}

	public void setMerchatnIds(List<Long> merchatnIds) {
		this.merchatnIds = merchatnIds;
	}

	/**
	 * Paging inputs are kept boxed with no default or range check here; null means not given.
	 */
	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public Integer getItemsPerPage() {
		return itemsPerPage;
	}

	public void setItemsPerPage(Integer itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}
	
	/**
	 * True only when the action equals A ignoring case and no id is set, e.g. action a with id
	 * null gives true, action A with id 5 gives false; a null action gives false because
	 * equalsIgnoreCase returns false for null.
	 */
	public boolean isAdd() {
		return ADD.equalsIgnoreCase(getAction()) && getId() == null;
	}
	
	/**
	 * True only when the action equals M ignoring case and an id is present, so action M with a
	 * null id gives false; isAdd and isModify can both be false, e.g. for a null or unknown
	 * action.
	 */
	public boolean isModify() {
		return MODIFY.equalsIgnoreCase(getAction()) && getId() != null;
	}
	
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public List<AreaINDTO> getAreas() {
		return areas;
	}

	public void setAreas(List<AreaINDTO> areas) {
		this.areas = areas;
	}

	public List<BrandINDTO> getBrands() {
		return brands;
	}

	public void setBrands(List<BrandINDTO> brands) {
		this.brands = brands;
	}

	public List<CateTreeAccessINDTO> getCategoryTrees() {
		return categoryTrees;
	}

	public void setCategoryTrees(List<CateTreeAccessINDTO> categoryTrees) {
		this.categoryTrees = categoryTrees;
	}

	public Boolean isSingleShop() {
		return singleShop;
	}

	public void setSingleShop(Boolean singleShop) {
		this.singleShop = singleShop;
	}

	public String getEnterType() {
		return enterType;
	}

	public void setEnterType(String enterType) {
		this.enterType = enterType;
	}

	public Integer getMerchantAuditStatus() {
		return merchantAuditStatus;
	}

	public void setMerchantAuditStatus(Integer merchantAuditStatus) {
		this.merchantAuditStatus = merchantAuditStatus;
	}

	public List<Long> getBrandIds() {
		return brandIds;
	}

	public void setBrandIds(List<Long> brandIds) {
		this.brandIds = brandIds;
	}

	public Integer getBrandStatus() {
		return brandStatus;
	}

	public void setBrandStatus(Integer brandStatus) {
		this.brandStatus = brandStatus;
	}

	public Boolean getSelectBlob() {
		return selectBlob;
	}

	public void setSelectBlob(Boolean selectBlob) {
		this.selectBlob = selectBlob;
	}
	
	public Integer getFavoriteNum() {
		return favoriteNum;
	}

	public void setFavoriteNum(Integer favoriteNum) {
		this.favoriteNum = favoriteNum;
	}

	public Long getMerchantFlagId() {
		return merchantFlagId;
	}

	public void setMerchantFlagId(Long merchantFlagId) {
		this.merchantFlagId = merchantFlagId;
	}

	public Double getComprehensiveScore() {
		return comprehensiveScore;
	}

	public void setComprehensiveScore(Double comprehensiveScore) {
		this.comprehensiveScore = comprehensiveScore;
	}
	
}
