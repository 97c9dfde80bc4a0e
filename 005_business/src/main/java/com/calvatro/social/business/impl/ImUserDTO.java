package com.calvatro.social.business.impl;

/**
 * The IM user to register, as the IM user manager takes it.
 */
public class ImUserDTO extends UserBodyWrapper {

    public ImUserDTO(String username, String password, String nickname) {
        super(username, password, nickname);
    }
}
