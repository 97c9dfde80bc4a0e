package ody.soa.social.response;

/**
 * Message center answer to a app push send.
 */
public class SendAppPushResponse extends MessageCenterResponse<SendAppPushResponse> {

    /**
     * Serialized objects carry this number; keep it at 1.
     */
    private static final long serialVersionUID = 1L;

}
