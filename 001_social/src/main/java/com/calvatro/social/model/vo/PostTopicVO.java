/*
 * Describes a post topic for display: its name, image, pin flag and open state, plus formatted
 * creation and update times. The times come from BaseVO, and getCreateTimeStr and getUpdateTimeStr
 * turn them into strings only when they are read.
 */
package com.calvatro.social.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.util.date.DateFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("帖子话题表VO")
public class PostTopicVO extends BaseVO {

    @ApiModelProperty("话题名称")
    private String topicName;

    @ApiModelProperty("话题图片")
    private String imageUrl;

    /**
     * Per the annotation, 0 means not pinned and 1 means pinned to the top.
     */
    @ApiModelProperty("置顶设置0否1是")
    private Integer isTop;

    /**
     * Per the annotation, 0 means waiting to open and 1 means open; the value is one digit long.
     */
    @ApiModelProperty(value = "话题状态 0 待开启 1 已开启",notes = "最大长度：1")
    private Integer isAvailable;

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Returns null rather than an empty string when there is no creation time, so callers must
     * check for null.
     */
    public String getCreateTimeStr() {
        if (this.getCreateTime() != null) {
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getCreateTime());
        }
        return null;
    }

    /**
     * Uses the same pattern and the same null rule as getCreateTimeStr, applied to the update
     * time.
     */
    public String getUpdateTimeStr() {
        if (this.getUpdateTime() != null) {
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getUpdateTime());
        }
        return null;
    }
}
