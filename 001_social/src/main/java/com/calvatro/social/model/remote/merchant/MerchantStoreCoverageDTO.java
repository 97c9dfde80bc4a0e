/*
 * Extends MerchantCoverage with a list of area items and a list of points; both stay null until
 * set and are stored and returned as given, without copying.
 */
package com.calvatro.social.model.remote.merchant;

import java.util.List;

public class MerchantStoreCoverageDTO extends MerchantCoverage {

	private static final long serialVersionUID = -4755868369009538383L;
	private List<MerchantStoreCoverageItems> areaItems;
	private List<MerchantStoreCoveragePoi> pois;

	public List<MerchantStoreCoverageItems> getAreaItems() {
		return areaItems;
	}

	public void setAreaItems(List<MerchantStoreCoverageItems> areaItems) {
		this.areaItems = areaItems;
	}

	public List<MerchantStoreCoveragePoi> getPois() {
		return pois;
	}

	public void setPois(List<MerchantStoreCoveragePoi> pois) {
		this.pois = pois;
	}
}
