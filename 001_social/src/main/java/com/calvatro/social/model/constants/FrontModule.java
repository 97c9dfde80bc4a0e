/*
 * Enumerates front-end modules, each pairing a two-digit code with a short name, which the type's
 * Javadoc says prefix cache keys and error codes.
 */
package com.calvatro.social.model.constants;

/**
 * 前台模块：缓存键与错误码的前缀
 */
public enum FrontModule {
    BASE("10", "base"),
    SOCIAL("11", "social"),
    PRODUCT("12", "product"),
    CHECKOUT("13", "checkout"),
    VIDEO_LIVE("14", "videoLive");

    private final String code;
    private final String name;

    FrontModule(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
