/*
 * Serializable flat record of region, city and province, each with a Long id, an Integer code and
 * a name, all nullable and set independently through plain accessors.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class AreaVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing ties the levels together, so any level can be left null or filled without the
     * others.
     */
    private Long regionId;
    /**
     * Codes are Integer while ids are Long, so the two kinds are not interchangeable, and an unset
     * code is null rather than zero.
     */
    private Integer regionCode;
    private String regionName;
    private Long cityId;
    private Integer cityCode;
    private String cityName;
    private Long provinceId;
    private Integer provinceCode;
    private String provinceName;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
