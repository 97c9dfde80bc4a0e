package com.calvatro.social.business.im.comm.body;

import com.calvatro.social.business.impl.ImUserDTOBatch;
import com.calvatro.social.business.impl.UserBodyWrapper;

import java.util.List;

/**
 * Several IM users to register, under the name the older IM managers use.
 */
public class IMUsersBody extends ImUserDTOBatch {

    public IMUsersBody(List<UserBodyWrapper> users) {
        // The list passes straight to ImUserDTOBatch; no users are added.
        super(users);
    }
}
