package ody.soa.social.response;

/**
 * Message center answer to a template detail.
 */
public class QueryInnerTemplateDetailResponse extends MessageCenterResponse<QueryInnerTemplateDetailResponse> {

    /**
     * Both ends must agree on this number to deserialize.
     */
    private static final long serialVersionUID = 1L;

}
