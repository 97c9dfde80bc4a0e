package ody.soa.social.response;

/**
 * Message center answer to a SMS batch results.
 */
public class QuerySmsBatchListResponse extends MessageCenterResponse<QuerySmsBatchListResponse> {

    /**
     * A new number would reject streams written with 1.
     */
    private static final long serialVersionUID = 1L;

}
