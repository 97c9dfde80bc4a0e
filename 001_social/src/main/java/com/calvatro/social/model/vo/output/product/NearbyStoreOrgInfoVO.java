/*
 * Serializable description of one store: a business state code, the store id, a distance with its
 * unit, coordinates, a distribution fee and a free-postage flag.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class NearbyStoreOrgInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer businessState;
    private Long storeId;
    /**
     * Distance is text with a separate unit string, so ordering stores by distance needs parsing
     * and unit matching first; comparing the raw strings puts "10" before "9".
     */
    private String distance;
    private String distanceUnit;
    /**
     * Latitude and longitude are strings as well, with no range or format check, so any text is
     * stored.
     */
    private String latitude;
    private String longitude;
    /**
     * The fee is a BigDecimal while freePostage is an Integer flag; nothing here keeps the two
     * consistent.
     */
    private BigDecimal distributionFee;
    private Integer freePostage;

    public Integer getBusinessState() {
        return businessState;
    }

    public void setBusinessState(Integer businessState) {
        this.businessState = businessState;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(BigDecimal distributionFee) {
        this.distributionFee = distributionFee;
    }

    public Integer getFreePostage() {
        return freePostage;
    }

    public void setFreePostage(Integer freePostage) {
        this.freePostage = freePostage;
    }
}
