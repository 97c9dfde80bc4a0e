/*
 * Link record between a post and a topic. Each instance holds one postId and one topicId, so a
 * post tagged with several topics needs one instance per topic.
 */
package com.calvatro.social.model.po;

@SuppressWarnings("serial")
public class PostTopicRelationPO extends com.calvatro.project.support.base.model.BasePO {

    /**
     * 讨论组id
     */
    private Long postId;
    /**
     * 话题id
     */
    private Long topicId;

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Long getPostId() {
        return this.postId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Long getTopicId() {
        return this.topicId;
    }


}
