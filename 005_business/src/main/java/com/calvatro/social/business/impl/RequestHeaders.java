package com.calvatro.social.business.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * HTTP headers of one IM REST call, built by chained calls.
 */
public class RequestHeaders {

    /**
     * Insertion order is kept; a repeated name replaces the value but keeps its first position.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public static RequestHeaders create() {
        return new RequestHeaders();
    }

    public RequestHeaders addHeader(String name, String value) {
        // A blank name or a null value is dropped without error; an empty value is kept.
        if (StringUtils.isNotBlank(name) && value != null) {
            headers.put(name, value);
        }
        return this;
    }

    /** JSON in, JSON out. */
    public RequestHeaders withDefaults() {
        return addHeader("Content-Type", "application/json").addHeader("Accept", "application/json");
    }

    /** Bearer token; a blank token (none could be fetched) adds nothing. */
    public RequestHeaders withToken(String token) {
        if (StringUtils.isBlank(token)) {
            return this;
        }
        return addHeader("Authorization", "Bearer " + token);
    }

    /** Upload: the file is stored with access restricted to holders of its share secret. */
    public RequestHeaders withTokenDefaults() {
        return addHeader("restrict-access", "true");
    }

    /** Download: binary content. */
    public RequestHeaders withShareDefaults() {
        // Called after withDefaults this replaces the JSON Accept value; if withDefaults comes
        // later, Accept is set back to JSON.
        return addHeader("Accept", "application/octet-stream");
    }

    public RequestHeaders withShareSecret(String shareSecret) {
        if (StringUtils.isBlank(shareSecret)) {
            return this;
        }
        return addHeader("share-secret", shareSecret);
    }

    public RequestHeaders withThumbnail() {
        return addHeader("thumbnail", "true");
    }

    public Map<String, String> getHeaders() {
        // Read-only view, so headers added later through the chain still show.
        return Collections.unmodifiableMap(headers);
    }

    /** The token is left out, so headers can be logged. */
    @Override
    public String toString() {
        Map<String, String> shown = new LinkedHashMap<>(headers);
        // Only the exact key "Authorization", as withToken writes it, is masked; keys are
        // case-sensitive.
        shown.computeIfPresent("Authorization", (k, v) -> "Bearer ***");
        return shown.toString();
    }
}
