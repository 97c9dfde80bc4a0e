/*
 * Collects int codes for product fields in separate families: audit states, sales state and type,
 * product kinds, combination kind, freight, invoice, declaration, serial-number and source flags.
 * The families reuse the same small numbers, so a value such as 1 only has meaning next to the
 * field that stored it. All the int constants are compile-time constants that other classes inline
 * when compiled, while the Integer source constant is not one and cannot be a switch case label.
 */
package com.calvatro.social.model.vo.constant;

/**
 * 商品常量类
 */
public class MerchantProductConstant {
    /**
     * 旧版商品审核状态
     */
    public static final int MPSTATE_OLD_PRE_AUDIT = 0;
    /**
     * The legacy states run 0 to 11 and overlap the current ones at 0 to 4 with different
     * meanings: 2 is MPSTATE_OLD_FOR_CUSTOMS_DECLARATION here but MPSTATE_AUDIT_PASS below.
     */
    public static final int MPSTATE_OLD_TO_AUDIT = 1;
    public static final int MPSTATE_OLD_FOR_CUSTOMS_DECLARATION = 2;
    public static final int MPSTATE_OLD_TO_STAY_ON = 3;
    public static final int MPSTATE_OLD_HAS_BEEN_ON = 4;
    public static final int MPSTATE_OLD_HAS_BEEN_OFF_THE_SHELVES = 5;
    public static final int MPSTATE_OLD_APPROVED = 6;
    public static final int MPSTATE_OLD_AUDIT_IS_NOT_THROUGH = 7;
    public static final int MPSTATE_OLD_HAS_BEEN_LOCKED = 8;
    public static final int MPSTATE_OLD_UNLOCK_THE_APPROVAL = 9;
    public static final int MPSTATE_OLD_UNLOCK_THE_AUDIT_FAILED = 10;
    public static final int MPSTATE_OLD_CUSTOMS_DID_NOT_PASS = 11;

    /**
     * 待审核:0;  待提交=1;  已发布=2; 审核不通过=3; 已作废=4;
     */
    public static final int MPSTATE_PRE_AUDIT = 0;
    public static final int MPSTATE_TO_AUDIT = 1;
    public static final int MPSTATE_AUDIT_PASS = 2;
    public static final int MPSTATE_AUDIT_REJECT = 3;
    public static final int MPSTATE_ABANDON = 4;

    /**
     * 上下架状态 0：下架 1：上架
     */
    public static final int SALESSTATE_ON = 1;
    public static final int SALESSTATE_OFF = 0;
    /**
     * Placed outside the 0 and 1 range, so it can never equal SALESSTATE_ON or SALESSTATE_OFF.
     */
    public static final int NO_SALESSTATE_ON = -4;
    /**
     * 商品销售类型 1：普通商品 2.跨境商品 3.精选商品 4.赠品 5.预售
     */
    public static final int SALESTYPE_NORMAL = 1;
    public static final int SALESTYPE_OVERSEAS = 2;
    public static final int SALESTYPE_CHOSEN = 3;
    public static final int SALESTYPE_GIFT = 4;
    public static final int SALESTYPE_PRESELL = 5;

    /**
     * 普通商品
     * 优惠券
     * 生鲜
     * 服务
     * 其它
     */
    public static final int MPTYPE_NORMAL = 1;
    /**
     * Declared out of numeric order (1, 5, 2, 6, 7), with no constant for 3 or 4.
     */
    public static final int MPTYPE_FRESH = 5;
    public static final int MPTYPE_COUPON = 2;
    public static final int MPTYPE_SERVICE = 6;
    public static final int MPTYPE_OTHDER = 7;

    /**
     * 商品类型 0普通商品 1：主商品 2:子商品 3虚拟商品  4组合商品
     */
    public static final int TYPE_OF_PRODUCT_NORMAL = 0;
    public static final int TYPE_OF_PRODUCT_MAIN = 1;
    public static final int TYPE_OF_PRODUCT_SUB = 2;
    public static final int TYPE_OF_PRODUCT_VIRTUAL = 3;
    public static final int TYPE_OF_PRODUCT_COMBINE = 4;

    /**
     * 只能独立购买
     */
    private static final int PAY_ALONE = 1;
    private static final int PAY_NOT_ALONE = 0;

    /**
     * 0:普通商品 1：组合商品 2:一揽子商品
     */
    public static final int COMBIN_NORMAL = 0;
    /**
     * Do not mix these with TYPE_OF_PRODUCT_COMBINE: a combined product is 1 here but 4 there.
     */
    public static final int COMBIN_COMBIN = 1;
    public static final int COMBIN_BUNDLE = 2;

    public static final int FREIGH_FREE = 1;
    public static final int FREIGH_FREE_NOT = 0;

    /**
     * 商品是否开发票
     */
    public static final int VOICE = 1;
    public static final int VOICE_NOT = 0;

    /**
     * 商品是否增值税专用发票
     */
    public static final int VAT_VOICE = 1;
    public static final int VAT_VOICE_NOT = 0;

    public static final int FORCE_INVOICE_NOT = 0;
    public static final int FORCE_INVOICE = 1;

    /**
     * 商品申报状态0:待申报;1:已申报;2:申报失败
     */
    public static final int DECLARESTATE_TO_DECLARE = 0;
    public static final int DECLARESTATE_PASS = 1;
    public static final int DECLARESTATE_REJECT = 2;

    public static final int PRODUCT_SN_NO = 0;
    public static final int PRODUCT_SN_YES = 1;

    /**
     * 商品来源 3 第三方商家
     */
    public static final Integer MPSOURCE_THIRD = 3;

}
