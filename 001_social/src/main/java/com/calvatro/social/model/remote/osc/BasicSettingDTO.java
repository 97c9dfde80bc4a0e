/*
 * Carries site-wide settings as plain fields with getters and setters and no logic between them.
 * These include domains, name and title, logo and favicon images with their file names, a
 * timezone, status flags, contact and rights text, and a company id. Because it implements
 * Serializable without declaring a serialVersionUID, the JVM computes the identifier from the
 * class shape, so adding, removing or renaming members changes it and breaks reading older
 * serialized copies.
 */
package com.calvatro.social.model.remote.osc;

import java.io.Serializable;

public class BasicSettingDTO implements Serializable {

	private String websiteDomain;
	/**
	 * A second domain stored independently of websiteDomain; nothing derives one from the other.
	 */
	private String websiteBackDomain;
	private String websiteName;
	private String websiteTitle;
	private String websiteLogo;
	/**
	 * Each image has a paired file-name field, and nothing keeps the pair consistent; a caller
	 * that replaces an image must update its file name as well.
	 */
	private String websiteLogoFileName;
	private String websiteBackLogo;
	private String websiteBackLogoFileName;
    private String websiteFavicon;
    private String websiteFaviconFileName;
	/**
	 * A boxed Integer with no range or unit check, so null and any number are accepted.
	 */
	private Integer defaultTimezone;
	/**
	 * Boxed Boolean, so the flag has three states: true, false and null for unset.
	 */
	private Boolean websiteStatus;
	private Boolean noLoginOrder;
	private String verificationCode;
	private String websitePhone;
	private String websiteRight;
	private Long companyId;

	public String getWebsiteFavicon() {
		return websiteFavicon;
	}

	public void setWebsiteFavicon(String websiteFavicon) {
		this.websiteFavicon = websiteFavicon;
	}

	public String getWebsiteFaviconFileName() {
		return websiteFaviconFileName;
	}

	public void setWebsiteFaviconFileName(String websiteFaviconFileName) {
		this.websiteFaviconFileName = websiteFaviconFileName;
	}

	public String getWebsiteBackLogo() {
		return websiteBackLogo;
	}

	public void setWebsiteBackLogo(String websiteBackLogo) {
		this.websiteBackLogo = websiteBackLogo;
	}

	public String getWebsiteBackLogoFileName() {
		return websiteBackLogoFileName;
	}

	public void setWebsiteBackLogoFileName(String websiteBackLogoFileName) {
		this.websiteBackLogoFileName = websiteBackLogoFileName;
	}

	public String getWebsiteBackDomain() {
		return websiteBackDomain;
	}

	public void setWebsiteBackDomain(String websiteBackDomain) {
		this.websiteBackDomain = websiteBackDomain;
	}

	public String getWebsiteDomain() {
		return websiteDomain;
	}

	public void setWebsiteDomain(String websiteDomain) {
		this.websiteDomain = websiteDomain;
	}

	public String getWebsiteName() {
		return websiteName;
	}

	public void setWebsiteName(String websiteName) {
		this.websiteName = websiteName;
	}

	public String getWebsiteTitle() {
		return websiteTitle;
	}

	public void setWebsiteTitle(String websiteTitle) {
		this.websiteTitle = websiteTitle;
	}

	public String getWebsiteLogo() {
		return websiteLogo;
	}

	public void setWebsiteLogo(String websiteLogo) {
		this.websiteLogo = websiteLogo;
	}

	public Integer getDefaultTimezone() {
		return defaultTimezone;
	}

	public void setDefaultTimezone(Integer defaultTimezone) {
		this.defaultTimezone = defaultTimezone;
	}

	/**
	 * Returns the wrapper type, so callers that test it in an if or unbox it must handle null
	 * first, or they get a NullPointerException.
	 */
	public Boolean isWebsiteStatus() {
		return websiteStatus;
	}

	public void setWebsiteStatus(Boolean websiteStatus) {
		this.websiteStatus = websiteStatus;
	}

	/**
	 * Same three-state rule as isWebsiteStatus: null is returned when the flag was never set.
	 */
	public Boolean isNoLoginOrder() {
		return noLoginOrder;
	}

	public void setNoLoginOrder(Boolean noLoginOrder) {
		this.noLoginOrder = noLoginOrder;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public String getWebsitePhone() {
		return websitePhone;
	}

	public void setWebsitePhone(String websitePhone) {
		this.websitePhone = websitePhone;
	}

	public String getWebsiteRight() {
		return websiteRight;
	}

	public void setWebsiteRight(String websiteRight) {
		this.websiteRight = websiteRight;
	}

	/**
	 * A boxed Long, so null means no company was given.
	 */
	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public String getWebsiteLogoFileName() {
		return websiteLogoFileName;
	}

	public void setWebsiteLogoFileName(String websiteLogoFileName) {
		this.websiteLogoFileName = websiteLogoFileName;
	}

}
