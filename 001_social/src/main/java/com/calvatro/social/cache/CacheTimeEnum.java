/*
 * Fixed cache lifetimes kept as whole minutes, readable either as minutes or converted to seconds.
 */
package com.calvatro.social.cache;

import java.util.concurrent.TimeUnit;

/**
 * Standard cache lifetimes, in minutes.
 */
public enum CacheTimeEnum {
    SMALL(1),
    SHORT(5),
    NORMAL(30),
    LONG(120);

    private final int minutes;

    CacheTimeEnum(int minutes) {
        this.minutes = minutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public long getSeconds() {
        // The conversion is exact, e.g. LONG's 120 minutes give 7200 seconds.
        return TimeUnit.MINUTES.toSeconds(minutes);
    }
}
