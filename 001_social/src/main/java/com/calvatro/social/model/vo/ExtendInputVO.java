/*
 * Input for creating a promotion, either an image (type 1) or an article (type 2), on a given
 * platform. Several fields matter only for type 2: mediaId is the article id, bizValue is a JSON
 * string with the store id, and channelCode names the channel. For type 1 the annotations say
 * these can be left out. Targets come as comma-separated strings of user ids and user group ids,
 * which this class stores without splitting.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class ExtendInputVO {

    @ApiModelProperty(value = "推广类型。1是图片，2是文章", required = true)
    private Integer type;

    @ApiModelProperty(value = "平台id。0:ANDROID;1:IOS;2:PC;3:H5", required = true)
    private Integer platform;

    /**
     * Marked required, yet its description says only type 2 needs it, where it holds the article
     * id.
     */
    @ApiModelProperty(value = "推广素材id。当type=2时需要传（对应的是文章id）；type=1不用传", required = true)
    private String mediaId;

    /**
     * Comma-separated, for example "101,102" for two users; the string is neither split nor
     * validated here.
     */
    @ApiModelProperty(value = "被推广用户userId，多个用逗号隔开")
    private String userIds;

    @ApiModelProperty(value = "被推广用户分组ids，多个用逗号隔开")
    private String userGroupIds;

    /**
     * Its description says this JSON, for example {"storeId":123123}, is encoded and appended to
     * the link URL; this class keeps only the raw text.
     */
    @ApiModelProperty(value = "type=2时，传storeId的json串，会进行encode加密，拼接linkUrl后面。" +
            "如{“storeId”:123123}；type=1不用传")
    private String bizValue;

    @ApiModelProperty(value = "渠道code（type=2需要传）", required = true)
    private String channelCode;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUserGroupIds() {
        return userGroupIds;
    }

    public void setUserGroupIds(String userGroupIds) {
        this.userGroupIds = userGroupIds;
    }

    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
