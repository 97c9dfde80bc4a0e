package ody.soa.social.response;

/**
 * Message center answer to a template page.
 */
public class QueryMessageTemplatePageResponse extends MessageCenterResponse<QueryMessageTemplatePageResponse> {

    /**
     * Held at 1 so serialized answers stay readable.
     */
    private static final long serialVersionUID = 1L;

}
