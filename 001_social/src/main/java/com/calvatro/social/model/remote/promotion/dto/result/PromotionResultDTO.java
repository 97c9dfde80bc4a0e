/*
 * Holds a promotion's id, title, description, Integer status and start and end times as
 * independent nullable properties. The dates are mutable java.util.Date objects shared by
 * reference, so changing one through a getter result changes this object.
 */
package com.calvatro.social.model.remote.promotion.dto.result;

import java.io.Serializable;
import java.util.Date;

public class PromotionResultDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date endTime;
    private String promTitle;
    private Date startTime;
    /**
     * Status is a raw Integer code; this class defines no values for it and accepts any integer or
     * null.
     */
    private Integer status;
    private String description;
    private Long promotionId;

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getPromTitle() {
        return promTitle;
    }

    public void setPromTitle(String promTitle) {
        this.promTitle = promTitle;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }
}
