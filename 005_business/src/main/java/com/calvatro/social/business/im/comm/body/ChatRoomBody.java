package com.calvatro.social.business.im.comm.body;

import com.calvatro.social.business.impl.ChatGroupBody;

/**
 * The chat room body under the name the older IM managers use.
 */
public class ChatRoomBody extends ChatGroupBody {

    public ChatRoomBody(String name, String desc, Long maxUsers, String owner, String[] members) {
        // Arguments pass straight to ChatGroupBody; nothing is added.
        super(name, desc, maxUsers, owner, members);
    }
}
