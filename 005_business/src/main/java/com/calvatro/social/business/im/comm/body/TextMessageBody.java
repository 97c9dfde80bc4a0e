package com.calvatro.social.business.im.comm.body;

import com.calvatro.social.business.impl.MessageBody;

import java.util.Map;

/**
 * The text message body under the name the older IM managers use.
 */
public class TextMessageBody extends MessageBody {

    public TextMessageBody(String targetType, String[] targets, String from, Map<String, String> ext, String msg) {
        // Arguments pass straight to MessageBody in the same order.
        super(targetType, targets, from, ext, msg);
    }
}
