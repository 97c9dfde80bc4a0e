package ody.soa.social.response;

/**
 * Message center answer to a template removal.
 */
public class RemoveInnerTemplateResponse extends MessageCenterResponse<RemoveInnerTemplateResponse> {

    /**
     * Changing it breaks deserialization of objects written with 1.
     */
    private static final long serialVersionUID = 1L;

}
