/*
 * Serializable page of MessageVO results together with its paging figures: total count, page size
 * and page number. The fields are independent, so nothing checks that data holds at most pageSize
 * items or that the figures agree.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;
import java.util.List;

public class PaginationOutVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Total across all pages, not the length of data.
     */
    private Integer totalCount;
    private Integer pageSize;
    private Integer pageNo;
    private List<MessageVO> data;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public List<MessageVO> getData() {
        return data;
    }

    public void setData(List<MessageVO> data) {
        this.data = data;
    }
}
