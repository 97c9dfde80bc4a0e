/*
 * Reports for one post whether it has been liked, pairing the post id with a flag.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "用户帖子是否点赞")
public class UserPostLikeVO{

	@ApiModelProperty(value = "帖子id",notes="最大长度：20")
	private Long postId;

	@ApiModelProperty(value = "帖子是否点赞，true是，false不是",notes="最大长度：20")
	private boolean like;


	public Long getPostId() {
		return postId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}

	public boolean isLike() {
		return like;
	}

	public void setLike(boolean like) {
		this.like = like;
	}
}
