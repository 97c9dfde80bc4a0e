/*
 * Returns like state for the requested reference IDs as a serializable Swagger model wrapping one
 * map.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@ApiModel
public class SocialLikeOutputApiVo implements Serializable{

	private static final long serialVersionUID = -1779327750014796950L;

	@ApiModelProperty("key为传入的refId，value为点赞次数，0表示没有点赞，1表示当前用户已点赞过")
	private Map<Long, Integer> likeData = new HashMap<Long, Integer>();

	public Map<Long, Integer> getLikeData() {
		return likeData;
	}

	public void setLikeData(Map<Long, Integer> likeData) {
		this.likeData = likeData;
	}

}
