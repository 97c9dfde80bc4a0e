/*
 * Request for sensitive-word checking: the input text and the match mode, both with
 * ApiModelProperty descriptions.
 */
package com.calvatro.social.model.dto.comment.input;

import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;

public class CommentWordInputDTO implements Serializable {
    private static final long serialVersionUID = 6366048081709599679L;
	
    @ApiModelProperty(desc = "输入文字")
    private String input;

    /**
     * Defaults to BREAK_ON_FIND, code 1 (the minimum-match rule in the description), when the
     * caller never sets a mode.
     */
    @ApiModelProperty(desc = "1：最小匹配规则，2：最大匹配规则")
    private SensitiveWordMatchType matchType = SensitiveWordMatchType.BREAK_ON_FIND;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public SensitiveWordMatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(SensitiveWordMatchType matchType) {
        this.matchType = matchType;
    }
}
