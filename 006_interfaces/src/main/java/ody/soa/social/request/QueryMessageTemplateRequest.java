package ody.soa.social.request;

import ody.soa.social.support.SocialSoaModel;

/**
 * Payload of the message center HTTP API (paged template query; the auth fields travel in the URL); appId, timestamp and sign are filled in by the business
 * service before posting.
 */
public class QueryMessageTemplateRequest extends SocialSoaModel<QueryMessageTemplateRequest> {

    private static final long serialVersionUID = 1L;

}
