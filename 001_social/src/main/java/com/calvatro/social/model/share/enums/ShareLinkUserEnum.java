package com.calvatro.social.model.share.enums;

import java.util.Map;

/**
 * Link templates for shared pages; ${key} placeholders are filled by {@link #transLateUrl}.
 */
public enum ShareLinkUserEnum {

    SHARE_LEADERBOARD_LINKURL("/leaderboard.html?type=${type}&paramId=${paramId}&distributorId=${distributorId}&shareCode=${shareCode}");

    private final String linkUrl;

    ShareLinkUserEnum(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Replaces each ${key} with the non-blank value of the map ("itemid" fills ${mpId}), then drops
     * the parameters whose placeholder was not filled.
     */
    public static String transLateUrl(Map<String, ?> map, String url) {
        // A null or empty map, or a null url, returns url unchanged, with its placeholders left in
        // place.
        if (map == null || map.isEmpty() || url == null) {
            return url;
        }
        String result = url;
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            // A key of itemid, in any letter case, fills ${mpId} instead.
            if ("itemid".equalsIgnoreCase(key)) {
                key = "mpId";
            }
            // A null or blank value leaves its placeholder untouched, so the parameter is dropped
            // by the steps below.
            if (val != null && !val.trim().isEmpty()) {
                // String.replace swaps every occurrence and treats the key as literal text, not as
                // a regex.
                result = result.replace("${" + key + "}", val);
            }
        }
        // Removes each unfilled parameter after the first. For example, with only type=3 and
        // shareCode=ab, "?type=3&paramId=${paramId}&distributorId=${distributorId}&shareCode=ab"
        // becomes "?type=3&shareCode=ab". Only placeholders made of word characters are removed.
        result = result.replaceAll("&\\w+=\\$\\{\\w+\\}", "");
        // An unfilled first parameter leaves a bare "?", for example "?type=${type}&shareCode=ab"
        // becomes "?&shareCode=ab".
        result = result.replaceAll("\\?\\w+=\\$\\{\\w+\\}", "?");
        // Turns "?&shareCode=ab" into "?shareCode=ab". If nothing was filled, a trailing "?"
        // remains.
        result = result.replaceAll("\\?&", "?");
        return result;
    }
}
