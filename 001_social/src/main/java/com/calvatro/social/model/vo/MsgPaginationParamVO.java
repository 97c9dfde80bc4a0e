/*
 * Request parameters for paging through messages: page number and size, an optional message type
 * or category filter, and a flag asking for unread messages to be marked read. The class only
 * stores values and does no clamping or defaulting.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class MsgPaginationParamVO implements Serializable {
    private static final long serialVersionUID = -108244463873886416L;
    @ApiModelProperty(value = "当前页码", required = true)
    private int pageNo;

    @ApiModelProperty(value = "每页记录数", required = true)
    private int pageSize;

    @ApiModelProperty("消息类型：1系统消息 2活动消息")
    private Integer messageType;

    @ApiModelProperty("是否更新状态,将未读状态改为已读状态")
    private Boolean isUpdate;
    @ApiModelProperty("消息分类")
    private Long msgCategoryId;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * getIsUpdate/setIsUpdate and getUpdate/setUpdate read and write the same isUpdate field, so
     * either pair can be used; a value set through one is seen through the other.
     */
    public Boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(Boolean update) {
        isUpdate = update;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public Boolean getUpdate() {
        return isUpdate;
    }

    public void setUpdate(Boolean update) {
        isUpdate = update;
    }

    public Long getMsgCategoryId() {
        return msgCategoryId;
    }

    public void setMsgCategoryId(Long msgCategoryId) {
        this.msgCategoryId = msgCategoryId;
    }
}
