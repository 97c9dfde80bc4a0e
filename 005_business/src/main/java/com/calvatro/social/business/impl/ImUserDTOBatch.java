package com.calvatro.social.business.impl;

import java.util.List;

/**
 * Several IM users to register in one call (a JSON array of user bodies).
 */
public class ImUserDTOBatch extends UserListBodyWrapper {

    public ImUserDTOBatch(List<UserBodyWrapper> users) {
        super(users);
    }
}
