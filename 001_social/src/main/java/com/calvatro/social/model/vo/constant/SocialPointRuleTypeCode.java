/*
 * Pairs each points-rule type with a fixed int code and a description, which are read through
 * getCode and getDesc. Each five-digit code extends a three-digit one by two digits; for example,
 * LIKE 10901 sits under COMMUNITY 109 and POSITIVE1 10801 sits under POSITIVE 108.
 */
package com.calvatro.social.model.vo.constant;

/**
 * 积分规则对应类型活动规则拓展表对应关系
 */
public enum SocialPointRuleTypeCode {

	//基础配置
	BASE(100,"基础配置"), 
	
	//登录签到
	SIGN(101,"登录签到"), 

	//社区
	COMMUNITY(109,"社区"), 
	LIKE(10901,"点赞帖子"), 
	COMMENT_POST(10902,"评论帖子"),
	REPLY_COMMENT_POST(10903,"回复评论"),
	SHARE_POST(10904,"分享帖子"),
	SHARE_TALENT(10905,"分享达人"), 
	FOCUS(10906,"关注达人"), 
	PUBLISH(10907,"发布帖子"),
	FAVORITE(10908,"收藏帖子"), 

	//社区打赏
	REWARD(201, "社区打赏"),
	
	//好评
	POSITIVE(108, "好评"),
	
	//好评奖励
	POSITIVE1(10801, "好评奖励"),
	//好评+晒图奖励
	POSITIVEANDSHINE(10802, "好评奖励+晒图"),
	
	//分享活动
	ACTIVITY(106, "分享活动"),

	//分享APP
	APP(107, "分享APP"),

	//分享商品
	MERCHANTPRODUCT(105, "分享商品");
	
	private int code;
	private String desc;
	
	SocialPointRuleTypeCode(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
	
}
