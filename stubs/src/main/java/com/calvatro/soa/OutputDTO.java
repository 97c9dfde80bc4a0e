// Stand-in for the platform's SOA response envelope: success flag, code, message and data.
package com.calvatro.soa;

import java.io.Serializable;

public class OutputDTO<T> implements Serializable {

    public static final String SUCCESS_CODE = "0";
    public static final String ERROR_CODE = "-1";

    private boolean serviceSucceed = true;
    private String code = SUCCESS_CODE;
    private String errorMessage;
    private String successMsg;
    private Boolean flag;
    private T data;

    public OutputDTO() {
    }

    public OutputDTO(boolean serviceSucceed, String code, String errorMessage, T data) {
        this.serviceSucceed = serviceSucceed;
        this.code = code;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public boolean isServiceSucceed() {
        return serviceSucceed;
    }

    public void setServiceSucceed(boolean serviceSucceed) {
        this.serviceSucceed = serviceSucceed;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
