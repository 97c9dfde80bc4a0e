/*
 * Holds one entry of a message summary: which message type or category it belongs to, how many
 * messages are unread, and the title, content, links, images and time of the newest message. Every
 * member is a plain field behind a getter and setter, so nothing is computed here. The fields are
 * annotated for Swagger API docs, and the class is Serializable.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel
public class MessageSummary implements Serializable {
    private static final long serialVersionUID = 4601331391826027150L;
    /**
     * Per the annotation, 1 means system messages and 2 means activity messages.
     */
    @ApiModelProperty("消息类型：1系统消息 2活动消息")
    private Integer messageType;
    @ApiModelProperty("未读消息个数")
    private Integer unReadMsgCount = 0;
    @ApiModelProperty("消息标题")
    private String msgTitle;
    @ApiModelProperty("消息内容")
    private String msgContent;
    @ApiModelProperty("封面图")
    private String coverUrl;
    @ApiModelProperty("h5跳转地址")
    private String h5Url;
    @ApiModelProperty("app跳转地址")
    private String appUrl;
    @ApiModelProperty("图标地址")
    private String iconUrl;
    @ApiModelProperty("最新消息时间")
    private Date latestTime;
    @ApiModelProperty("最新消息时间格式化时间")
    private String latestTimeStr;
    @ApiModelProperty("消息label")
    private String labelName;

    /**
     * The category fields, from categoryId through sort, give the category's id, name, picture and
     * sort order when entries are grouped by category rather than by messageType.
     */
    @ApiModelProperty("分类id")
    private Long categoryId;
    @ApiModelProperty("分类名称")
    private String categoryName;
    @ApiModelProperty("分类图片")
    private String categoryPic;
    @ApiModelProperty("分类排序")
    private Integer sort;

    @ApiModelProperty("消息开关")
    private Integer switchon;



    public Integer getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(Integer unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Date getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(Date latestTime) {
        this.latestTime = latestTime;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getLatestTimeStr() {
        return latestTimeStr;
    }

    public void setLatestTimeStr(String latestTimeStr) {
        this.latestTimeStr = latestTimeStr;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryPic() {
        return categoryPic;
    }

    public void setCategoryPic(String categoryPic) {
        this.categoryPic = categoryPic;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getSwitchon() {
        return switchon;
    }

    public void setSwitchon(Integer switchon) {
        this.switchon = switchon;
    }
}
