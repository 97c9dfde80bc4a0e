/*
 * Extends a calendar entry with two lists of item DTOs, one for distribution times and one for
 * business times, so one object carries an entry and its time items.
 */
package com.calvatro.social.model.remote.merchant;

import java.util.List;

public class MerchantStoreCalendarDTO extends MerchantStoreCalendar{

 
	private static final long serialVersionUID = -7670244008439294480L;
	//配送时间
	private List<MerchantStoreCalendarItemsDTO>  distributionTimes;
	//营业时间
	private List<MerchantStoreCalendarItemsDTO>  businessTimes;
	
	/**
	 * Both lists stay null until set and are returned as stored, not copied, so a caller that
	 * changes one changes this object.
	 */
	public List<MerchantStoreCalendarItemsDTO> getDistributionTimes() {
		return distributionTimes;
	}
	public void setDistributionTimes(
			List<MerchantStoreCalendarItemsDTO> distributionTimes) {
		this.distributionTimes = distributionTimes;
	}
	public List<MerchantStoreCalendarItemsDTO> getBusinessTimes() {
		return businessTimes;
	}
	public void setBusinessTimes(
			List<MerchantStoreCalendarItemsDTO> businessTimes) {
		this.businessTimes = businessTimes;
	}
	
}
