package com.calvatro.social.business.im.comm.body;

import com.calvatro.social.business.impl.ImUserDTO;

/**
 * The IM user to register, under the name the older IM managers use.
 */
public class IMUserBody extends ImUserDTO {

    public IMUserBody(String username, String password, String nickname) {
        // Arguments pass straight to ImUserDTO in the same order.
        super(username, password, nickname);
    }
}
