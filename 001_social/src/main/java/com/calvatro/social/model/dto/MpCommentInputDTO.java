/*
 * Serializable query input for comments by channel, item type and user, with page number and size.
 * The static helper turns any page number and size into a row offset and does not read the
 * instance fields.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class MpCommentInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private Integer itemType;
    private Integer pageNum;
    private Integer pageSize;
    private Long userId;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 第 pageNum 页（从 1 开始）第一条记录的偏移量
     */
    public static int getStartItem(int pageNum, int pageSize) {
        // Page numbers below 1 count as page 1 and negative sizes as 0, so zero or negative inputs
        // give offset 0.
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (pageSize < 0) {
            pageSize = 0;
        }
        // Example: page 3 with size 20 gives (3 - 1) * 20 = 40, and page 0 with size 20 gives 0;
        // very large inputs can overflow int.
        return (pageNum - 1) * pageSize;
    }
}
