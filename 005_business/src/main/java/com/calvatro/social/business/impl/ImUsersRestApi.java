/*
 * Implements the IM user operations as REST calls. Each method builds a URL under base URL +
 * /users, optionally followed by the escaped user name and fixed sub-path parts. send() then
 * passes it to the invoker along with the shared token headers and the payload turned into a body
 * by ImRequestBodies. The base URL comes from the context and the invoker from setInvoker. Both
 * must be set before any call, as ImClient.getApi does.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.IMUserAPI;

/**
 * IM users over the IM REST API: base URL + /users.
 */
public class ImUsersRestApi extends AbstractImFileApi implements IMUserAPI {

    private static final String USERS_PATH = "/users";

    @Override
    public String getResourceRootURI() {
        return USERS_PATH;
    }

    /** Base URL + /users + /user name + the further path parts. */
    private String url(String username, String... parts) {
        // For example, url("a b", "blocks", "users") gives base + "/users/a%20b/blocks/users". A
        // null user name leaves just base + "/users".
        StringBuilder url = new StringBuilder(getContext().getBaseUrl()).append(getResourceRootURI());
        if (username != null) {
            url.append('/').append(ImRequestBodies.segment(username));
        }
        // Parts are appended unescaped, so the methods escape user-supplied parts such as a friend
        // name or message id with segment() before passing them.
        for (String part : parts) {
            url.append('/').append(part);
        }
        return url.toString();
    }

    private ChatRoomResponse send(String method, String url, Object payload, QueryWrapper params) {
        // A null payload gives a null body, which the GET and DELETE calls use.
        return getInvoker().sendRequest(method, url, ShareHeaderBuilder.baseHeaderWithToken(),
                ImRequestBodies.toBody(payload), params);
    }

    @Override
    public ChatRoomResponse createNewIMUserSingle(Object user) {
        return send("POST", url(null), user, null);
    }

    @Override
    public ChatRoomResponse createNewIMUserBatch(Object users) {
        // A String array or collection is sent as {"usernames": [...]}, a BodyWrapper as it is,
        // and any other object as its JSON form.
        return send("POST", url(null), users, null);
    }

    @Override
    public ChatRoomResponse getIMUsersByUserName(String username) {
        return send("GET", url(username), null, null);
    }

    @Override
    public ChatRoomResponse getIMUsersBatch(Long limit, String cursor) {
        // Paging goes in the query: limit caps the page size, and cursor continues from an earlier
        // page.
        return send("GET", url(null), null, QueryWrapper.create().setLimit(limit).setCursor(cursor));
    }

    @Override
    public ChatRoomResponse deleteIMUserByUserName(String username) {
        return send("DELETE", url(username), null, null);
    }

    /** A plain string is taken as the new password. */
    @Override
    public ChatRoomResponse modifyIMUserPasswordWithAdminToken(String username, Object newPassword) {
        Object body = newPassword instanceof String ? new PasswordBodyWrapper((String) newPassword) : newPassword;
        return send("PUT", url(username, "password"), body, null);
    }

    /** A plain string is taken as the new nickname. */
    @Override
    public ChatRoomResponse modifyIMUserNickNameWithAdminToken(String username, Object nickname) {
        Object body = nickname instanceof String ? new NicknameBodyWrapper((String) nickname) : nickname;
        // The nickname is changed with a PUT on the user URL itself, not on a sub-path as the
        // password is.
        return send("PUT", url(username), body, null);
    }

    @Override
    public ChatRoomResponse addFriendSingle(String username, String friendUsername) {
        return send("POST", url(username, "contacts", "users", ImRequestBodies.segment(friendUsername)), null, null);
    }

    @Override
    public ChatRoomResponse getBlackList(String username) {
        return send("GET", url(username, "blocks", "users"), null, null);
    }

    @Override
    public ChatRoomResponse addToBlackList(String username, String[] usernames) {
        // The array of names becomes {"usernames": [...]} through toBody.
        return send("POST", url(username, "blocks", "users"), usernames, null);
    }

    @Override
    public ChatRoomResponse removeFromBlackList(String username, String blockedUsername) {
        return send("DELETE", url(username, "blocks", "users", ImRequestBodies.segment(blockedUsername)), null, null);
    }

    @Override
    public ChatRoomResponse getIMUserStatus(String username) {
        return send("GET", url(username, "status"), null, null);
    }

    @Override
    public ChatRoomResponse getOfflineMsgCount(String username) {
        return send("GET", url(username, "offline_msg_count"), null, null);
    }

    @Override
    public ChatRoomResponse getSpecifiedOfflineMsgStatus(String username, String msgId) {
        return send("GET", url(username, "offline_msg_status", ImRequestBodies.segment(msgId)), null, null);
    }

    @Override
    public ChatRoomResponse deactivateIMUser(String username) {
        return send("POST", url(username, "deactivate"), null, null);
    }

    @Override
    public ChatRoomResponse activateIMUser(String username) {
        return send("POST", url(username, "activate"), null, null);
    }

    @Override
    public ChatRoomResponse disconnectIMUser(String username) {
        // Disconnecting is sent as a GET, not a POST.
        return send("GET", url(username, "disconnect"), null, null);
    }

    @Override
    public ChatRoomResponse getIMUserAllChatGroups(String username) {
        return send("GET", url(username, "joined_chatgroups"), null, null);
    }
}
