/*
 * Defines byte status codes, each tagged with the StatusTypeEnum group it belongs to, because the
 * same byte recurs across groups. convertFromInt needs both the number and the group to find a
 * constant.
 */
package com.calvatro.social.model.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态枚举类型
 */
public enum  StatusEnum {

	/**
	 * 枚举 进行中处理ing 异常 结束
	 */
	STATUS_ABNORMAL((byte) -1, StatusTypeEnum.PROCESS_STATUS),
	STATUS_PROCESSING((byte) 0, StatusTypeEnum.PROCESS_STATUS),
	STATUS_END((byte) 1,StatusTypeEnum.PROCESS_STATUS),
	/**
	 * 是否关注
	 */
	FOLLOW_STATUS_YES((byte) 0,StatusTypeEnum.TRUE_FALSE_STATUS),
	FOLLOW_STATUS_NO((byte) 1,StatusTypeEnum.TRUE_FALSE_STATUS)
	;

	private Byte status;
	private StatusTypeEnum type;

	StatusEnum(Byte status, StatusTypeEnum type) {
		this.status = status;
		this.type = type;
	}
	 public Byte getStatusByte(){
	 	return status;
	 }

	 /**
	  * Boxes the widened byte; convertFromInt compares it through Integer.equals with the boxed
	  * int argument.
	  */
	 public Integer getStatusInt(){
		 return (int)status;
	 }

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public StatusTypeEnum getType() {
		return type;
	}

	public void setType(StatusTypeEnum type) {
		this.type = type;
	}

	/**
	 * For example (0, PROCESS_STATUS) gives STATUS_PROCESSING and (0, TRUE_FALSE_STATUS) gives
	 * FOLLOW_STATUS_YES; a null type or an unmatched pair gives null.
	 */
	public static StatusEnum convertFromInt(int status, StatusTypeEnum type) {
		if (type == null) {
			return null;
		}
		StatusEnum[] allValues = StatusEnum.values();
		for (StatusEnum e : allValues) {
			if (e.getStatusInt().equals(status) && type == e.getType()){
				return e;
			}
		}
		return null;
	}

	/**
	 * Returns a new list on each call holding -1 and 0, the abnormal and processing codes.
	 */
	public static List<Byte> getMyAvailableStatus(){
		List<Byte> bytes = new ArrayList<>();
		bytes.add(StatusEnum.STATUS_ABNORMAL.getStatusByte());
		bytes.add(StatusEnum.STATUS_PROCESSING.getStatusByte());
		return bytes;
	}
}
