/*
 * Holds the integer and string codes that marketing rules, theme configuration and coupon handling
 * compare against, grouped by the field they belong to. All members are plain constants except
 * CALENDAR_WEEK_2_CYCLE_WEEK. That map turns a java.util.Calendar day-of-week value into the
 * cycle-week codes 1 to 7 used by the repeat-cycle setting. The same number recurs across groups,
 * for example 0 and 1 appear in several of them, so a value only has meaning together with the
 * group or config type it is read under.
 */
package com.calvatro.social.model.remote.promotion.dict;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MktConstant {
    /** 规则配置 限制类型 0未限制 */
    public static final int RULE_CONFIG_LIMIT_TYPE_NO                    = 0;
    /** 规则配置 限制类型 1限制 */
    public static final int RULE_CONFIG_LIMIT_TYPE                       = 1;

    /** 限制维度 按行政区域 */
    public static final int LIMIT_DIMENSION_AREA                         = 0;
    /** 限制维度 按商家 */
    public static final int LIMIT_DIMENSION_MERCHANT                     = 1;
    /** 限制维度 按商品 */
    public static final int LIMIT_DIMENSION_PRODUCT                      = 2;

    /** 关联活动类型  电子优惠券*/
    public static final int REF_TYPE_COUPON                              = 0;
    /** 关联活动类型 电子礼品卡 */
    public static final int REF_TYPE_GIFT_CARD                           = 1;
    /** 关联活动类型 通用活动*/
    public static final int REF_TYPE_PROMOTION                           = 2;
    /** 关联活动类型 拼团*/
    public static final int REF_TYPE_GROUPON                           = 3;
    /** 关联活动类型 抽奖*/
    public static final int REF_TYPE_LOTTERY                           = 4;
    /** 关联活动类型 砍价*/
    public static final int REF_TYPE_CUTPRICE                           = 5;
    /** 关联活动类型 运费券*/
    public static final int REF_TYPE_FREE_SHIPPING                      = 6;
    /** 关联活动类型 介绍码 */
    public static final int REF_TYPE_REFERRAL_CODE                      = 7;
    
    /** 限制类型 包含 */
    public static final int LIMIT_TYPE_INCLUDE                           = 0;
    /** 限制类型 排除 */
    public static final int LIMIT_TYPE_EXCLUDE                           = 1;

    /** 未删除 */
    public static final int DELETED_NO                                   = 0;
    /** 已删除*/
    public static final int DELETED_YES                                  = 1;

    /** 主题规则限制 区域 */
    public static final int RULE_TYPE_AREA                               = 0;
    /** 主题规则限制 商家 */
    public static final int RULE_TYPE_MERCHANT                           = 1;
    /** 主题规则限制 类目 */
    public static final int RULE_TYPE_CATEGORY                           = 2;
    /** 主题规则限制 品牌 */
    public static final int RULE_TYPE_BRAND                              = 3;
    /** 主题规则限制 范围主数据 */
    public static final int RULE_TYPE_EAN                                = 4;
    /** 主题规则限制 商品限制 */
    public static final int RULE_TYPE_PRODUCT                            = 5;

    /**
     * 券主题配置类型
     * 1 限制适用平台
     * 2 用户范围
     * 3 周期重复
     * 4 砍价活动是否不能和运费券叠加
     * 5 是否可与其它优惠券同享
     * 6 电子礼品卡 结账 方式
     * 9 抽奖行为
     * 10 可领次数超限处理(券)
     */
    public static final int MKT_THEME_CONFIG_TYPE_APPLICABLE_PLATFORM    = 1;
    /**
     * These type codes follow the numbered list above; types 7, 8, 11 and 12 are declared further
     * down in this class.
     */
    public static final int MKT_THEME_CONFIG_TYPE_USER_SCOPE             = 2;
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK             = 3;
    public static final int MKT_THEME_CONFIG_TYPE_FREE_SHIPPING          = 4;
    public static final int MKT_THEME_CONFIG_TYPE_CAN_USE_COUPON         = 5;
    public static final int MKT_THEME_CONFIG_TYPE_CHECKOUT_MODE          = 6;
    public static final int MKT_THEME_CONFIG_TYPE_LOTTERY_BEHAVIOR          = 9;
    /**
     * Type 10 is the over-limit setting; the OVERLIMIT_TYPE codes 1 and 2 at the end of this class
     * are declared alongside it.
     */
    public static final int  MKT_THEME_CONFIG_OVERLIMIT_TYPE= 10;
    
    /**
     * 会员等级与会员卡限制
     */
    public static final int MKT_THEME_CONFIG_MEMBER_TYPE                 = 7;
    /**
     * Types 7 and 8 fill the gap between 6 and 9 in the numbered list above.
     */
    public static final int MKT_THEME_CONFIG_MEMBER_LEVEL                = 8;
    
    /**
     * 支付方式
     */
    public static final int MKT_THEME_CONFIG_PAYMENT_TYPE                 = 12;
    /**
     * 限制用户范围：新用户
     */
    public static final String MKT_THEME_CONFIG_VALUE_USER_NEW            = "1";

    /**
     * 限制用户范围：老用户
     */
    public static final String MKT_THEME_CONFIG_VALUE_USER_OLD            = "2";

    /**
     * 限制用户范围：代理商用户
     */
    public static final String MKT_THEME_CONFIG_VALUE_USER_AGENT          = "3";

    /**
     * 限制用户范围：普通用户
     */
    public static final String MKT_THEME_CONFIG_VALUE_COMMON_USER         = "0";

    /**
     * 重复周期[周期性发放类型]
     */
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_MONDAY      = 1;
    /**
     * Cycle-week codes run from 1 for Monday to 7 for Sunday, unlike Calendar, which numbers
     * Sunday 1 and Saturday 7.
     */
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_THESDAY      = 2;
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_WEDNESDAY    = 3;
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_THURSDAY     = 4;
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_FRIDAY       = 5;
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_SATURDAY     = 6;
    public static final int MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_SUNDAY       = 7;

    /**
     * Calendar.DAY_OF_WEEK 1-7
     */
    @SuppressWarnings("serial")
    public static final Map<Integer, Integer> CALENDAR_WEEK_2_CYCLE_WEEK = new HashMap<Integer, Integer>(){
        {
            // Calendar.MONDAY is 2, so this entry maps 2 to 1; Calendar.SUNDAY is 1 and maps to 7.
            // A lookup with any key outside 1 to 7 gets null from get.
            put(Calendar.MONDAY, MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_MONDAY);
            put(Calendar.TUESDAY, MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_THESDAY);
            put(Calendar.WEDNESDAY, MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_WEDNESDAY);
            put(Calendar.THURSDAY, MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_THURSDAY);
            put(Calendar.FRIDAY, MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_FRIDAY);
            put(Calendar.SATURDAY, MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_SATURDAY);
            put(Calendar.SUNDAY, MKT_THEME_CONFIG_TYPE_CYCLE_WEEK_SUNDAY);

        }
    };

    /**
     * 适用平台
     */
    public static final int MKT_THEME_CONFIG_VALUE_PLATFORM_APP = 1;
    /**
     * Platforms here are numbered from 1, while the user platforms below start at 0.
     */
    public static final int MKT_THEME_CONFIG_VALUE_PLATFORM_PC = 2;
    public static final int MKT_THEME_CONFIG_VALUE_PLATFORM_H5 = 3;

    /**
     * 券主题详情--用户平台
     */
    public static final int USER_PLATFORM_ANDROID = 0;     // 安卓
    /**
     * Only two user platforms are defined, 0 and 1.
     */
    public static final int USER_PLATFORM_IOS = 1;         // IOS

    /**
     * 优惠券领取情况
     */
    public static final int MKT_OTHER_THEME_DETAIL_STATUS_ISSUED = 0;
    /**
     * Status 0 marks a coupon detail as issued and 1 as received.
     */
    public static final int MKT_OTHER_THEME_DETAIL_STATUS_RECEIVED = 1;

    /*
     * 礼品卡使用优惠券条件类型
     */
    // 可发放
    public static final int MKT_OBJECT_TYPE_SEND = 1;
    // 可使用
    public static final int MKT_OBJECT_TYPE_USE = 2;

    /**
     * 是否可与黑钻/白钻会员叠加使用
     */
    public static final int MKT_THEME_CONFIG_TYPE_MEMBER_SCOPE = 2;

    /**
     * 限制用户的会员卡类型
     */
    public static final int MKT_THEME_CONFIG_TYPE_MEMBER_CARD = 11;
    /**
     * 是否与会员无关活动
     */
    public static final int MKT_THEME_CONFIG_VALUE_MEMBER_NO = 0;
    /**
     * This is a no/yes flag pair: 0 for no and 1 for yes.
     */
    public static final int MKT_THEME_CONFIG_VALUE_MEMBER_YES = 1;

    /** 关联活动类型   派发类型优惠券 */
    public static final int REF_TYPE_DIRECT_MAIL = 3;

    /**
     * 券码可领次数超限处理：以原价购买
     */
    public static final int MKT_THEME_CONFIG_OVERLIMIT_TYPE_ORIGINAL_PURCHASE = 1;

    /**
     * 券码可领次数超限处理：不允许购买
     */
    public static final int MKT_THEME_CONFIG_OVERLIMIT_TYPE_NON_PURCHASE = 2;



}
