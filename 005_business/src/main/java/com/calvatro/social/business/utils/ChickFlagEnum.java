package com.calvatro.social.business.utils;

/**
 * Review state of a product comment (check_flag), with the codes of CommentCheckFlagEnum.
 */
public enum ChickFlagEnum {
    NEEDCHICK(1, "待审核"),
    CHICKPASSED(2, "审核通过"),
    NOTCHICKPASSED(3, "审核不通过"),
    SYSPASS(0, "系统审核通过");

    private final Integer code;
    private final String desc;

    ChickFlagEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** Whether a comment in this review state counts in the product's rating (passed by a person or the system). */
    public static boolean isCountIntComment(Integer checkFlag) {
        // Only codes 2 and 0 count; pending (1), rejected (3) and null give false, and calling
        // equals on the constant keeps a null flag from throwing.
        return CHICKPASSED.code.equals(checkFlag) || SYSPASS.code.equals(checkFlag);
    }
}
