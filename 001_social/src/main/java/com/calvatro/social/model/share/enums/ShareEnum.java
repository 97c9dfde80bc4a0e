/*
 * Each business type pairs an Integer code with a label, the name of a strategy bean and a flag
 * for sensitive bizValues, and static helpers look a type up by code, give the homepage default,
 * test for the four leaderboard types and report whether a code's value counts as sensitive. The
 * sensitivity check depends on the code lookup, so a code with no constant counts as sensitive.
 */
package com.calvatro.social.model.share.enums;

/**
 * Share business types: the bizType stored with a share code, the name of the IShareStrategy bean
 * that builds its share info, and whether its bizValue may be handed back to the caller.
 */
public enum ShareEnum {

    /**
     * The codes run 1 to 21 with no repeats, so a lookup by code finds at most one constant; a
     * bean name can be shared, for example codes 1, 5 and 6 all use commonShareStrategy.
     */
    SHARE_TYPE_HOMEPAGE(1, "首页", "commonShareStrategy", false),
    SHARE_TYPE_DETAIL_PAGE(2, "商品详情页", "mpDetailShareStrategy", false),
    SHARE_TYPE_BRAND_PAGE(3, "品牌搜索页", "brandPageShareStrategy", false),
    SHARE_TYPE_CMS_ARTICLE(4, "cms文章", "cmsArticleShareStrategy", false),
    SHARE_TYPE_INTIMATE_PAY(5, "亲密付", "commonShareStrategy", true),
    SHARE_TYPE_ORDER(6, "下单", "commonShareStrategy", true),
    SHARE_TYPE_INVITE(7, "邀请", "inviteShareStrategy", false),
    SHARE_TYPE_FRIEND(8, "亲友", "inviteShareStrategy", false),
    SHARE_TYPE_STORE(9, "店铺分享", "storeShareStrategy", false),
    SHARE_TYPE_SHORE_SALE_LEADERBOARD(10, "门店销售排行榜", "leaderboardShareStrategy", false),
    SHARE_TYPE_MEMBER_CONSUME_LEADERBOARD(11, "会员消费排行榜", "leaderboardShareStrategy", false),
    SHARE_TYPE_PRODUCT_SALE_LEADERBOARD(12, "商品销售排行榜", "leaderboardShareStrategy", false),
    SHARE_TYPE_GUIDE_USER_SALE_LEADERBOARD(13, "导购员销售排行榜", "leaderboardShareStrategy", false),
    SHARE_TYPE_COUPON(14, "下单分享券", "couponShareStrategy", false),
    SHARE_TYPE_REFERRAL_CODE(15, "优惠码", "referralCodeShareStrategy", false),
    SHARE_TYPE_CMS_PAGE_ARTICLE(16, "cms页面文章", "cmsArticleShareStrategy", false),
    SHARE_TYPE_MULTI_IMAGE(17, "多图分享", "mpDetailShareStrategy", false),
    SHARE_TYPE_WECHAT_INVITE(18, "小程序邀请", "inviteShareStrategy", false),
    SHARE_TYPE_WECHAT_PRODUCT(19, "小程序商品", "mpDetailShareStrategy", false),
    GIFT_CARD_SHARE(20, "礼品卡分享", "giftCardShare", true),
    LIVE_SHARE(21, "直播分享", "liveShareStrategy", false);

    private final Integer bizType;
    private final String name;
    private final String bean;
    /** a sensitive bizValue is neither put in share links nor returned by share code look-ups */
    private final boolean bizValueSensitive;

    ShareEnum(Integer bizType, String name, String bean, boolean bizValueSensitive) {
        this.bizType = bizType;
        this.name = name;
        this.bean = bean;
        this.bizValueSensitive = bizValueSensitive;
    }

    public Integer getBizType() {
        return bizType;
    }

    /**
     * Returns the display label given in the constructor, while Enum.name() still returns the
     * constant identifier, such as SHARE_TYPE_HOMEPAGE.
     */
    public String getName() {
        return name;
    }

    public String getBean() {
        return bean;
    }

    public boolean isBizValueSensitive() {
        return bizValueSensitive;
    }

    /**
     * Scans values() in declaration order and compares the codes with equals, so Integers outside
     * the small-value cache still match by value. Null, or a code such as 22, returns null.
     */
    public static ShareEnum getShareEnumByBizType(Integer bizType) {
        if (bizType == null) {
            return null;
        }
        for (ShareEnum e : values()) {
            // e.bizType is never null because every constant passes a literal code, so calling
            // equals on it cannot throw.
            if (e.bizType.equals(bizType)) {
                return e;
            }
        }
        return null;
    }

    /**
     * SHARE_TYPE_HOMEPAGE, code 1, is returned as a fixed constant and is never null.
     */
    public static ShareEnum getDefaultShareEnum() {
        return SHARE_TYPE_HOMEPAGE;
    }

    /**
     * Uses reference equality, which is exact for enum constants, so it is true only for codes 10
     * to 13 and false for null.
     */
    public static boolean isShareLeaderboard(ShareEnum shareEnum) {
        return shareEnum == SHARE_TYPE_SHORE_SALE_LEADERBOARD || shareEnum == SHARE_TYPE_MEMBER_CONSUME_LEADERBOARD
                || shareEnum == SHARE_TYPE_PRODUCT_SALE_LEADERBOARD || shareEnum == SHARE_TYPE_GUIDE_USER_SALE_LEADERBOARD;
    }

    /** An unknown bizType counts as sensitive, so its value is not given out. */
    public static boolean isBizValueSensitiveByBizType(Integer bizType) {
        // Example: 20 maps to GIFT_CARD_SHARE, which is flagged, so the method returns true; 1
        // maps to the homepage type, so it returns false; null and 99 find no constant, so it
        // returns true.
        ShareEnum e = getShareEnumByBizType(bizType);
        return e == null || e.isBizValueSensitive();
    }
}
