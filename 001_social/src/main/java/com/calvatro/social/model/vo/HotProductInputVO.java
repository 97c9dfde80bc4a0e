/*
 * Paging input for hot products. It adds an area id and range, a longitude/latitude point and a
 * platform id to the inherited paging fields, and turns the page number and size into a row
 * offset.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class HotProductInputVO extends GuidePageInputVo implements Serializable {
    private static final long serialVersionUID = 4352378474088181652L;
    /**
     * 区域id
     */
    private Long areaId;

    /** 区域范围 */
    private Integer areaRange;
    /**
     * 经度
     */
    private Double longitude;
    /**
     * 纬度
     */
    private Double latitude;
    private Integer platformId;

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Integer getAreaRange() {
        return areaRange;
    }

    public void setAreaRange(Integer areaRange) {
        this.areaRange = areaRange;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Turns a 1-based page number into a zero-based row offset: pageNum 3 with pageSize 20 gives
     * (3-1)*20 = 40. If either value is null the offset is 0, which points at the first rows. A
     * pageNum of 0 or less gives a negative offset, and a very large product overflows int.
     */
    public Integer getPageStart(){
        Integer start = 0;
        if(this.getPageNum()!=null && this.getPageSize()!=null){
            start = (this.getPageNum()-1) * this.getPageSize();
        }
        return  start;
    }

}
