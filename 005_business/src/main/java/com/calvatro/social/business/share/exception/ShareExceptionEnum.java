/*
 * Catalogue of share error code suffixes and their descriptions, which ShareException turns into
 * full codes by adding the 13003 prefix.
 */
package com.calvatro.social.business.share.exception;

public enum ShareExceptionEnum{

	PARAM_ERROR("SHARE_001","非法参数"),
	SQL_ERROR("SHARE_002","SQL异常"),
	CREATE_SHARE_ERROR("SHARE_003","创建分享异常"),
	CREATE_SHARE_NOT_FOUND("SHARE_004","创建分享异常"),
	CREATE_SHARE_FAILED("SHARE_005","创建分享失败"),
	GET_SHARECODE_FAILED_DIST_NULL("SHARE_010","获取分享码失败"),
	GET_SHARECODE_FAILED_GENERATE_SHARECODE("SHARE_011","获取分享码失败"),
	GET_DEFAULT_DISTRIBUTOR_FAILED("SHARE_012","获取默认分销商失败"),
	GET_DISTRIBUTOR_FAILED("SHARE_013","获取分销商失败"),
	DISTRIBUTOR_NOT_EXIST("SHARE_014","分销商不存在"),
	/**
	 * These three codes are bare numbers with no SHARE_ part, so they end up as 13003106, 13003107
	 * and 13003108.
	 */
	SHARE_TYPE_NOT_EXIST("106","分享类型不存在"),
	PARAM_NOT_NULL("107","参数不能为空"),
	GIFT_CARD_CANNOT_USE("108","礼金卡不能使用");

	private String code;
	private String desc;

	ShareExceptionEnum(String code, String desc){
		this.code=code;
		this.desc=desc;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Each constant is a single shared instance, so a call here changes the code for every later
	 * ShareException built from this entry.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
