/*
 * Target type strings that say whether a message goes to users, chat groups or chat rooms.
 */
package com.calvatro.social.business.im.comm.constant;

public interface MsgTargetType {

	public static final String USERS="users";
	public static final String GROUPS="chatgroups";
	public static final String ROOMS="chatrooms";
	
}
