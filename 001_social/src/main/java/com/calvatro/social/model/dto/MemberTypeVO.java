/*
 * Describes a member type for Swagger: name, type code, description, a WeChat card id and
 * background image URL, plus three fields under the project's Transient annotation for user and
 * level counts and a card JSON object.
 */
package com.calvatro.social.model.dto;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "会员信息表VO")
public class MemberTypeVO extends BaseVO {


	@ApiModelProperty(value ="会员类型名称")
	private String name;


	/**
	 * Per the Swagger text, 1 means an ordinary member; no other codes are listed here.
	 */
	@ApiModelProperty(value ="会员类型 1-普通会员")
	private Integer type;

	@ApiModelProperty(value ="描述")
	private String description;

	/**
	 * Per the Swagger text, the card id in the WeChat card package; kept as a string and not
	 * checked here.
	 */
	@ApiModelProperty(value ="微信卡包对应的卡id")
	private String wechatCardId;

	@ApiModelProperty(value ="微信卡包对应的背景图片")
	private String wechatCardBackgroundPicUrl;

	/**
	 * The three Transient fields have no Swagger description; the counts are Integer wrappers, so
	 * null stays distinct from 0.
	 */
	@Transient
	private Integer countUser;

	@Transient
	private Integer countLevel;


	@Transient
	private JSONObject wechatCardJson;

	public String getWechatCardId() {
		return wechatCardId;
	}

	public void setWechatCardId(String wechatCardId) {
		this.wechatCardId = wechatCardId;
	}

	public Integer getCountUser() {
		return countUser;
	}

	public void setCountUser(Integer countUser) {
		this.countUser = countUser;
	}

	public Integer getCountLevel() {
		return countLevel;
	}

	public void setCountLevel(Integer countLevel) {
		this.countLevel = countLevel;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getName() {
		return name;
	}


	public void setType(Integer type) {
		this.type = type;
	}


	public Integer getType() {
		return type;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public String getDescription() {
		return description;
	}

    public void setWechatCardJson(JSONObject wechatCardJson) {
        this.wechatCardJson = wechatCardJson;
    }

    public JSONObject getWechatCardJson() {
        return wechatCardJson;
    }

    public String getWechatCardBackgroundPicUrl() {
        return wechatCardBackgroundPicUrl;
    }

    public void setWechatCardBackgroundPicUrl(String wechatCardBackgroundPicUrl) {
        this.wechatCardBackgroundPicUrl = wechatCardBackgroundPicUrl;
    }
}
