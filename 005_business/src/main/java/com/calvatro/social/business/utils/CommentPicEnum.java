package com.calvatro.social.business.utils;

/**
 * Whether a product comment carries pictures (has_pic).
 */
public enum CommentPicEnum {
    NOTHISPIC(0, "无图"),
    HISPIC(1, "有图");

    private final int code;
    private final String desc;

    CommentPicEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The has_pic code for a comment with the given number of pictures. */
    public static int convert2Code(int picCount) {
        // Any positive count gives 1; zero or a negative count gives 0, e.g. 3 pictures gives
        // HISPIC.
        return picCount > 0 ? HISPIC.code : NOTHISPIC.code;
    }
}
