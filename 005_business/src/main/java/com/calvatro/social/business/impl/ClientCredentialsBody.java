/*
 * Holds the grant type, client id and secret of an OAuth 2.0 client-credentials token request and
 * renders them as a JSON object for the BodyWrapper caller.
 */
package com.calvatro.social.business.impl;

import com.fasterxml.jackson.databind.node.ContainerNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.calvatro.social.business.im.comm.wrapper.BodyWrapper;

import org.apache.commons.lang3.StringUtils;

public class ClientCredentialsBody implements BodyWrapper {

    /**
     * Defaults to the client-credentials grant; the setter can replace it.
     */
    private String grantType = "client_credentials";

    private String clientId;

    private String clientSecret;

    public ClientCredentialsBody(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    @Override
    public ContainerNode<?> getBody() {
        // The field names become the snake_case keys grant_type, client_id and client_secret.
        return JsonNodeFactory.instance.objectNode().put("grant_type", grantType)
                .put("client_id", clientId)
                .put("client_secret", clientSecret);
    }

    @Override
    public Boolean validate() {
        // Only the id and secret are checked; grantType is sent as it stands.
        return StringUtils.isNotBlank(clientId) && StringUtils.isNotBlank(clientSecret);
    }
}
