/*
 * Describes a shop by contact mobile, full address text, id, merchant id, name, logo, signboard
 * picture, licence URL, synopsis, and a latitude and longitude pair. Every field is private, with
 * a plain getter and setter. No method checks, formats or links the values, so each stays null
 * until set.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShopDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Free text; no phone format is checked.
     */
    private String contactMobile;
    private String detailAddressAll;
    private Long id;
    /**
     * BigDecimal keeps the given decimal digits exactly. Nothing limits latitude to the range -90
     * to 90 or longitude to -180 to 180, and either may be null, so distance code must check both
     * before use.
     */
    private BigDecimal latitude;
    private String licenseUrl;
    private String logo;
    /**
     * Set independently of latitude, so an object can hold one coordinate without the other.
     */
    private BigDecimal longitude;
    private Long merchantId;
    private String name;
    private String signboardPic;
    private String synopsis;

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getDetailAddressAll() {
        return detailAddressAll;
    }

    public void setDetailAddressAll(String detailAddressAll) {
        this.detailAddressAll = detailAddressAll;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignboardPic() {
        return signboardPic;
    }

    public void setSignboardPic(String signboardPic) {
        this.signboardPic = signboardPic;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
