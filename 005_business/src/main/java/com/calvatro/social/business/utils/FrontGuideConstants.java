/*
 * Holds shared constants for paging defaults, promotion and stock flags, cache key names for the
 * WeChat access token and JSAPI ticket, enable and series flags, and the search keyword length
 * limit.
 */
package com.calvatro.social.business.utils;

public class FrontGuideConstants {

	/**
	 * The paging and timeout defaults are public non-final statics, so an assignment anywhere is
	 * seen by every later reader.
	 */
	public static int FRONT_CURRENTPAGE=0;
	public static int FRONT_ITEMSPERPAGE=10;
	public static long FRON_DEFAULT_TIMEOUT = 500L;

	// 优惠类型 conditionType 1:单品满额 2:多品满件
	private static final int CONDITION_TYPE_AMOUNTEXCEED = 1;
	private static final int CONDITION_TYPE_QUANTITYEXCEED = 2;

	// 优惠内容 contentType 2:满减 3:折扣
	private static final int CONTENT_TYPE_REDUCEAMOUNT = 2;
	private static final int CONTENT_TYPE_DISCOUNT = 3;

	/**
	 * Value used when a product has no promotion.
	 */
	public static final int PROMOTION_TYPE_NO_PROMOTION = 0;// 无活动

	// 【注意】商品列表返回itemList中的lackOfStock: 0-有货 1-缺货
	public static final int LACK_OF_STOCK_NO=0;
	public static final int LACK_OF_STOCK_YES=1;

	/**
	 * 缓存常量key
	 */
	public static final String WEIXIN_ACCESS_TOKEN_MC_KEY = "weixin_access_token_mc_key";
	public static final String WEIXIN_JSAPI_TICKET_MC_KEY = "weixin_jsapi_ticket_mc_key";


	//是否可用
	public static final String CONFIG_ENABLED = "1"  ;
	/**
	 * The enable flags are strings, so compare them with equals against stored text rather than as
	 * numbers.
	 */
	public static final String CONFIG_DISABLED = "0"  ;
	//优惠券描述
	public static final String GIFT_COUPON_DESCRIPTION = "优惠券"  ;
	//配置是否属于某个系列 1-sdk属于某个系列 0-不属于
	public static final int CONFIG_SERIES_YES = 1 ;
	public static final int CONFIG_SERIES_NO = 0 ;

	// 搜索关键词最大长度
	public static final int MAX_KEYWORD_LENGTH = 50;
}
