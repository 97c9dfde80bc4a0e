/*
 * Holds one receiver address record as plain private fields with a getter and setter for each,
 * plus a toString; there is no validation or derivation, so every getter returns exactly what was
 * last set, or null if nothing was. Location is stored at five levels (country, province, city,
 * county, area), each as a Long id and a name string, and every level except county also has a
 * code string. Because the class implements Serializable with a fixed serialVersionUID, its
 * Java-serialized form depends on that value and on the field list staying in step.
 */
package com.calvatro.social.model.remote.osc;

import java.io.Serializable;

public class AddressDTO implements Serializable {

    /**
     * Pinned explicitly so the serialized form keeps the same identifier across recompiles;
     * changing this value makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7310726752219872287L;
    /**
     * A Long rather than a long, so an unset identifier stays null instead of defaulting to 0.
     */
    private Long addressId;

    private String addressName;
    /**
     * Stored independently of the receiver's mobile and phone fields below; no setter copies one
     * into another.
     */
    private String orderMessagePhone;

    private Long goodReceiverId;

    private String goodReceiverAddress;

    private String goodReceiverPostcode;

    /**
     * The full name sits beside separate last and first name fields, and nothing here keeps the
     * three consistent, so a caller that sets one must set the others itself.
     */
    private String goodReceiverName;

    private String goodReceiverLastName;

    private String goodReceiverFirstName;
    private String goodReceiverMobile;

    private String goodReceiverPhone;

    private Long goodReceiverCountryId;

    private String goodReceiverCountry;

    private Long goodReceiverProvinceId;
    private String goodReceiverProvince;

    /**
     * Each location level keeps an id and a display name side by side; setting one does not look
     * up or change the other.
     */
    private Long goodReceiverCityId;
    private String goodReceiverCity;
    /**
     * The county level has an id and a name but, unlike the other four levels, no code field, so
     * no county code can be carried in this object.
     */
    private Long goodReceiverCountyId;
    private String goodReceiverCounty;
    private Long goodReceiverAreaId;
    private String goodReceiverArea;

    private String identityCardNumber;
    /**
     * Boxed Integer with no range check, so any value, including null, is accepted as is.
     */
    private Integer sex;
    /**
     * Kept separate from goodReceiverAddress; nothing builds one from the other or from the
     * location levels.
     */
    private String exactAddress;

    /**
     * The code strings run parallel to the ids and names of the same levels, and the class never
     * checks that a code matches its id.
     */
    private String goodReceiverCountryCode;

    private String goodReceiverProvinceCode;

    private String goodReceiverCityCode;

    private String goodReceiverAreaCode;
    private String goodOtherContactPhone;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    /**
     * Returns the boxed value; a caller that unboxes it into an int while it is null gets a
     * NullPointerException.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getExactAddress() {
        return exactAddress;
    }

    public void setExactAddress(String exactAddress) {
        this.exactAddress = exactAddress;
    }

    /**
     * Returns the stored string exactly as set; this class neither formats nor masks it.
     */
    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getOrderMessagePhone() {
        return orderMessagePhone;
    }

    public void setOrderMessagePhone(String orderMessagePhone) {
        this.orderMessagePhone = orderMessagePhone;
    }

    public Long getGoodReceiverId() {
        return goodReceiverId;
    }

