/*
 * Holds a serializable Integer mode with a Long max and a Long min; all three start null, and the
 * setters store any value, with no check that min stays at or below max.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class StockShowModeValueVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer mode;
    private Long max;
    private Long min;

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Long getMax() {
        return max;
    }

    public void setMax(Long max) {
        this.max = max;
    }

    public Long getMin() {
        return min;
    }

    public void setMin(Long min) {
        this.min = min;
    }
}
