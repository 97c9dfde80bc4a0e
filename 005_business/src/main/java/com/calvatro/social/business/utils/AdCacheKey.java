/*
 * Supplies named cache-key templates, each pairing a prefix with an expiry number, and builds full
 * key strings from them through getKey. The public setters can change the prefix and expiry at
 * runtime. Each constant is one shared instance, so such a change affects every caller of that
 * constant.
 */
package com.calvatro.social.business.utils;

public enum AdCacheKey {
	SEO_INTERCEPTOR_RULES_KEY("seo_interceptor_rules_db",10),
	SEO_SE_UA_KEY("seo_se_ua_db", 10),
	AD_CACHE_DB_KEY("homepage_ad_db",5),
	ADBYPAGEANDCODE_CACHE_DB_KEY("homepage_adbypage_db",30),
	AD_CONFIGURE_PRODUCT_CACHE_DB_KEY("ad_configure_product_db",120),
	MERGED_PRODUCT_CACHE_DB_KEY("merged_product_db",2),
	HOMEPAGE_AD_CACHE_DB_KEY("homepage_ad_cache_db",2),
	HOMEPAGE_FLOOR_AD_CACHE_DB_KEY("homepage_floor_ad_cache_db",2),
    AD_CMS_MODULE_TEMPLATE_CACHE_DB_KEY("ad_cms_module_template_ad_db",2),
	
	;

	

	AdCacheKey(String keyPrefix, int expireMins) {
		this.keyPrefix = keyPrefix;
		this.expireMins = expireMins;
	}
	
	private String keyPrefix;
	
	private int expireMins;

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
	 * Passing no values, or a null array, gives the class name and prefix alone. Values are
	 * appended in argument order in their toString form.
	 */
	public String getKey(Object...values){
		StringBuilder builder=new StringBuilder();
		// Builds the full key from the class name, the prefix and each value joined by "_". For
		// example, AD_CACHE_DB_KEY.getKey(7, "a") gives
		// "com.calvatro.social.business.utils.AdCacheKey_homepage_ad_db_7_a". A null element is
		// appended as "null".
		builder.append(AdCacheKey.class.getName()).append("_"+this.keyPrefix);
		if(values!=null)
			for(Object val:values)
				builder.append("_").append(val);
		
		return builder.toString();
	}
	
	
	

}
