/*
 * Maps distributor type codes 1 to 3 to their Chinese descriptions.
 */
package com.calvatro.social.model.remote.enums;

public enum DistributorTypeEnum {
    USER(1, "普通会员"),
    DISTRIBUTOR(2, "分销商"),
    SPOKESMAN(3, "代言人");

    private String desc;
    private Integer code;

    DistributorTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null input returns null and an unmatched code returns the empty string, so callers can tell
     * the two apart. Example: 2 returns the DISTRIBUTOR description.
     */
    public static String getDesc(Integer number) {
        if (number == null) {
            return null;
        }
        for (DistributorTypeEnum plat : DistributorTypeEnum.values()) {
            if (plat.getCode().equals(number)) {
                return plat.getDesc();
            }
        }
        return "";
    }

}
