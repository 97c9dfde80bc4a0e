/*
 * Kinds of item a comment belongs to, with codes 0, 1 and 2.
 */
package com.calvatro.social.model.enums;

/**
 * 描述: 评论商品类型
 */
public enum CommentTypeEnum {

    PRODUCT(0,""),SHOP(1,""),STORE(2,"");

    private Integer type;
    private String desc;

    CommentTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Compares using each constant's equals, so a null argument is handled and, like an unknown
     * code such as 7, yields null.
     */
    public static CommentTypeEnum convert2Enum(Integer type) {
        if (PRODUCT.getType().equals(type)) {
            return PRODUCT;
        } else if (SHOP.getType().equals(type)) {
            return SHOP;
        } else if (STORE.getType().equals(type)) {
            return STORE;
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
