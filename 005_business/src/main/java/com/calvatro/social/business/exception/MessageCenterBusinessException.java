package com.calvatro.social.business.exception;

/**
 * The message center answered a call with a status other than success: carries that status and message.
 */
public class MessageCenterBusinessException extends BusinessException {

    private static final long serialVersionUID = 1L;

    private final Integer status;

    public MessageCenterBusinessException(Integer status, String msg) {
        // The code is the status as text; a null status gives "null".
        super(String.valueOf(status), msg);
        this.status = status;
    }

    public static MessageCenterBusinessException errorOf(Integer status, String msg) {
        return new MessageCenterBusinessException(status, msg);
    }

    public Integer getStatus() {
        return status;
    }
}
