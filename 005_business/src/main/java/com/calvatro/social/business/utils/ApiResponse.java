package com.calvatro.social.business.utils;

import java.io.Serializable;

/**
 * Answer of the manage layer and the REST controllers: a status, a code, a message and the data.
 */
public class ApiResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each status pairs an HTTP-like status number with the code string the answer carries.
     */
    public enum Status {
        SUCCESS(200, "0"),
        BUSINESS_ERROR(400, "1"),
        ERROR(500, "-1");

        private final int status;
        private final String code;

        Status(int status, String code) {
            this.status = status;
            this.code = code;
        }

        public int getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }
    }

    private int status;
    private String code;
    private String message;
    private T data;
    /** The success flag when set apart from the status (e.g. an answer of SUCCESS status that says "no"). */
    private Boolean success;

    public ApiResponse() {
        // The no-argument answer is a success with no data and no message.
        this(Status.SUCCESS);
    }

    public ApiResponse(Status status) {
        this.status = status.getStatus();
        this.code = status.getCode();
    }

    public ApiResponse(Status status, T data) {
        this(status);
        this.data = data;
    }

    public ApiResponse(Status status, String message) {
        this(status);
        this.message = message;
    }

    /** An answer with a status that no Status names (e.g. the IM server's HTTP status) and its message. */
    public ApiResponse(Integer status, String message) {
        // A null status fails here on unboxing into the int field.
        this.status = status;
        // Only 200 maps to the SUCCESS code "0"; any other status becomes its own number as text,
        // e.g. 404 gives code "404".
        this.code = status == Status.SUCCESS.getStatus() ? Status.SUCCESS.getCode() : String.valueOf(status);
        this.message = message;
    }

    public ApiResponse(Status status, T data, String message) {
        this(status, data);
        this.message = message;
    }

    /** A successful answer with its data and message. */
    public ApiResponse(T data, String message) {
        this(Status.SUCCESS, data, message);
    }

    public ApiResponse(Status status, boolean success, T data, String message) {
        this(status, data, message);
        this.success = success;
    }

    public boolean isSuccess() {
        // An explicit success flag wins over the status; without one, only status 200 counts as
        // success, whatever the code says.
        return success != null ? success : status == Status.SUCCESS.getStatus();
    }

    public void setSuccess(boolean success) {
        this.success = success;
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
