// Stand-in for the promotion service's API: response PromotionGetPromotionDetailsResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.util.Date;

import ody.soa.util.DeepCopier;

public class PromotionGetPromotionDetailsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long promotionId;
    private String promTitle;
    private Date startTime;
    private Date endTime;
    private Integer status;
    private String description;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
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

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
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

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}
