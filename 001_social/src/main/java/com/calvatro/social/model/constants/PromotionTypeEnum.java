/*
 * Enumerates promotion types, each as a numeric type plus a display name.
 */
package com.calvatro.social.model.constants;

/**
 * 促销类型：拼团 2000（前台单拼 2001、多拼 2002），砍价 3001
 */
public enum PromotionTypeEnum {
    PIN_TUAN(2000, "拼团"),
    FRONT_DAN_PIN(2001, "单拼"),
    FRONT_DUO_PIN(2002, "多拼"),
    KAN_JIA(3001, "砍价"),
    /**
     * Shares type 3001 with KAN_JIA, so a search by type value finds whichever constant it checks
     * first.
     */
    FRONT_KAN_JIA(3001, "砍价");

    private final Integer type;
    private final String name;

    PromotionTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
