package com.calvatro.social.model.vo.input;

import java.io.Serializable;

/**
 * Paging input: page number (from 1) and page size, with the offset of a page's first row.
 */
public class SocialPageInputVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNum;
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Offset of the first row of page pageNum (from 1); a missing or lower page counts as 1, a
     * missing or negative size as 0.
     */
    public static int getStartItem(Integer pageNum, Integer pageSize) {
        // Clamping comes before the multiply, so a null argument is replaced rather than unboxed,
        // which would throw.
        int page = pageNum == null || pageNum < 1 ? 1 : pageNum;
        int size = pageSize == null || pageSize < 0 ? 0 : pageSize;
        // Example: pageNum 3 with pageSize 20 gives 40. A size of 0 gives 0 for every page.
        return (page - 1) * size;
    }
}
