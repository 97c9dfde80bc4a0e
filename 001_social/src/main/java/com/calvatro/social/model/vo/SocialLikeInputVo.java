/*
 * Single-target form of the like request, pairing one referenced ID with a like type that uses the
 * same codes as the list-based request.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class SocialLikeInputVo implements Serializable{

	private static final long serialVersionUID = 9157246670100032428L;

	@ApiModelProperty("点赞关联ID")
    private Long refId;

	@ApiModelProperty("点赞类型，1话题（帖子），2用户，3评论，4店铺")
    private Integer likeType;

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Integer getLikeType() {
		return likeType;
	}

	public void setLikeType(Integer likeType) {
		this.likeType = likeType;
	}
}
