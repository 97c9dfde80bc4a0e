package com.calvatro.social.business.remote.jsoncall;

/**
 * The other services a remote call goes to, with the version and timeouts (ms) a call takes by default.
 */
public enum DomainEnum {
    /**
     * Every entry takes 5000 ms as timeout and 3000 ms as read timeout, so the read limit is
     * always the shorter one.
     */
    PRODUCT("product", "1.0", 5000L, 3000L),
    STOCK("stock", "1.0", 5000L, 3000L),
    PRICE("price", "1.0", 5000L, 3000L),
    OSC("osc", "1.0", 5000L, 3000L);

    private final String domain;
    private final String serviceVersion;
    /**
     * Boxed Long values, unboxed by callers that need a number.
     */
    private final Long timeout;
    private final Long readTimeout;

    DomainEnum(String domain, String serviceVersion, Long timeout, Long readTimeout) {
        this.domain = domain;
        this.serviceVersion = serviceVersion;
        this.timeout = timeout;
        this.readTimeout = readTimeout;
    }

    public String getDomain() {
        return domain;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public Long getTimeout() {
        return timeout;
    }

    public Long getReadTimeout() {
        return readTimeout;
    }
}
