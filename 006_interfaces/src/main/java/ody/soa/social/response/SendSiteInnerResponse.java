package ody.soa.social.response;

/**
 * Message center answer to a in-site message send.
 */
public class SendSiteInnerResponse extends MessageCenterResponse<SendSiteInnerResponse> {

    /**
     * Must match on both ends for deserialization to work.
     */
    private static final long serialVersionUID = 1L;

}
