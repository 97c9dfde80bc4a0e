package com.calvatro.social.business.write.manage.impl;

import com.calvatro.social.business.impl.AccessTokenImpl;

/**
 * The token holder that TokenThread builds: the plain holder of business.impl under this package's name.
 */
public class AccessToken extends AccessTokenImpl {
}
