/*
 * Business exception for the share module that puts 13003 in front of every error code, built
 * either from a raw code and message or from a ShareExceptionEnum entry.
 */
package com.calvatro.social.business.share.exception;

import com.calvatro.social.business.exception.BusinessException;

/**
 * 分享异常类，error code均以13003开头
 */
public class ShareException extends BusinessException {

	/**
	 * 本模块error code均以13003开头
	 * @param code
	 * @param msg
	 */
	public ShareException(String code, String msg) {
		super("13003"+code, msg);
	}
	public ShareException(String code, String msg, Throwable e) {
		super("13003"+code, msg, e);
	}
	/**
	 * The enum constructors delegate to the raw ones, so PARAM_ERROR becomes code 13003SHARE_001
	 * with the enum's description as message.
	 */
	public ShareException(ShareExceptionEnum enums) {
		this(enums.getCode(), enums.getDesc());
	}
	public ShareException(ShareExceptionEnum enums, Throwable e) {
		this(enums.getCode(), enums.getDesc(), e);
	}

}
