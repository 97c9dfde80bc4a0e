/*
 * Holds stock figures for one product series: series-wide totals, frozen stock, a location name
 * and a per-product map from mpId to stock. The long totals default to 0, and nothing here keeps
 * them consistent with the map. toString prints every field, the whole map included.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SeriesStock implements Serializable {


    /**
     * seriesId
     */
    private long seriesId;
    /**
     * 系列商品总库存
     */
    private long totalStockNum;

    /**
     * 商品本身总库存量
     */
    private long totalAllStockNum;

    /**
     *冻结库存总量
     */
    private long totalFrozenStockNum;
    /**
     * 商品属地
     */
    private String cityName;
    /**
     * key: mpId
     * value: mp库存
     */
    private Map<Long, Long> mpStocks;

    /**
     * Each instance gets its own empty HashMap, so a new object never returns null from
     * getMpStocks and no two instances share a map unless setMpStocks makes them.
     */
    public SeriesStock() {
        mpStocks = new HashMap<>();
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public long getTotalStockNum() {
        return totalStockNum;
    }

    public void setTotalStockNum(long totalStockNum) {
        this.totalStockNum = totalStockNum;
    }

    /**
     * Returns the live map, not a copy; puts through it change this object's stock.
     */
    public Map<Long, Long> getMpStocks() {
        return mpStocks;
    }

    /**
     * Replaces the map outright; passing null makes getMpStocks return null afterwards.
     */
    public void setMpStocks(Map<Long, Long> mpStocks) {
        this.mpStocks = mpStocks;
    }

    public long getTotalAllStockNum() {
        return totalAllStockNum;
    }

    public void setTotalAllStockNum(long totalAllStockNum) {
        this.totalAllStockNum = totalAllStockNum;
    }

    public long getTotalFrozenStockNum() {
        return totalFrozenStockNum;
    }

    public void setTotalFrozenStockNum(long totalFrozenStockNum) {
        this.totalFrozenStockNum = totalFrozenStockNum;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        return "SeriesStock{" +
                "seriesId=" + seriesId +
                ", totalStockNum=" + totalStockNum +
                ", totalAllStockNum=" + totalAllStockNum +
                ", totalFrozenStockNum=" + totalFrozenStockNum +
                ", cityName='" + cityName + '\'' +
                ", mpStocks=" + mpStocks +
                '}';
    }
}
