/*
 * A JsonResult whose code comes from a ReturnCode. getCode turns it into a string and uses FAIL's
 * code when none is set. getMessage prefers an explicit message, then a success text for SUCCESS,
 * then getErrMsg.
 */
package com.calvatro.social.web;

/**
 * api返回值
 */
public class ApiOutputDTO<T> extends JsonResult {
    private ReturnCode code;

    /**
     * 重写code返回方式
     */
    @Override
    public String getCode() {
        // An unset code reports as FAIL's code.
        return String.valueOf(code==null?ReturnCode.FAIL.getCode():code.getCode());
    }

    public void setCode(ReturnCode code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        if(super.getMessage()!=null){
            return super.getMessage();
        }
        if(code!=null && code==ReturnCode.SUCCESS){
            return "操作成功";
        }
        return getErrMsg();
    }

    /**
     * 设置返回状态及数据
     */
    public void setData(ReturnCode code, T data) {
        this.code = code;
        this.setData(data);
    }
    public void setData(ReturnCode code, String msg, T data) {
        this.code = code;
        this.setMessage(msg);
        this.setData(data);
    }
}
