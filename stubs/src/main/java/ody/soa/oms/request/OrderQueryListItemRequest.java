// Stand-in for the order service's API: request OrderQueryListItemRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.OrderQueryListItemResponse;
import ody.soa.util.PageResponse;

public class OrderQueryListItemRequest implements SoaSdkRequest.Typed<Object, PageResponse<OrderQueryListItemResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer commentPresent;
    private Integer currentPage;
    private Integer itemsPerPage;
    private List<Long> soItemIds;
    private String sysSource;
    private Long userId;
    private List<Integer> itemStatus;

    public Integer getCommentPresent() {
        return commentPresent;
    }

    public void setCommentPresent(Integer commentPresent) {
        this.commentPresent = commentPresent;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public List<Long> getSoItemIds() {
        return soItemIds;
    }

    public void setSoItemIds(List<Long> soItemIds) {
        this.soItemIds = soItemIds;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<Integer> getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(List<Integer> itemStatus) {
        this.itemStatus = itemStatus;
    }
}
