/*
 * Maps each outcome constant to the integer that getResponseCode returns; EXCEPTION takes -1 and
 * no constant carries 4.
 */
package com.calvatro.social.model.remote.osc;

public enum SaasOutputCodeEnum {
	SUCCESS(0),
	//资源未找到
	NOT_FOUND(1),
	//入参为空
	NULL_PARAM(2),
	//入参非法
	ILLEGAL_PARAM(3),
	PRINT(5),
	//文件大小限制
	FILE_SIZE_LIMIT(6),
	EXCEPTION(-1);
	
	private int responseCode;
	private SaasOutputCodeEnum(int responseCode){
		this.responseCode = responseCode;
	}
	public int getResponseCode() {
		return responseCode;
	}
	

}
