/*
 * Serializable holder that pairs a source code string with an mpId; both fields stay null until
 * set, and neither is checked.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;

public class CountSoItemNumBySourceCodeDTO implements Serializable {
    private String sourceCode;
    private Long mpId;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
