package ody.soa.social.response;

/**
 * Message center answer to a SMS send.
 */
public class SendSmsResponse extends MessageCenterResponse<SendSmsResponse> {

    /**
     * Stays 1 so existing serialized answers still deserialize.
     */
    private static final long serialVersionUID = 1L;

}
