/*
 * Lists six feedback categories, each with a fixed integer code from 1 to 6 and a display label;
 * getCode gives the number that is stored or sent.
 */
package com.calvatro.social.business.utils;

/**
 * Kind of a complaint or feedback.
 */
public enum ReferenceTypeEnum {
    GONGNENGJIANYI(1, "功能建议"),
    YEMIANYIJIAN(2, "页面意见"),
    CAOZUOYIJIAN(3, "操作意见"),
    CHANPINGYIJIAN(4, "产品意见"),
    TOUSUWEIQUAN(5, "投诉维权"),
    QITA(6, "其他");

    private final Integer code;
    private final String desc;

    ReferenceTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
