/*
 * Holds the process's one shared IM connection setup. create() checks the settings, builds the
 * base URL and picks the invoker, build() hands out ImClient objects bound to this factory, and
 * getToken() fetches the admin token on demand and caches it. Each instance method is synchronized
 * on the single instance, so a token refresh and a reconfiguration cannot interleave. create()
 * must run before build(), and getToken() returns null until it has.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.business.im.api.RestAPIInvoker;
import com.calvatro.social.business.utils.IMConfig;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The one IM connection of the process: base URL (im.api.protocal://host/org/app), the HTTP
 * invoker named by im.app.imp.lib, and the admin token, fetched with the client credentials and
 * kept until it expires.
 */
public class ImClientFactory {

    /** The settings come from the IMConfig object handed to create(). */
    public static final String MODE_CLASS = "CLASS";
    /**
     * This is the only HTTP library name createInvoker accepts. It is compared case-insensitively
     * after trimming, and a blank name selects it too.
     */
    public static final String LIB_HTTPCLIENT = "httpclient";

    private static final Logger LOGGER = LoggerFactory.getLogger(ImClientFactory.class);
    /**
     * The instance is created eagerly and is always the same one, so every caller of getInstance()
     * shares its settings, invoker and token.
     */
    private static final ImClientFactory INSTANCE = new ImClientFactory();
    /** The token is renewed this long before the expiry the server gave. */
    private static final long TOKEN_MARGIN_MS = 60_000L;

    private IMConfig config;
    private String baseUrl;
    private RestAPIInvoker invoker;
    private String token;
    /**
     * Epoch milliseconds after which the cached token is fetched again. A value of 0 with a null
     * token means nothing is cached.
     */
    private long tokenExpiresAt;

    public static ImClientFactory getInstance() {
        return INSTANCE;
    }

    public synchronized ImClientFactory create(String mode, IMConfig imConfig) {
        if (!MODE_CLASS.equals(mode)) {
            throw new IllegalArgumentException("unsupported IM settings mode: " + mode);
        }
        if (imConfig == null) {
            throw new IllegalArgumentException("IM settings are missing");
        }
        String url = buildBaseUrl(imConfig);
        // A different base URL (host, org or app) drops the cached token. The same URL keeps it,
        // even if other settings such as the client credentials changed.
        if (!url.equals(baseUrl)) {
            token = null;
            tokenExpiresAt = 0L;
        }
        this.config = imConfig;
        this.baseUrl = url;
        // The invoker is made only once, so a later create() with another im.app.imp.lib keeps the
        // first invoker.
        if (invoker == null) {
            invoker = createInvoker(imConfig.getImpLib());
        }
        return this;
    }

    public synchronized ImClient build() {
        if (config == null) {
            throw new IllegalStateException("IM client not set up: call create() first");
        }
        return new ImClient(this);
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized RestAPIInvoker getInvoker() {
        return invoker;
    }

    /**
     * The admin token, or null when the client is not set up or the server gave none.
     */
    public synchronized String getToken() {
        if (config == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        // The cached token is reused only while strictly before its expiry. At or after it, a new
        // one is requested.
        if (token != null && now < tokenExpiresAt) {
            return token;
        }
        // The token request runs through the same invoker, with this factory as context, just like
        // the APIs ImClient hands out.
        AuthTokenApiImpl api = new AuthTokenApiImpl();
        api.setContext(this);
        api.setInvoker(invoker);
        Object result = api.getAuthToken(config.getClientId(), config.getClientSecret());
        ChatRoomResponse response = result instanceof ChatRoomResponse ? (ChatRoomResponse) result : null;
        // A missing response, a status other than 200 or an empty body caches nothing, so the next
        // call tries again.
        if (response == null || response.getResponseStatus() == null || response.getResponseStatus() != 200
                || response.getBody() == null) {
            LOGGER.warn("IM token request failed: status={} messages={}",
                    response == null ? null : response.getResponseStatus(), response == null ? null : response.getMessages());
            return null;
        }
        JSONObject body = JSON.parseObject(response.getBody().toString());
        String accessToken = body.getString("access_token");
        if (StringUtils.isBlank(accessToken)) {
            LOGGER.warn("IM token answer holds no access_token");
            return null;
        }
        Long expiresIn = body.getLong("expires_in");
        token = accessToken;
        // For example, expires_in 7200 gives 7,200,000 - 60,000 = 7,140,000 ms from now. An
        // expires_in of 60 or less, or a missing one, sets the expiry to now, so the token serves
        // this call only.
        tokenExpiresAt = expiresIn == null ? now : now + Math.max(0L, expiresIn * 1000L - TOKEN_MARGIN_MS);
        return token;
    }

    static String buildBaseUrl(IMConfig imConfig) {
        // The protocol defaults to http. The host is trimmed and loses one trailing slash. A blank
        // org or app still writes its slash, which leaves an empty path segment.
        String protocol = StringUtils.defaultIfBlank(imConfig.getProtocal(), "http");
        String host = StringUtils.removeEnd(StringUtils.trimToEmpty(imConfig.getHost()), "/");
        if (host.isEmpty()) {
            throw new IllegalArgumentException("IM host (im.api.host) is not set");
        }
        return protocol + "://" + host + "/" + StringUtils.trimToEmpty(imConfig.getOrg()) + "/"
                + StringUtils.trimToEmpty(imConfig.getApp());
    }

    private static RestAPIInvoker createInvoker(String impLib) {
        // A null, empty or whitespace-only im.app.imp.lib selects the HttpClient invoker, and any
        // other name throws.
        if (StringUtils.isBlank(impLib) || LIB_HTTPCLIENT.equalsIgnoreCase(impLib.trim())) {
            return new HttpClientRestAPIInvoker();
        }
        throw new IllegalArgumentException("unsupported IM HTTP library (im.app.imp.lib): " + impLib);
    }
}
