/*
 * Shared constants for ad placement: channel codes, page platform codes, the slot settings for the
 * "guess you like" and member-center brand ads, and fixed result message texts.
 */
package com.calvatro.social.business.constant;

import com.calvatro.social.model.remote.enums.SystemEnum;

/**
 * 广告相关常量类
 */
public class AdConstant {
    /**
     * Ad channel codes run from 1 to 3, while the PAGE_ codes below are a separate scheme starting
     * at 0. PC is 1 here but 2 there, so the two sets must not be mixed.
     */
    public static final Integer AD_PC = 1;
    public static final Integer AD_H5 = 2;
    public static final Integer AD_APP = 3;
    public static final Integer PAGE_ANDROID =0;
    public static final Integer PAGE_IOS = 1;
    public static final Integer PAGE_PC = 2;
    public static final String PC_HOME_HOT_PRODUCT = "HOT_PRODUCT";
    public static final String PC_HOME_SERVICE_BRAND = "SERVICE_BRAND";
    public static final String PAGE_CODE_LIKE = "home";
    //猜你喜欢广告位配置
    public static final String SERVICE_NAME_LIKE = "hot_product_source";
    public static final String SERVICE_NAME_LIKE_CATE = "hot_product_category";
    /**
     * Platform and system ids are boxed Long values, so compare them with equals rather than ==.
     */
    public static final Long PLATFORM_ID_LIKE = 1L;

    /**
     * Read from SystemEnum when the class initializes, so this is not a compile-time constant and
     * cannot be used as a case label or annotation value.
     */
    public static final Long SYSTEM_ID_LIKE = SystemEnum.FRONTIER_GUIDE.getSystemId();
    //会员中心品牌广告位配置
    public static final String SERVICE_NAME_BRAND = "brand";
    public static final String PAGE_CODE_BRAND = "app_brand";
    public static final Long PLATFORM_ID_BRAND = 3L;
    public static final Long SYSTEM_ID_BRAND = SystemEnum.FRONTIER_GUIDE.getSystemId();
    //猜你喜欢单次返回商品最大数目
    public static final int AD_LIKE_MAX_NUM = 100;
    //通用返回信息和数据初始化
    public static final String WITHOUT_LOGIN = "未登录用户展示广告";
    public static final String WITHOUT_CHANNELCODE = "未获取到渠道编码";
    public static final String UPDATE_FAIL_WITHOUT_USERINFO = "未获取到用户信息";
    public static final String UPDATE_SUCCESS = "更新成功";
    public static final String UPDATE_FAIL = "更新失败";
    /**
     * The four texts from here name the outcomes of the new-user check that decides between popup
     * and floating ads.
     */
    public static final String NEW_USER_FIRST_ENTER = "新用户首次进入页面,展示弹窗广告以及悬浮广告";
    public static final String NEW_USER_NOT_EXCEED_TOMORROW_ZERO = "新用户点击过广告，且未超过第二天零点，不展示弹窗展示悬浮广告";
    public static final String NEW_USER_EXCEED_TOMORROW_ZERO = "新用户点击过广告，且已超过第二天零点，展示弹窗广告及悬浮广告";
    public static final String NOT_NEW_USER = "不是新用户，不展示任何广告";
    public static final String NO_INPUT_INFO = "入参为空";
    public static final String REQUEST_SUCCESS = "请求成功";

}
