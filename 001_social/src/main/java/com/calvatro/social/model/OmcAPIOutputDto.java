/*
 * Serializable response envelope: an untyped data payload plus an errorCode and errorMsg pair, in
 * the same shape as OpenAPIOutputDto.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class OmcAPIOutputDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Object, so readers must cast or convert the payload themselves.
     */
    private Object data;
    private String errorCode;
    private String errorMsg;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
