/*
 * Two-state status with integer codes 0 (Frozen) and 1 (Normal), plus static helpers that turn a
 * boolean into a code and a code into its description.
 */
package com.calvatro.social.model.remote.enums;

/**
 * @ClassName BaseStatusEnum
 */
public enum BaseStatusEnum {
    /**
     * 禁用
     */
    Frozen(0, "冻结"),
    /**
     * 启用
     */
    Normal(1, "正常");

    BaseStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private String desc;

    private Integer code;

    public Integer getCode() {
        return code;
    }
    /**
     * Maps true to 1 and false to 0, the codes of Normal and Frozen, without looking up the
     * constants.
     */
    public static Integer getCode(boolean value) {
        if(value){
            return 1;
        }else {
            return 0;
        }
    }



    public String getDesc() {
        return desc;
    }

    /**
     * Null gives null, and a code matching no constant gives an empty string; getDesc(1) returns
     * Normal's description.
     */
    public static String getDesc(Integer number) {
        if(number==null){
            return null;
        }
        for (BaseStatusEnum plat : BaseStatusEnum.values()) {
            if (plat.getCode().equals(number)) {
                return plat.getDesc();
            }
        }
        return "";
    }

}
