/*
 * Holds a status, code, message and data, taking the status and the default code from an
 * ApiResponse.Status. Unlike ApiResponse, it has no separate success flag, so success always
 * follows the numeric status.
 */
package com.calvatro.social.business.utils;

import java.io.Serializable;

/**
 * Answer of the device and message controllers: the status of ApiResponse, a code, a message and the data.
 */
public class ApiResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;
    private String code;
    private String message;
    private T data;

    public ApiResult() {
        // The cast picks the (Status, T) constructor over (Status, String). The default answer is
        // SUCCESS with status 200, code "0" and no data.
        this(ApiResponse.Status.SUCCESS, (T) null);
    }

    public ApiResult(ApiResponse.Status status, T data) {
        this.status = status.getStatus();
        this.code = status.getCode();
        this.data = data;
    }

    public ApiResult(ApiResponse.Status status, String code, String message) {
        this.status = status.getStatus();
        // A null or empty code falls back to the status's own code. For example, BUSINESS_ERROR
        // with "" gives code "1".
        this.code = code == null || code.isEmpty() ? status.getCode() : code;
        this.message = message;
    }

    public boolean isSuccess() {
        // Only status 200 counts as success, and setCode alone never changes this.
        return status == ApiResponse.Status.SUCCESS.getStatus();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
