package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.ChatRoomAPI;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Chat rooms over the IM REST API: base URL + /chatrooms.
 */
public class ChatRoomRestApi extends AbstractImFileApi implements ChatRoomAPI {

    private static final String CHAT_ROOMS_PATH = "/chatrooms";

    @Override
    public String getResourceRootURI() {
        return CHAT_ROOMS_PATH;
    }

    private String url(String... segments) {
        StringBuilder url = new StringBuilder(getContext().getBaseUrl()).append(getResourceRootURI());
        for (String segment : segments) {
            url.append('/').append(segment);
        }
        return url.toString();
    }

    private ChatRoomResponse send(String method, String url, Object payload) {
        return getInvoker().sendRequest(method, url, ShareHeaderBuilder.baseHeaderWithToken(),
                ImRequestBodies.toBody(payload), null);
    }

    @Override
    public ChatRoomResponse createChatRoom(Object chatRoom) {
        return send("POST", url(), chatRoom);
    }

    @Override
    public ChatRoomResponse modifyChatRoom(String roomId, Object chatRoom) {
        return send("PUT", url(ImRequestBodies.segment(roomId)), chatRoom);
    }

    @Override
    public ChatRoomResponse deleteChatRoom(String roomId) {
        return send("DELETE", url(ImRequestBodies.segment(roomId)), null);
    }

    @Override
    public ChatRoomResponse getAllChatRooms() {
        return send("GET", url(), null);
    }

    @Override
    public ChatRoomResponse getChatRoomDetail(String roomId) {
        return send("GET", url(ImRequestBodies.segment(roomId)), null);
    }

    @Override
    public ChatRoomResponse addSingleUserToChatRoom(String roomId, String username) {
        return send("POST", url(ImRequestBodies.segment(roomId), "users", ImRequestBodies.segment(username)), null);
    }

    @Override
    public ChatRoomResponse addBatchUsersToChatRoom(String roomId, Object usernames) {
        return send("POST", url(ImRequestBodies.segment(roomId), "users"), usernames);
    }

    @Override
    public ChatRoomResponse removeSingleUserFromChatRoom(String roomId, String username) {
        return send("DELETE", url(ImRequestBodies.segment(roomId), "users", ImRequestBodies.segment(username)), null);
    }

    /**
     * The names go comma-separated in the path.
     */
    @Override
    public ChatRoomResponse removeBatchUsersFromChatRoom(String roomId, String[] usernames) {
        String names = usernames == null ? "" : Arrays.stream(usernames).map(ImRequestBodies::segment)
                .collect(Collectors.joining(","));
        return send("DELETE", url(ImRequestBodies.segment(roomId), "users", names), null);
    }
}
