/*
 * Serializable result holding data, errorMsg and success, all three as strings.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class OmcReturnModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The payload is kept as text, and any structure in it is left to the reader.
     */
    private String data;
    private String errorMsg;
    /**
     * A String rather than a boolean; this class neither parses nor checks its value.
     */
    private String success;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
