/*
 * Names the groups that tell apart StatusEnum codes sharing a value.
 */
package com.calvatro.social.model.enums;

public enum  StatusTypeEnum {

	PROCESS_STATUS,
	TRUE_FALSE_STATUS
}
