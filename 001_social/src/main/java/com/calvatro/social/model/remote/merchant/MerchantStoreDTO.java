/*
 * Carries a merchant store together with data gathered around it: parent and merchant names,
 * flags, business and distribution calendars, pictures, presents, promises, two coverage objects,
 * users, contact details and ERP sync state. Every field is a plain property whose getter and
 * setter store or return the value as given, with no checks, copying or derived values. Lists and
 * nested objects are shared by reference, so a caller that changes a returned list changes this
 * object.
 */
package com.calvatro.social.model.remote.merchant;

import java.util.List;

public class MerchantStoreDTO extends MerchantStore {

	private static final long serialVersionUID = 1573539086456804485L;
	private Long parentId;
	private String parentName;
	private String merchantType;
	private String merchantName;
	/**
	 * The merchantFlags list and the single merchantFlag value are separate fields; nothing here
	 * keeps them in step.
	 */
	private List<MerchantFlagDTO> merchantFlags;
	/**
	 * Business days and distribution days use the same calendar DTO type, so only the field they
	 * sit in tells them apart; passing a list to the wrong setter would not be caught.
	 */
	private List<MerchantStoreCalendarDTO> businessDays;
	private List<MerchantStoreCalendarDTO> distributionDays;
	private List<MerchantPicture> storePictures;
	private List<MerchantPresent> storePresents;
	private List<MerchantPromiseDTO> promiseses;
	/**
	 * Map coverage and canton coverage share the coverage DTO type and are held as two separate
	 * objects, either of which may be null.
	 */
	private MerchantStoreCoverageDTO coverageMap;
	private MerchantStoreCoverageDTO coverageCanton;
	private List<MerchantUserDTO> users;
	private String contactTelephone;              //商铺联系电话
	private String signboardPic;                          //店铺招牌照片
	private String userName;                              //商家相关账号(手机号或用户名)
	private Integer merchantFlag;                  //商家标识
	
	/**
	 * A primitive boolean, so it reads false until set and can never be null, unlike the boxed
	 * fields around it.
	 */
	private boolean synchToErp;//是否已同步到erp
	/**
	 * Stays null until set, and nothing here ties it to the sync flag above, so the two can
	 * disagree.
	 */
	private Long synchMerchantId;//同步后的merchantId
	
	

    public List<MerchantStoreCalendarDTO> getDistributionDays() {
		return distributionDays;
	}

	public void setDistributionDays(
			List<MerchantStoreCalendarDTO> distributionDays) {
		this.distributionDays = distributionDays;
	}

	public Long getSynchMerchantId() {
		return synchMerchantId;
	}

	public void setSynchMerchantId(Long synchMerchantId) {
		this.synchMerchantId = synchMerchantId;
	}

	/**
	 * The boolean getter uses the is prefix, which JavaBeans maps to the synchToErp property.
	 */
	public boolean isSynchToErp() {
		return synchToErp;
	}

	public void setSynchToErp(boolean synchToErp) {
		this.synchToErp = synchToErp;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public List<MerchantFlagDTO> getMerchantFlags() {
		return merchantFlags;
	}

	public void setMerchantFlags(List<MerchantFlagDTO> merchantFlags) {
		this.merchantFlags = merchantFlags;
	}

	public List<MerchantStoreCalendarDTO> getBusinessDays() {
		return businessDays;
	}

	public void setBusinessDays(List<MerchantStoreCalendarDTO> businessDays) {
		this.businessDays = businessDays;
	}

	public List<MerchantPicture> getStorePictures() {
		return storePictures;
	}

	public void setStorePictures(List<MerchantPicture> storePictures) {
		this.storePictures = storePictures;
	}

	public List<MerchantPresent> getStorePresents() {
		return storePresents;
	}

	public void setStorePresents(List<MerchantPresent> storePresents) {
		this.storePresents = storePresents;
	}

	/**
	 * The bean property name is promiseses, taken from this getter and setter pair.
	 */
	public List<MerchantPromiseDTO> getPromiseses() {
		return promiseses;
	}

	public void setPromiseses(List<MerchantPromiseDTO> promiseses) {
		this.promiseses = promiseses;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public MerchantStoreCoverageDTO getCoverageMap() {
		return coverageMap;
	}

	public void setCoverageMap(MerchantStoreCoverageDTO coverageMap) {
		this.coverageMap = coverageMap;
	}

	public MerchantStoreCoverageDTO getCoverageCanton() {
		return coverageCanton;
	}

	public void setCoverageCanton(MerchantStoreCoverageDTO coverageCanton) {
		this.coverageCanton = coverageCanton;
	}

	public String getContactTelephone() {
		return contactTelephone;
	}

	public void setContactTelephone(String contactTelephone) {
		this.contactTelephone = contactTelephone;
	}

	public List<MerchantUserDTO> getUsers() {
		return users;
	}

	public void setUsers(List<MerchantUserDTO> users) {
		this.users = users;
	}

	public String getSignboardPic() {
		return signboardPic;
	}

	public void setSignboardPic(String signboardPic) {
		this.signboardPic = signboardPic;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getMerchantFlag() {
		return merchantFlag;
	}

	public void setMerchantFlag(Integer merchantFlag) {
		this.merchantFlag = merchantFlag;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	
}
