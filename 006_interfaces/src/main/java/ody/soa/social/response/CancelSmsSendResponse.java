package ody.soa.social.response;

/**
 * Message center answer to a SMS send cancellation.
 */
public class CancelSmsSendResponse extends MessageCenterResponse<CancelSmsSendResponse> {

    /**
     * No fields of its own; read status, message and data from the parent and test with isOk().
     */
    private static final long serialVersionUID = 1L;

}
