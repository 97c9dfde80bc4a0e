/*
 * IM user operations for the service layer. Each method forwards its arguments unchanged to an
 * IMUserAPI and returns that API's ResponseWrapper. The API object is built on first use from the
 * base factory under the name EasemobIMUsers and kept in a field. All later calls on this bean
 * reuse it.
 */
package com.calvatro.social.business.im.write.manage.impl;

import com.calvatro.social.business.im.api.IMUserAPI;
import com.calvatro.social.business.im.comm.body.IMUserBody;
import com.calvatro.social.business.im.comm.body.IMUsersBody;
import com.calvatro.social.business.im.comm.wrapper.ResponseWrapper;
import com.calvatro.social.business.im.write.manage.EasemobIMUserManage;

import org.springframework.stereotype.Service;

@Service("easemobIMUserManage")
public class EasemobIMUserManageImpl extends BaseIMBaseManageImpl implements EasemobIMUserManage {

	
	/**
	 * Null until the first call to getUserApi, after which every method shares the same instance.
	 */
	IMUserAPI userApi=null;
	
	/**
	 * Empty override, so the hook that getFactory runs on every call does nothing here.
	 */
	@Override
	public void init(){
	}

	
	/**
	 * Lazy creation: only the first call asks the factory, and later calls return the cached
	 * field.
	 */
	private IMUserAPI getUserApi() {
		if(userApi==null){
			synchronized (EasemobIMUserManageImpl.class) {
				userApi=(IMUserAPI)this.getFactory().newInstance("EasemobIMUsers");
			}
		}
		return userApi;
	}

	@Override
	public ResponseWrapper createNewIMUserSingle(IMUserBody user) {
		return getUserApi().createNewIMUserSingle(user);
	}

	@Override
	public ResponseWrapper createNewIMUserBatch(IMUsersBody users) {
		return getUserApi().createNewIMUserBatch(users);
	}

	@Override
	public ResponseWrapper getIMUsersByUserName(String userName) {
		return getUserApi().getIMUsersByUserName(userName);
	}

	/**
	 * limit and cursor pass straight through, and this class adds no default or bounds, so null
	 * values reach the API as they are.
	 */
	@Override
	public ResponseWrapper getIMUsersBatch(Long limit, String cursor) {
		return getUserApi().getIMUsersBatch(limit, cursor);
	}

	@Override
	public ResponseWrapper deleteIMUserByUserName(String userName) {
		return getUserApi().deleteIMUserByUserName(userName);
	}

	/**
	 * The new password is typed Object and forwarded unchanged. This class does no hashing or
	 * checks.
	 */
	@Override
	public ResponseWrapper modifyIMUserPasswordWithAdminToken(String userName, Object newPassword) {
		return getUserApi().modifyIMUserPasswordWithAdminToken(userName, newPassword);
	}

	@Override
	public ResponseWrapper modifyIMUserNickNameWithAdminToken(String userName, Object nickName) {
		return getUserApi().modifyIMUserNickNameWithAdminToken(userName, nickName);
	}

	@Override
	public ResponseWrapper addFriendSingle(String userName, String friendName) {
		return getUserApi().addFriendSingle(userName, friendName);
	}

	@Override
	public ResponseWrapper getBlackList(String userName) {
		return getUserApi().getBlackList(userName);
	}

	/**
	 * Adds several names in one call, while removeFromBlackList below takes one name at a time.
	 */
	@Override
	public ResponseWrapper addToBlackList(String userName, String[] usernames) {
		return getUserApi().addToBlackList(userName, usernames);
	}

	@Override
	public ResponseWrapper removeFromBlackList(String userName, String blackListName) {
		return getUserApi().removeFromBlackList(userName, blackListName);
	}

	@Override
	public ResponseWrapper getIMUserStatus(String userName) {
		return getUserApi().getIMUserStatus(userName);
	}

	@Override
	public ResponseWrapper getOfflineMsgCount(String userName) {
		return getUserApi().getOfflineMsgCount(userName);
	}

	@Override
	public ResponseWrapper getSpecifiedOfflineMsgStatus(String userName, String msgId) {
		return getUserApi().getSpecifiedOfflineMsgStatus(userName, msgId);
	}

	@Override
	public ResponseWrapper deactivateIMUser(String userName) {
		return getUserApi().deactivateIMUser(userName);
	}

	@Override
	public ResponseWrapper activateIMUser(String userName) {
		return getUserApi().activateIMUser(userName);
	}

	@Override
	public ResponseWrapper disconnectIMUser(String userName) {
		return getUserApi().disconnectIMUser(userName);
	}

	/**
	 * Forwards to getIMUserAllChatGroups on the API, so the result is whatever that call returns
	 * for the user.
	 */
	@Override
	public ResponseWrapper getIMUserAllChatRooms(String userName) {
		return getUserApi().getIMUserAllChatGroups(userName);
	}

}
