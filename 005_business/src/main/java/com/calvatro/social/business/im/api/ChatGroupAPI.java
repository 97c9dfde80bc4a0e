package com.calvatro.social.business.im.api;

/**
 * 聊天群组 API : 创建聊天群组、修改群组信息、删除群组、群成员管理、群组黑名单
 */
public interface ChatGroupAPI {

    /**
     * Get chat groups.
     * 获取群组
     * @param limit 返回的群组个数
     * @param cursor
     * @return
     */
    Object getChatGroups(Long limit,String cursor);


    /**
     * Getting Chat Group Details
     * 查看群组详情
     * @param groupIds 群组 ID
     * @return
     */
    Object getChatGroupDetails(String[] groupIds);

    /**
     * Create a chat group
     * 创建群组
     * @param chatGroup
     * @return
     */
    Object createChatGroup(Object chatGroup);


    /**
     * Modify chat group information
     * 修改群组信息
     * @param groupId 群组 ID
     * @param chatGroup 群组信息
     * @return
     */
    Object modifyChatGroup(String groupId,Object chatGroup);

    /**
     * Delete a chat group
     * 删除群组
     * @param groupId 群组 ID
     * @return
     */
    Object deleteChatGroup(String groupId);

    /**
     * Get members in a chat group
     * 获取群组成员
     * @param groupId 群组 ID
     * @return
     */
    Object getChatGroupUsers(String groupId);

    /**
     * Add single user to a chat group
     * 添加单个群组成员
     * @return
     */
    Object addSingleUserToChatGroup(String groupId,String username);

    /**
     * Add batch users to a chat group.
     * 添加多个群组成员
     * @param groupId 群组 ID
     * @param usernames 用户名
     * @return
     */
    Object addBatchUsersToChatGroup(String groupId,Object usernames);


    /**
     * Remove single user from a chat group
     * 删除群组单个成员
     * @param groupId 群组 ID
     * @param username 用户名
     * @return
     */
    Object removeSingleUserFromChatGroup(String groupId,String username);

    /**
     * Remove batch users from a chat group
     * 删除群组多个成员
     * @param groupId 群组 ID
     * @param usernames 用户名
     * @return
     */
    Object removeBatchUsersFromChatGroup(String groupId,String[] usernames);


    /**
     * Transfer the owner of a chat group
     * 群组移交
     * @param groupId 群组 ID
     * @return
     */
    Object transferChatGroupOwner(String groupId,Object newOwner);

    /**
     *  获取群组禁言列表
     * @param groupId 群组 ID
     * @return
     */
    Object getChatGroupBlockUsers(String groupId);

    /**
     * 将群组内的用户添加到禁言列表中
     * @param groupId 群组 ID
     * @param username 用户名
     * @return
     */
    Object addSingleBlockUserToChatGroup(String groupId,String username);


    /**
     * 将群组的用户批量添加到禁言列表中
     * @param groupId 群组 ID
     * @param usernames 用户名s
     * @return
     */
    Object addBatchBlockUsersToChatGroup(String groupId,Object usernames);


    /**
     * 将群组的用户从禁言列表中单独解除禁言
     * @param groupId 群组 ID
     * @param username 用户名
     * @return
     */
    Object removeSingleBlockUserFromChatGroup(String groupId,String username);

    /**
     * 将群组的用户从禁言列表中批量解除禁言
     * @param groupId 群组 ID
     * @param usernames
     * @return
     */
    Object removeBatchBlockUsersFromChatGroup(String groupId,String[] usernames);
}
