// Replacement for the platform's web result: a code ("0" = success) and a message.
package com.calvatro.project.model.vo;

import java.io.Serializable;

public class Result implements Serializable {
    public static final String SUCCESS_CODE = "0";
    public static final Result OK = new Result(SUCCESS_CODE, "success");

    private String code = SUCCESS_CODE;
    private String message = "success";

    public Result() {
    }

    public Result(String code, String message) {
        this.code = code;
        this.message = message;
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
}
