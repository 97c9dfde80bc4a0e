/*
 * Fetches an access token by POSTing client credentials to the token resource. The base URL comes
 * from the inherited context, and the inherited invoker sends the request.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.im.api.AuthTokenAPI;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

public class AuthTokenApiImpl extends AbstractImFileApi implements AuthTokenAPI {

    public static final String AUTH_TOKEN_PATH = "/token";

    @Override
    public String getResourceRootURI() {
        return AUTH_TOKEN_PATH;
    }

    @Override
    public Object getAuthToken(String clientId, String clientSecret) {
        // The target is the context's base URL with /token appended.
        String url = getContext().getBaseUrl() + getResourceRootURI();
        BodyWrapper body = new ClientCredentialsBody(clientId, clientSecret);
        RequestHeaders header = ShareHeaderBuilder.baseHeader();
        return getInvoker().sendRequest("POST", url, header, body, null);
    }
}
