/*
 * Generic JSON envelope of a front API answer: a string code, a message, optional error text and
 * stack trace, and a typed data payload, set through plain accessors and serializable as a whole.
 */
package com.calvatro.social.web;

import java.io.Serializable;

/**
 * JSON answer of the front API: code ("0" is success), message, error message, stack trace and data.
 */
public class JsonResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private String errMsg;
    private String stackTrace;
    private T data;

    public JsonResult() {
    }

    /**
     * Leaves errMsg and stackTrace null; a failure answer sets them through their setters.
     */
    public JsonResult(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
