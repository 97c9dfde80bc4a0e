/*
 * Fixed set of numeric answer codes, each with a Chinese description, exposed both as an int and
 * as the string form JsonResult's code field holds.
 */
package com.calvatro.social.web;

/**
 * Result codes of the front API answers (JsonResult / ApiOutputDTO).
 */
public enum ReturnCode {
    SUCCESS(0, "成功"),
    FAIL(1, "失败"),
    ERROR_PARAM(-1, "参数错误"),
    RESULT_CODE_NOT_LOGIN(99, "用户未登录"),
    RESULT_CODE_EMPTY_MOBILE(98, "用户未绑定手机号"),
    RESULT_CODE_UNAUTHORIZED(97, "未授权访问");

    private final int code;
    private final String desc;

    ReturnCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    /**
     * SUCCESS gives "0", the string JsonResult treats as success.
     */
    public String getCodeStr() {
        return String.valueOf(code);
    }

    public String getDesc() {
        return desc;
    }
}
