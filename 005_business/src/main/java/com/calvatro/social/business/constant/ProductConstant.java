/*
 * Groups product-related codes: a selection merchant product type with its icon, sale types, sale
 * and shelf states, merchant product types, a distribution code and three product kinds. Each
 * value is a bare number with no checks, so callers compare against these names.
 */
package com.calvatro.social.business.constant;

public class ProductConstant
{
    /**
     * Pairs with the icon URL on the next constant; both describe merchant product type 3.
     */
    public static final Integer MP_TYPE_SELECTION = 3;

    public static final String MP_TYPE_SELECTION_ICON_URL = "http://static.example/frontier-guide/cuxiao/jingpin%403x.png";

    public static final Integer SALE_TYPE_OVERSEA = 2; // 海淘
    public static final Integer SALE_TYPE_NORMAL = 1; // 常规

    /**
     * Sale states are primitive ints while sale types are boxed Integers, so comparison style
     * differs between the two groups.
     */
    public static final int SALESSTATE_ON = 4; // 是在售
    public static final int SALESSTATE_OFF = 5; // 停售

    public static final int MANAGEMENT_STATE_PUTAWAY = 1;
    public static final int MANAGEMENT_STATE_UNSHELVE = 0;
    public static final int PRODUCT_MERCHANT_TYPE_COMMON = 1;
    public static final int PRODUCT_MERCHANT_TYPE_FRESH = 2;
    public static final int PRODUCT_MERCHANT_TYPE_CARD = 3;
    /**
     * Service is 6 and other is 5, so values do not follow declaration order; test by name, not by
     * range.
     */
    public static final int PRODUCT_MERCHANT_TYPE_SERVICE = 6;
    public static final int PRODUCT_MERCHANT_TYPE_OTHER = 5;
    public static final int PRODUCT_MERCHANT_STATUS_SHELVES = 2;
    public static final int PRODUCT_MP_SOURCE_SELF_SALE = 2;
    public static final int PRODUCT_TYPE_FRESH = 5;
    public static final int PRODUCT_MERCHANT_TYPE_SELF_SALE = 10;

    public static final int SEARCH_PRODUCT_TYPE_FRESH = 2;

    /**
     * A String "10", not a number, so it must be compared with String equals.
     */
    public final static String EXPRESS_DISTRIBUTION_CODE = "10";
    /**
     * 实物商品
     */
    public final static Integer TYPE_OF_PRODUCT_0 = 0;

    /**
     * 礼品卡
     */
    public final static Integer TYPE_OF_PRODUCT_2 = 2;

    /**
     * 提货卡
     */
    public final static Integer TYPE_OF_PRODUCT_3 = 3;
}
