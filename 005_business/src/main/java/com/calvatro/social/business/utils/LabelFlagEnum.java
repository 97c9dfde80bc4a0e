/*
 * Lists review filter labels with numeric codes and maps a numeric rating to the positive,
 * moderate or negative label code.
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.utils.I18nUtils;

public enum LabelFlagEnum {
    ALL(0,"全部"),
    POSITIVE(1,"好评"),
    MODERATE(2,"中评"),
    NEGATIVE(3,"差评"),
    POSITIVERATE(4,"好评率"),
    NEWEST(5,"最新"),
    ISADD(6,"追评"),
    HASPIC(7,"有图");

    LabelFlagEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private Integer code;
    private String desc;

    public Integer getCode() {
        return code;
    }

    /**
     * Setters change the enum constant itself, which every user of it in the JVM shares.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDesc() {
        // The stored Chinese text is passed to I18nUtils.translate on every call.
        return I18nUtils.translate(desc);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Null gives 0, the ALL code; 4 or more gives 1, exactly 3 gives 2, and 2 or less gives 3, so
     * a rating of 5 maps to POSITIVE's 1 and 0 maps to NEGATIVE's 3.
     */
    public static Integer getRateFlag(Integer rate){
        Integer rateFlag = new Integer(0);
        if(null == rate){
            return rateFlag;
        }
        if(rate >= 4){
            rateFlag = POSITIVE.getCode();
        }else if (rate == 3){
            rateFlag = MODERATE.getCode();
        }else if(rate <= 2){
            rateFlag = NEGATIVE.getCode();
        }
        return rateFlag;
    }
}
