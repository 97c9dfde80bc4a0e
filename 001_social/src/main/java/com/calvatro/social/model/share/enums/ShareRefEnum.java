package com.calvatro.social.model.share.enums;

/**
 * What a share code refers to (share_code.ref_type): 1 a distributor, 2 an order, 3 a user.
 */
public enum ShareRefEnum {

    SHARE_REF_DIST(1, "分销商"),
    SHARE_REF_ORDER(2, "订单"),
    SHARE_REF_USER(3, "用户");

    /**
     * refType is the stored number. getName() returns the label, not Enum.name().
     */
    private final Integer refType;
    private final String name;

    ShareRefEnum(Integer refType, String name) {
        this.refType = refType;
        this.name = name;
    }

    public Integer getRefType() {
        return refType;
    }

    public String getName() {
        return name;
    }
}
