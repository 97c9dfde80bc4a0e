// Stand-in for the promotion service's API: request CouponGetCouponThemeListRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.util.PageResponse;

public class CouponGetCouponThemeListRequest implements SoaSdkRequest<Object, PageResponse<Object>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean containsOut;
    private Integer couponGiveRule;
    private Integer currentPage;
    private Date endTime;
    private Long id;
    private List<Long> ids;
    private Integer itemsPerPage;
    private Date startTime;
    private String themeTitle;

    public Boolean getContainsOut() {
        return containsOut;
    }

    public void setContainsOut(Boolean containsOut) {
        this.containsOut = containsOut;
    }

    public Integer getCouponGiveRule() {
        return couponGiveRule;
    }

    public void setCouponGiveRule(Integer couponGiveRule) {
        this.couponGiveRule = couponGiveRule;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }
}
