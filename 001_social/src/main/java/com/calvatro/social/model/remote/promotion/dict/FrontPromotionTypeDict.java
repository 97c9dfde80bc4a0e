/*
 * Maps a promotion's back-end type, condition type and content type to one integer promotion type
 * for the front end, and holds those integers as constants. getFrontPromotionType first branches
 * on promType, compared against getType() of the PromotionType constants, then narrows by
 * contentType or conditionType depending on the branch. Seckill, flash purchase, pre-sale, panic
 * buy, cut price and free order ignore both other arguments. A null promType, and any combination
 * it does not recognise, yields null. Several constants, such as the groupon, coupon, gift card
 * and full-payment pre-sale values, are never produced by this method.
 */
package com.calvatro.social.model.remote.promotion.dict;

public class FrontPromotionTypeDict {
    /**
     * The only negative code; getFrontPromotionType never returns it.
     */
    public static final int PROMOTION_GIFT_TYPE = -1;
    /**
     * Single-product codes 1, 7 and 8 are what contentType 1, 2 and 3 of a SINGLE promotion map
     * to.
     */
    public static final int PROMOTION_CONTENTTYPE_SINGLE_PRICE = 1;
    public static final int PROMOTION_CONTENTTYPE_SINGLE_DISCOUNT = 7;
    public static final int PROMOTION_CONTENTTYPE_SINGLE_REDUCT_PRICE = 8;
    /**
     * Full-quota and full-number promotions follow one pattern: contentType 2 gives the discount
     * code and 3 the price-reduction code, so FULL_NUM with contentType 3 yields 1004.
     */
    public static final int PROMOTION_FULL_DISCOUNT = 1001;
    public static final int PROMOTION_FULL_REDUCT_PRICE = 1002;
    public static final int PROMOTION_FULLNUM_DISCOUNT = 1003;
    public static final int PROMOTION_FULLNUM_REDUCT_PRICE = 1004;
    public static final int PROMOTION_GIFT_PRICE = 1005;
    public static final int PROMOTION_GIFT_NUM = 1006;
    public static final int PROMOTION_GIFT_ONE = 1007;
    /**
     * Not produced by getFrontPromotionType.
     */
    public static final int PROMOTION_TRADE_LIMIT = 10000;
    /**
     * PROXY_RECRUIT,conditionType=1
     */
    public static final int PROMOTION_PROXY_RECRUIT_PRICE = 1008; // 代理招人
    
    /**
     * PROXY_RECRUIT,conditionType=2
     */
    public static final int PROMOTION_PROXY_RECRUIT_NUM = 1009;
    
    /**
     * PROXY_UPGRADE,conditionType=1
     */
    public static final int PROMOTION_PROXY_UPGRADE_PRICE = 1010; // 代理升级
    
    /**
     * PROXY_UPGRADE,conditionType=2
     */
    public static final int PROMOTION_PROXY_UPGRADE_NUM = 1011;

    /**
     * SECKILL
     */
    public static final int PROMOTION_SECOND_SKILL = 1012; // 秒杀
    
    /**
     * FLASH_PURCHASE
     */
    public static final int PROMOTION_FLASH_PURCHASE = 1013; // 闪购

    /**
     * FREE_DELIVERY,conditionType=1
     */
    public static final int PROMOTION_FREE_POSTATE_PRICE = 1014;

    /**
     * FREE_DELIVERY,conditionType=2
     */
    public static final int PROMOTION_FREE_POSTATE_NUM = 1015;

    /**
     * COMBINATION,conditionType=1
     */
    public static final int PROMOTION_COMBINA_PRICE = 1016;

    /**
     * COMBINATION,conditionType=2
     */
    public static final int PROMOTION_COMBINA_NUM = 1017;

    /**
     * EXCHANGE_PURCHASE,conditionType=1
     */
    public static final int PROMOTION_BUY_PRICE = 1018;

    /**
     * EXCHANGE_PURCHASE,conditionType=2
     */
    public static final int PROMOTION_BUY_NUM = 1019;

    /**
     * PAY_DISCOUNT,contentType=15
     */
    public static final int PROMOTION_BENEFIT_PRICE = 1020;

    /**
     * PAY_DISCOUNT,contentType=16
     */
    public static final int PROMOTION_BENEFIT_DISCOUNT = 1021;

