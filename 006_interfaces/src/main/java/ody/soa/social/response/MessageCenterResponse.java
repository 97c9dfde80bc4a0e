package ody.soa.social.response;

import ody.soa.social.support.SocialSoaModel;

/**
 * Common answer of the message center's HTTP API: a status (200 when the call succeeded), a message and
 * the payload.
 */
public abstract class MessageCenterResponse<T extends MessageCenterResponse<T>> extends SocialSoaModel<T> {

    private static final long serialVersionUID = 1L;

    /** Status of a successful call. */
    public static final int STATUS_OK = 200;

    /**
     * Boxed, so a reply without a status leaves it null.
     */
    private Integer status;
    private String message;
    /**
     * Typed as Object, so callers must cast or convert it themselves.
     */
    private Object data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The payload the message center answered with, passed on as it came. */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** Whether the message center reported success. */
    public boolean isOk() {
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws NullPointerException; null counts as failure.
        return status != null && status == STATUS_OK;
    }
}
