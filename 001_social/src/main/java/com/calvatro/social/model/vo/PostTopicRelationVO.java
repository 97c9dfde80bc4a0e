/*
 * Links one post to one topic by their ids; each instance stands for one pairing, and BaseVO
 * supplies the shared fields.
 */
package com.calvatro.social.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("帖子话题关联表VO")
public class PostTopicRelationVO extends BaseVO {

    @ApiModelProperty("帖子id")
    private Long postId;

    @ApiModelProperty("话题id")
    private Long topicId;

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Long getTopicId() {
        return topicId;
    }
}