    /*
     * 预售
     */
    public static final int PROMOTION_CONTENTTYPE_PRESELL = 1022;

	/*
	 * 首付款预售
	 */
    public static final int PROMOTION_CONTENTTYPE_FULL_PAYMENT_PRESELL = 1024;

    /*
     * 抢购
     */
    public static final int PROMOTION_PANIC_BUY = 1023;

    /**
     * 拼团
     */
    public static final int PROMOTION_GROUPON = 2000;
    /**
     * The groupon sub-codes sit next to the 2000 base code; the mapping method produces none of
     * them.
     */
    public static final int PROMOTION_GROUPON_SINGLE = 2001;
    public static final int PROMOTION_GROUPON_MULTI = 2002;

    /**
     * 集赞
     */
    public static final int PROMOTION_CUT_PRICE = 3001;

    /**
     * 试用
     */
    public static final int PROMOTION_FREE_ORDER = 4001;

    /**
     * 抽奖
     */
    public static final int PROMOTION_LOTTERY = 5001;

    /**
     * 优惠券(电子券+礼品券)
     */
    public static final int PROMOTION_COUPON = 6000;
    /**
     * 电子礼品券
     */
    public static final int PROMOTION_COUPON_ELEC = 6001;
    /**
     * 实物礼品券
     */
    public static final int PROMOTION_COUPON_ENTITY = 6002;

    /**
     * 红包
     */
    public static final int PROMOTION_COUPON_REDEVNLOPE = 6003;

    /**
     * 买赠套装
     */
    public static final int PROMOTION_PACKAGE_BUY = 1025;

    /**
     * 免费试用
     */
    public static final int PROMOTION_TRIAL = 1026;

    /**
     * Not produced by getFrontPromotionType, and neither are the other codes from 1025 to 1030
     * around it.
     */
    public static final int PROMOTION_FULLNUM_X_Y_DISCOUNT = 1027;
    
    /**
     * 套餐组合单品
     */
    public static final int PROMOTION_COMBINA_SINGLE_PRICE = 1028;
    
    /**
     * 套餐组合单品折扣
     */
    public static final int PROMOTION_COMBINA_SINGLE_DISCOUNT = 1029;
    
    /**
     * 套餐组合单品满减
     */
    public static final int PROMOTION_COMBINA_SINGLE_REDUCT_PRICE = 1030;

    /**
     * 礼品卡活动
     */
    public static final int PROMOTION_GIFTCARD = 7000;

