/*
 * Serializable pair of coordinates, lat and lng, both held as BigDecimal.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class StoreCoveragePointDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the decimal digits exactly as set, so 0.1 stays 0.1 instead of the nearest
     * binary double.
     */
    private BigDecimal lat;
    private BigDecimal lng;

    public BigDecimal getLat() {
        return lat;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public BigDecimal getLng() {
        return lng;
    }

    public void setLng(BigDecimal lng) {
        this.lng = lng;
    }
}
