package com.calvatro.social.business.impl;

/**
 * The token holder that AccessTokenThread builds: the plain holder AccessTokenImpl under this name.
 */
public class AccessToken extends AccessTokenImpl {
}
