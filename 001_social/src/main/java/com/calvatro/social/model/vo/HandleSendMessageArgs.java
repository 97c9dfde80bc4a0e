/*
 * Arguments for sending one message to a list of receiver ids within a company. They hold a page
 * type, title, content, cover image, separate H5 and app jump links, and two switches that select
 * the in-app message channel and the app push channel. The annotations come from the project's own
 * SOA package rather than Swagger. The two switches are primitive booleans, so both are false
 * until set, while every other field is null until set.
 */
package com.calvatro.social.model.vo;

import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(desc = "this is HandleSendMessageArgs")
public class HandleSendMessageArgs implements Serializable{
    /**
     * A fixed serial version keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -4074000115771405869L;

    @ApiModelProperty(desc = "消息类型")
    private Integer pageType;

    @ApiModelProperty(desc = "消息标题")
    private String msgTitle;

    @ApiModelProperty(desc = "消息内容")
    private String msgContent;

    /**
     * The field and its accessors are spelled recevier; bean-based serializers take the property
     * name from getRecevier, so renaming them changes the external name.
     */
    @ApiModelProperty(desc = "接收者列表")
    private List<Long> recevier;

    @ApiModelProperty(desc = "公司id")
    private Long companyId;

    @ApiModelProperty(desc = "封面图")
    private String coverUrl;

    @ApiModelProperty(desc = "h5跳转链接")
    private String h5Url;

    @ApiModelProperty(desc = "app跳转链接")
    private String appUrl;

    /**
     * Primitive boolean, so the getter is isUseMsgChannel and a value never set reads as false
     * rather than null.
     */
    @ApiModelProperty(desc = "站内信渠道开关")
    private boolean useMsgChannel;

    @ApiModelProperty(desc = "appPush渠道开关")
    private boolean usePushChannel;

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

    public List<Long> getRecevier() {
        return recevier;
    }

    public void setRecevier(List<Long> recevier) {
        this.recevier = recevier;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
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

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public boolean isUseMsgChannel() {
        return useMsgChannel;
    }

    public void setUseMsgChannel(boolean useMsgChannel) {
        this.useMsgChannel = useMsgChannel;
    }

    public boolean isUsePushChannel() {
        return usePushChannel;
    }

    public void setUsePushChannel(boolean usePushChannel) {
        this.usePushChannel = usePushChannel;
    }
}
