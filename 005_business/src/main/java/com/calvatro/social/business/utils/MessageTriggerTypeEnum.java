package com.calvatro.social.business.utils;

/**
 * How a message was triggered: by an event (automatic) or by hand.
 */
public enum MessageTriggerTypeEnum {
    /**
     * Code 0 is a message sent by hand, 1 one triggered automatically; stored values match these
     * codes.
     */
    Handle(0, "手动"),
    Auto(1, "自动");

    private final Integer code;
    private final String desc;

    MessageTriggerTypeEnum(Integer code, String desc) {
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
