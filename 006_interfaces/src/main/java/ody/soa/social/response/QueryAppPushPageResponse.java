package ody.soa.social.response;

/**
 * Message center answer to a app push page.
 */
public class QueryAppPushPageResponse extends MessageCenterResponse<QueryAppPushPageResponse> {

    /**
     * Changing this number breaks reading objects serialized with 1.
     */
    private static final long serialVersionUID = 1L;

}
