/*
 * Links a merchant, and its company, to a promotion and a theme, with an integer merchant
 * indicator. It is a plain serializable holder whose accessors store and return values unchanged.
 */
package com.calvatro.social.model.remote.promotion.dto.result;

import java.io.Serializable;

/**
 * 相关商家DTO
 *
 */
public class MerchantResultDTO implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized forms compatible; changing it breaks reading
	 * streams written with the old value.
	 */
	private static final long serialVersionUID = -8066473045699715397L;

	private Long id;

	/**
	 * 主题ID
	 */
	private Long themeId;

	/**
	 * 促销ID
	 */
	private Long promotionId;

	/**
	 * 商家Id
	 */
	private Long merchantId;

	/**
	 * 商家标签
	 */
	private Integer merchantIndicator;
	/**
	 * 公司id
	 */
	private Long companyId;

	public Long getThemeId() {
		return themeId;
	}

	public void setThemeId(Long themeId) {
		this.themeId = themeId;
	}

	public Long getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Long promotionId) {
		this.promotionId = promotionId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getMerchantIndicator() {
		return merchantIndicator;
	}

	public void setMerchantIndicator(Integer merchantIndicator) {
		this.merchantIndicator = merchantIndicator;
	}

	/**
	 * The companyId accessors are written on one line each but behave like the other plain
	 * accessors.
	 */
	public Long getCompanyId() { return companyId; }

	public void setCompanyId(Long companyId) { this.companyId = companyId; }
}
