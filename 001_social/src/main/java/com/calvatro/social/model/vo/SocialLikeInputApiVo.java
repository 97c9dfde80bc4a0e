/*
 * Carries a batch like request in which one like type applies to every ID in a list, as a
 * serializable Swagger model with plain getters and setters.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel
public class SocialLikeInputApiVo implements Serializable{

	private static final long serialVersionUID = -5834427540182081548L;

	@ApiModelProperty(value = "点赞类型 1话题（帖子），2用户，3评论，4店铺", required = true)
    private Integer likeType;
	
	@ApiModelProperty(value = "点赞对象ID列表", required = true)
	private List<Long> refIds;

	public Integer getLikeType() {
		return likeType;
	}

	public void setLikeType(Integer likeType) {
		this.likeType = likeType;
	}

	public List<Long> getRefIds() {
		return refIds;
	}

	public void setRefIds(List<Long> refIds) {
		this.refIds = refIds;
	}
	
	
}
