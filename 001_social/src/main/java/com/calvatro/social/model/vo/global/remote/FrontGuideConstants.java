/*
 * Holds marketing-front constants for paging, a timeout, gift and discount types, stock flags,
 * WeChat cache keys and feature switches; as interface fields they are implicitly public, static
 * and final.
 */
package com.calvatro.social.model.vo.global.remote;

/**
 * 营销中心配置常量
 */
public interface FrontGuideConstants {
    int FRONT_CURRENTPAGE = 0;
    int FRONT_ITEMSPERPAGE = 10;
    long FRON_DEFAULT_TIMEOUT = 500L;
    //礼品类型
    int CONDITION_TYPE_AMOUNTEXCEED = 1;//满额赠
    int CONDITION_TYPE_QUANTITYEXCEED = 2;//满件赠
    //优惠类型
    int CONTENT_TYPE_REDUCEAMOUNT = 2;//减金额
    int CONTENT_TYPE_DISCOUNT = 3;//折扣
    //促销类型
    int PROMOTION_TYPE_NO_PROMOTION = 0;//无促销
    //是否缺货
    int LACK_OF_STOCK_NO =0;//不缺货
    int LACK_OF_STOCK_YES =1;//缺货
    //微信配置缓存key
    String WEIXIN_ACCESS_TOKEN_MC_KEY = "weixin_access_token_mc_key";
    String WEIXIN_JSAPI_TICKET_MC_KEY = "weixin_jsapi_ticket_mc_key";

    //赠品系列是否开启
    String CONFIG_ENABLED = "1";
    String CONFIG_DISABLED = "0";

    String GIFT_COUPON_DESCRIPTION = "优惠券";

    int CONFIG_SERIES_YES = 1;//活动系列功能开启
    int CONFIG_SERIES_NO = 0;//活动系列功能关闭

}
