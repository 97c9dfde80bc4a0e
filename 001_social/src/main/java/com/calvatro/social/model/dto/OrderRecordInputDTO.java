/*
 * Serializable filter for order records: a count, start and end times and a flag for excluding
 * returns.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.Date;

public class OrderRecordInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer count;
    private Date endTime;
    /**
     * excludeReturn is a Boolean, so null is a third state beside true and false, and unboxing it
     * directly throws NullPointerException.
     */
    private Boolean excludeReturn;
    private Date startTime;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Boolean getExcludeReturn() {
        return excludeReturn;
    }

    public void setExcludeReturn(Boolean excludeReturn) {
        this.excludeReturn = excludeReturn;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
