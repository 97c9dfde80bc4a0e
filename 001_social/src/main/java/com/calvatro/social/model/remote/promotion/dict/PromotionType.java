/*
 * Maps each promotion kind to an integer code, a name and a description, and turns a raw code back
 * into a name through getTypeName. The codes are not contiguous: 1 to 16 for the simple kinds,
 * then 2000, 3001, 4001, 5001 and 6000. TRIAL (16) is declared last, so ordinal() does not match
 * getType().
 */
package com.calvatro.social.model.remote.promotion.dict;

public enum PromotionType {

    SINGLE(1 , "单一促销", "单一促销"),

    FULL_QUOTA(2 , "满额促销", "满额促销"),

    FULL_NUM(3 , "满量促销", "满量促销"),

    GIFT(4 , "赠送类促销", "赠送类促销"),

    PROXY_RECRUIT(5 , "代理商招募", "代理商招募"),//代理商招募

    PROXY_UPGRADE(6 , "代理商升级", "代理商升级"),//代理商升级

    SECKILL(7 , "秒杀", "秒杀"),

    FLASH_PURCHASE(8 , "闪购", "闪购"),

    FREE_DELIVERY(9 , "包邮", "包邮"),

    COMBINATION(10 , "组合促销", "组合促销"),

    EXCHANGE_PURCHASE(11 , "换购", "换购"),

    PAY_DISCOUNT(12 , "支付优惠", "支付优惠"),

    PRE_SALE(13 , "预售", "预售"),

    PANIC_BUY(14 , "来抢购", "来抢购"),

    PACKAGE_BUY(15 , "套餐", "套餐"),

    PATCH_GROUPON(2000 , "拼团", "单拼和多拼"),

    CUT_PRICE(3001 , "砍价", "砍价"),

    FREE_ORDER(4001 , "免单", "砍价"),

    LOTTERY(5001 , "抽奖", "抽奖"),

    BENEFIT_COUPON(6000 , "优惠券", "优惠券"),

    TRIAL(16 , "试用", "试用"),

    ;



    /**
     * This is the numeric code that getTypeName switches on, and it does not depend on where the
     * constant is declared.
     */
    private int type;

    private String name;

    private String desc;

    PromotionType(int promotionType, String promotionName, String promotionDesc) {
        this.type = promotionType;
        this.name = promotionName;
        this.desc = promotionDesc;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the code here does not affect getTypeName, whose case labels are fixed literals:
     * getTypeName(6000) still reaches BENEFIT_COUPON whatever its type becomes.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName(){
        return name;
    }


    public void setName(String name){
        this.name=name;
    }

    /**
     * Returns the current name of the constant whose code matches. An unknown code returns null,
     * and a null argument throws NullPointerException when the switch unboxes it.
     */
    public static String getTypeName(Integer code){
        switch (code) {
            case 1:
                return SINGLE.getName();
            case 2:
                return FULL_QUOTA.getName();
            case 3:
                return FULL_NUM.getName();
            case 4:
                return GIFT.getName();
            case 5:
                return PROXY_RECRUIT.getName();//代理商招募
            case 6:
                return PROXY_UPGRADE.getName();//代理商升级
            case 7:
                return SECKILL.getName();
            case 8:
                return FLASH_PURCHASE.getName();
            case 9:
                return FREE_DELIVERY.getName();
            case 10:
                return COMBINATION.getName();
            case 11:
                return EXCHANGE_PURCHASE.getName();
            case 12://支付优惠
                return PAY_DISCOUNT.getName();
            case 13:
                return PRE_SALE.getName();
            case 14:
                return PANIC_BUY.getName();//来抢购
            case 15:
                return PACKAGE_BUY.getName();
            case 16:
                return TRIAL.getName();
            case 2000:
                return PATCH_GROUPON.getName();
            case 3001:
                return CUT_PRICE.getName();
            case 4001:
                return FREE_ORDER.getName();
            case 5001:
                return LOTTERY.getName();
            case 6000:
            // Both 6000 and 6001 resolve to BENEFIT_COUPON, though only 6000 is its declared type,
            // so getTypeName(6001) returns the same name as getTypeName(6000).
            case 6001:
                return BENEFIT_COUPON.getName();
            default:
                return null;
        }

    }

}
