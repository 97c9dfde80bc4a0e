/*
 * Lists the reasons a combo offer is not yet in effect, each constant pairing a numeric code from
 * 1 to 10 with a Chinese message that getStatus and getStatusStr return. Nothing here looks a
 * constant up by its code, so mapping a stored number back to a reason is left to callers.
 */
package com.calvatro.social.model.remote.promotion.dict;

/**
 * 组合优惠暂未生效原因
 */
public enum ComboOfferNotEffectiveReasonEmun {

        /**
         * 促销已失效，
         */
        STATUS_INVALID(1,"促销已失效"),
        /**
         * 活动对象不匹配
         */
        CHECK_ACTIVITIOBJ_FALSE(2,"活动对象不匹配"),
        /**
         * sku效验不通过
         */
        CHECK_SKUPROMOTION_FALSE(3,"sku效验不通过"),
        /**
         * 选择商品超过套餐选择范围
         */
        CHECK_PACKAGE_MP(4,"选择商品超过套餐选择范围"),
        /**
         * 主品选择数与门槛不一致
         */
        CHECK_MAIN_MP_NUM(5,"主品选择数与门槛不一致"),
        /**
         * 没有找到促销规则
         */
        CHECK_PROMOTION_RULE(6,"没有找到促销规则"),
        /**
         * 套餐实际选品数小于门槛限制
         */
        CHECK_MP_NUM(7,"套餐实际选品数小于门槛限制"),

        /**
         * 商品数量已超过套餐总限量
         */
        CHECK_LIMIT_NUM(8,"商品数量已超过套餐总限量"),

        /**
         * 商品数量已超过套餐个人总限量
         */
        CHECK_INDIVIDUAL_LIMIT(9,"商品数量已超过套餐个人总限量"),

        /**
         * 没有从套餐中找到商品
         */
        NOT_FUND_MPID_FROM_PROMOTIONID(10,"没有从套餐中找到商品")

    ;




    /**
     * Each code equals the constant's declared position plus one; for example CHECK_MP_NUM is
     * seventh and carries 7.
     */
    private Integer status;

    private String statusStr;

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    ComboOfferNotEffectiveReasonEmun(Integer status, String statusStr) {
        this.status = status;
        this.statusStr = statusStr;
    }
}