    public void setGoodReceiverId(Long goodReceiverId) {
        this.goodReceiverId = goodReceiverId;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverPhone() {
        return goodReceiverPhone;
    }

    public void setGoodReceiverPhone(String goodReceiverPhone) {
        this.goodReceiverPhone = goodReceiverPhone;
    }

    public Long getGoodReceiverCountryId() {
        return goodReceiverCountryId;
    }

    public void setGoodReceiverCountryId(Long goodReceiverCountryId) {
        this.goodReceiverCountryId = goodReceiverCountryId;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

    public Long getGoodReceiverProvinceId() {
        return goodReceiverProvinceId;
    }

    public void setGoodReceiverProvinceId(Long goodReceiverProvinceId) {
        this.goodReceiverProvinceId = goodReceiverProvinceId;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public Long getGoodReceiverCityId() {
        return goodReceiverCityId;
    }

    public void setGoodReceiverCityId(Long goodReceiverCityId) {
        this.goodReceiverCityId = goodReceiverCityId;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public Long getGoodReceiverCountyId() {
        return goodReceiverCountyId;
    }

    public void setGoodReceiverCountyId(Long goodReceiverCountyId) {
        this.goodReceiverCountyId = goodReceiverCountyId;
    }

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public Long getGoodReceiverAreaId() {
        return goodReceiverAreaId;
    }

    public void setGoodReceiverAreaId(Long goodReceiverAreaId) {
        this.goodReceiverAreaId = goodReceiverAreaId;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverLastName() {
        return goodReceiverLastName;
    }

    public void setGoodReceiverLastName(String goodReceiverLastName) {
        this.goodReceiverLastName = goodReceiverLastName;
    }

    public String getGoodReceiverFirstName() {
        return goodReceiverFirstName;
    }

    public void setGoodReceiverFirstName(String goodReceiverFirstName) {
        this.goodReceiverFirstName = goodReceiverFirstName;
    }

    public String getGoodReceiverCountryCode() {
        return goodReceiverCountryCode;
    }

    public void setGoodReceiverCountryCode(String goodReceiverCountryCode) {
        this.goodReceiverCountryCode = goodReceiverCountryCode;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    public String getGoodOtherContactPhone() {
        return goodOtherContactPhone;
    }

    public void setGoodOtherContactPhone(String goodOtherContactPhone) {
        this.goodOtherContactPhone = goodOtherContactPhone;
    }

    /**
     * Lists every field in declaration order, except that goodReceiverLastName and
     * goodReceiverFirstName print straight after goodReceiverName.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes while Long and Integer fields are not, and
        // null fields print as the text null; for example, addressId 5 with no addressName yields
        // AddressDTO{addressId=5, addressName='null', .... The identity card number and all phone
        // fields are printed verbatim, so any logged output contains them.
        return "AddressDTO{" +
                "addressId=" + addressId +
                ", addressName='" + addressName + '\'' +
                ", orderMessagePhone='" + orderMessagePhone + '\'' +
                ", goodReceiverId=" + goodReceiverId +
                ", goodReceiverAddress='" + goodReceiverAddress + '\'' +
                ", goodReceiverPostcode='" + goodReceiverPostcode + '\'' +
                ", goodReceiverName='" + goodReceiverName + '\'' +
                ", goodReceiverLastName='" + goodReceiverLastName + '\'' +
                ", goodReceiverFirstName='" + goodReceiverFirstName + '\'' +
                ", goodReceiverMobile='" + goodReceiverMobile + '\'' +
                ", goodReceiverPhone='" + goodReceiverPhone + '\'' +
                ", goodReceiverCountryId=" + goodReceiverCountryId +
                ", goodReceiverCountry='" + goodReceiverCountry + '\'' +
                ", goodReceiverProvinceId=" + goodReceiverProvinceId +
                ", goodReceiverProvince='" + goodReceiverProvince + '\'' +
                ", goodReceiverCityId=" + goodReceiverCityId +
                ", goodReceiverCity='" + goodReceiverCity + '\'' +
                ", goodReceiverCountyId=" + goodReceiverCountyId +
                ", goodReceiverCounty='" + goodReceiverCounty + '\'' +
                ", goodReceiverAreaId=" + goodReceiverAreaId +
                ", goodReceiverArea='" + goodReceiverArea + '\'' +
                ", identityCardNumber='" + identityCardNumber + '\'' +
                ", sex=" + sex +
                ", exactAddress='" + exactAddress + '\'' +
                ", goodReceiverCountryCode='" + goodReceiverCountryCode + '\'' +
                ", goodReceiverProvinceCode='" + goodReceiverProvinceCode + '\'' +
                ", goodReceiverCityCode='" + goodReceiverCityCode + '\'' +
                ", goodReceiverAreaCode='" + goodReceiverAreaCode + '\'' +
                ", goodOtherContactPhone='" + goodOtherContactPhone + '\'' +
                '}';
    }
}
