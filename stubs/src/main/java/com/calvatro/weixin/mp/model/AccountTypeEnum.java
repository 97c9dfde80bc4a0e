// Stand-in for the WeChat client: the kinds of WeChat account a sign-in goes through.
package com.calvatro.weixin.mp.model;

public enum AccountTypeEnum {

    WECHAT_MP("1"),
    WECHAT_APP("2");

    private final String type;

    AccountTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** By type code or by name; null when none matches. */
    public static AccountTypeEnum valueOfType(String type) {
        if (type == null) {
            return null;
        }
        for (AccountTypeEnum value : values()) {
            if (value.type.equals(type) || value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return null;
    }
}
