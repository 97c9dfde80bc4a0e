/*
 * Serializable value object that declares no fields of its own.
 */
package com.calvatro.social.model.im.vo;

import java.io.Serializable;

public class ChatRoomDeleteVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
