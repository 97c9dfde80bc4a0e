package com.calvatro.social.business.impl;

/**
 * Hands out the IM REST APIs by name, each tied to the factory's base URL and invoker.
 */
public class ImClient {

    public static final String AUTH_TOKEN = "EasemobAuthToken";
    public static final String CHAT_ROOM = "EasemobChatRoom";
    public static final String SEND_MESSAGE = "EasemobSendMessage";
    public static final String IM_USERS = "EasemobIMUsers";
    public static final String CHAT_FILE = "EasemobChatFile";
    public static final String CHAT_MESSAGE = "EasemobChatMessage";

    private final ImClientFactory factory;

    ImClient(ImClientFactory factory) {
        this.factory = factory;
    }

    /**
     * A new API object for the name; an unknown name throws IllegalArgumentException.
     */
    public Object getApi(String name) {
        AbstractImFileApi api;
        if (AUTH_TOKEN.equals(name)) {
            api = new AuthTokenApiImpl();
        } else if (CHAT_ROOM.equals(name)) {
            api = new ChatRoomRestApi();
        } else if (SEND_MESSAGE.equals(name)) {
            api = new ImMessagesApi();
        } else if (IM_USERS.equals(name)) {
            api = new ImUsersRestApi();
        } else if (CHAT_FILE.equals(name)) {
            api = new ChatFileApi();
        } else if (CHAT_MESSAGE.equals(name)) {
            api = new ChatMessageExportClient();
        } else {
            throw new IllegalArgumentException("unknown IM API: " + name);
        }
        api.setContext(factory);
        api.setInvoker(factory.getInvoker());
        return api;
    }
}
