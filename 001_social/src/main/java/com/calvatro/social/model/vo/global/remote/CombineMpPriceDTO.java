/*
 * Holds one product ID with its list of sub-product price entries and prints both through
 * toString; the list is stored exactly as given, so a null list stays null.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.util.List;

public class CombineMpPriceDTO implements Serializable{

	private static final long serialVersionUID = 7819171135440262958L;
	
	private Long mpId;	//商品ID
    private List<SubMPPriceDTO> subMPPrice; //商家商品子表

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public List<SubMPPriceDTO> getSubMPPrice() {
		return subMPPrice;
	}

	public void setSubMPPrice(List<SubMPPriceDTO> subMPPrice) {
		this.subMPPrice = subMPPrice;
	}

	/**
	 * Delegates to the list's own toString, so each SubMPPriceDTO prints however that class prints
	 * itself, and an unset list prints as null.
	 */
	@Override
	public String toString() {
		return "CombineMpPriceDTO{" +
				"mpId=" + mpId +
				", subMPPrice=" + subMPPrice +
				'}';
	}
}