    /**
     * 根据插入活动促销表的生成前端促销类型，无对应类型时返回 null
     */
    public static Integer getFrontPromotionType(Integer promType, Integer conditionType, Integer contentType) {
        // Starts as null and stays null whenever no branch below matches, which is how an unknown
        // combination is reported.
        Integer promotionType = null;
        // A null promType returns null at once, before any branch is tried.
        if (promType == null) {
            return promotionType;
        }
        // Each branch handles one back-end type; the first match wins and the rest are skipped.
        if (promType == PromotionType.SINGLE.getType()) {
            // Inside a branch, a null or unlisted contentType leaves the result null; for example
            // SINGLE with contentType 4 returns null.
            if (contentType != null) {
                if (contentType == 1) {
                    promotionType = PROMOTION_CONTENTTYPE_SINGLE_PRICE;
                } else if (contentType == 2) {
                    promotionType = PROMOTION_CONTENTTYPE_SINGLE_DISCOUNT;
                } else if (contentType == 3) {
                    promotionType = PROMOTION_CONTENTTYPE_SINGLE_REDUCT_PRICE;
                }
            }
        } else if (promType == PromotionType.FULL_QUOTA.getType()) {
            if (contentType != null) {
                if (contentType == 2) {
                    promotionType = PROMOTION_FULL_DISCOUNT;
                } else if (contentType == 3) {
                    promotionType = PROMOTION_FULL_REDUCT_PRICE;
                }
            }
        } else if (promType == PromotionType.FULL_NUM.getType()) {
            if (contentType != null) {
                if (contentType == 2) {
                    promotionType = PROMOTION_FULLNUM_DISCOUNT;
                } else if (contentType == 3) {
                    promotionType = PROMOTION_FULLNUM_REDUCT_PRICE;
                }
            }
        } else if (promType == PromotionType.GIFT.getType()) {
            // Gift promotions depend on both extra arguments. contentType 4 needs conditionType 1
            // (giving 1005) or 2 (giving 1006), while contentType 5 gives 1007 whatever
            // conditionType is. So GIFT with contentType 4 and a null conditionType returns null.
            if (contentType != null) {
                if (contentType == 4) {
                    if (conditionType != null) {
                        if (conditionType == 1) {
                            promotionType = PROMOTION_GIFT_PRICE;
                        } else if (conditionType == 2) {
                            promotionType = PROMOTION_GIFT_NUM;
                        }
                    }
                } else if (contentType == 5) {
                    promotionType = PROMOTION_GIFT_ONE;
                }
            }
        } else if (promType == PromotionType.PROXY_RECRUIT.getType()) {
            // Proxy recruit and proxy upgrade accept only contentType 6, then pick the PRICE code
            // for conditionType 1 and the NUM code for 2; the two ifs cannot both match.
            if (contentType != null && contentType == 6) {
                if (conditionType != null) {
                    if (conditionType == 1) {
                        promotionType = PROMOTION_PROXY_RECRUIT_PRICE;
                    }
                    if (conditionType == 2) {
                        promotionType = PROMOTION_PROXY_RECRUIT_NUM;
                    }
                }
            }
        } else if (promType == PromotionType.PROXY_UPGRADE.getType()) {
            if (contentType != null && contentType == 6) {
                if (conditionType != null) {
                    if (conditionType == 1) {
                        promotionType = PROMOTION_PROXY_UPGRADE_PRICE;
                    }
                    if (conditionType == 2) {
                        promotionType = PROMOTION_PROXY_UPGRADE_NUM;
                    }
                }
            }
        } else if (promType == PromotionType.SECKILL.getType()) {
            // Seckill and flash purchase map directly, ignoring conditionType and contentType even
            // when they are null.
            promotionType = PROMOTION_SECOND_SKILL;
        } else if (promType == PromotionType.FLASH_PURCHASE.getType()) {
            promotionType = PROMOTION_FLASH_PURCHASE;
        } else if (promType == PromotionType.FREE_DELIVERY.getType()) {
            // Free delivery, combination and exchange purchase look only at conditionType; for
            // example COMBINATION with conditionType 2 returns 1017 whatever the contentType.
            if (conditionType != null) {
                if (conditionType == 1) {
                    promotionType = PROMOTION_FREE_POSTATE_PRICE;
                }
                if (conditionType == 2) {
                    promotionType = PROMOTION_FREE_POSTATE_NUM;
                }
            }
        } else if (promType == PromotionType.COMBINATION.getType()) {
            if (conditionType != null) {
                if (conditionType == 1) {
                    promotionType = PROMOTION_COMBINA_PRICE;
                }
                if (conditionType == 2) {
                    promotionType = PROMOTION_COMBINA_NUM;
                }
            }
        } else if (promType == PromotionType.EXCHANGE_PURCHASE.getType()) {
            if (conditionType != null) {
                if (conditionType == 1) {
                    promotionType = PROMOTION_BUY_PRICE;
                }
                if (conditionType == 2) {
                    promotionType = PROMOTION_BUY_NUM;
                }
            }
        } else if (promType == PromotionType.PAY_DISCOUNT.getType()) {
            // Pay discount looks only at contentType: 15 gives 1020 and 16 gives 1021, and
            // conditionType is ignored.
            if (contentType != null) {
                if (contentType == 15) {
                    promotionType = PROMOTION_BENEFIT_PRICE;
                }
                if (contentType == 16) {
                    promotionType = PROMOTION_BENEFIT_DISCOUNT;
                }
            }
        } else if (promType == PromotionType.PRE_SALE.getType()) {
            // Always the plain pre-sale code 1022; the full-payment pre-sale code 1024 is never
            // chosen here.
            promotionType = PROMOTION_CONTENTTYPE_PRESELL;
        } else if (promType == PromotionType.PANIC_BUY.getType()){
            promotionType = PROMOTION_PANIC_BUY;
        }else if(promType == PromotionType.CUT_PRICE.getType()){
            promotionType = PROMOTION_CUT_PRICE;
        } else if (promType == PromotionType.FREE_ORDER.getType()){
            promotionType = PROMOTION_FREE_ORDER;
        }
        // Returned as an Integer so that null can mean no front-end type exists.
        return promotionType;
    }
}
