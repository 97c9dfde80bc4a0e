/*
 * Lists the two sensitive-word match modes; getMatchType returns 1 for BREAK_ON_FIND and 2 for
 * FIND_ALL.
 */
package com.calvatro.social.model.dto.comment.input;

public enum SensitiveWordMatchType {
    BREAK_ON_FIND(1),

    FIND_ALL(2);

    private Integer matchType;

    SensitiveWordMatchType() {
    }

    SensitiveWordMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public Integer getMatchType() {
        return matchType;
    }
}
