package ody.soa.social.response;

/**
 * Message center answer to a SMS detail.
 */
public class QuerySmsDetailResponse extends MessageCenterResponse<QuerySmsDetailResponse> {

    /**
     * Serialized forms depend on this staying 1.
     */
    private static final long serialVersionUID = 1L;

}
