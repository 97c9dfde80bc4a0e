package com.calvatro.social.business.remote;

/**
 * Gives the WeChat access token of the current company (bean "oscRemoteServiceSocial").
 */
public interface OscRemoteServiceSocial {

    /** The access token; fresh asks for a new one where the provider can. */
    String getAccessToken(Integer fresh);
}
