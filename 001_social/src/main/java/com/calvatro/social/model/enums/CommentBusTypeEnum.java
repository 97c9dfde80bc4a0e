/*
 * Comment business types keyed by the codes 0, 1 and 2.
 */
package com.calvatro.social.model.enums;

/**
 * 描述: 评论业务类型
 */
public enum CommentBusTypeEnum {

    PRODUCT_COMMENT_BUSTYPE(0,""),MERCHANT_COMMENT_BUSTYPE(1,""),DISTRIBUTOR_COMMENT_BUSTYPE(2,"");

    private Integer type;
    private String desc;

    CommentBusTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Compares by calling equals on each constant's code, so a null argument falls through every
     * check and returns null, as does an unknown code such as 3.
     */
    public static CommentBusTypeEnum convert2BusTypeEnum(Integer type) {
        if (PRODUCT_COMMENT_BUSTYPE.getType().equals(type)) {
            return PRODUCT_COMMENT_BUSTYPE;
        } else if (MERCHANT_COMMENT_BUSTYPE.getType().equals(type)) {
            return MERCHANT_COMMENT_BUSTYPE;
        } else if (DISTRIBUTOR_COMMENT_BUSTYPE.getType().equals(type)) {
            return DISTRIBUTOR_COMMENT_BUSTYPE;
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
