/*
 * Another set of cache-key templates shaped like AdCacheKey, except that the key builder is static
 * and takes the constant as its first argument. Keys start with this enum's class name, so they
 * never equal AdCacheKey keys that share a prefix. The setters change a constant for the whole
 * process.
 */
package com.calvatro.social.business.utils;

public enum CacheKeyEnum {
	GUIDE_SYS_CONFIG_KEY("guide_sys_config_key",        30),//导购系统参数缓存。
	GUIDE_PRODUCT_READ_KEY("GuideProductRemoteService.getProductInfoByPMId",        6),//游客端读取商品的缓存
	RULE_GIFT_CARD_KEY("rule_giftCard_",5),//享卡促销key前缀
	SHARE_CODE_GIFT_CARD_KEY("shareCode_giftCard_",30),//正常使用的分享码key前缀
	LIVE_SHARE_KEY("live_share_",30),
	SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY("social_home_page_is_newmember_alipay",1440),//新人广告点击时间
	SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY_COUNT("social_home_page_is_newmember_alipay_count",1440),//新人广告点击素材
	SOCIAL_THREE_LEVEL_AREA_LIST("social_three_level_area_list",1440),
	SOCIAL_EPIDEMIC_THREE_LEVEL_AREA_LIST("social_epidemic_three_level_area_list",1440),
	PRODUCT_REAL_PRICE("product_real_price_",1),
	STOCK_REAL_PRICE("stock_real_price",1),
	
	;
	private String keyPrefix;
	
	private int expireMins;

	CacheKeyEnum(String keyPrefix, int expireMins) {
		this.keyPrefix = keyPrefix;
		this.expireMins = expireMins;
	}

	public String getKeyPrefix() {
		return keyPrefix;
	}

	public void setKeyPrefix(String keyPrefix) {
		this.keyPrefix = keyPrefix;
	}

	public int getExpireMins() {
		return expireMins;
	}

	public void setExpireMins(int expireMins) {
		this.expireMins = expireMins;
	}
	
	
	/**
	 * Some prefixes already end in "_", which doubles the separator: getKey(PRODUCT_REAL_PRICE, 5)
	 * gives "com.calvatro.social.business.utils.CacheKeyEnum_product_real_price__5". A null
	 * cacheKey throws NullPointerException.
	 */
	public static String getKey(CacheKeyEnum cacheKey, Object...values){
		StringBuilder builder=new StringBuilder();
		builder.append(CacheKeyEnum.class.getName()).append("_"+cacheKey.keyPrefix);
		if(values!=null)
			for(Object val:values)
				builder.append("_").append(val);
		
		return builder.toString();
	}
	
	
	
}
