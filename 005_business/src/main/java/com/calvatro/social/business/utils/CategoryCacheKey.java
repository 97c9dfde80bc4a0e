/*
 * A single-constant key template, marked deprecated, that works like AdCacheKey but starts its
 * keys with this enum's class name.
 */
package com.calvatro.social.business.utils;

/**
 * 
 * 废弃
 */
@Deprecated
public enum CategoryCacheKey {
	NAV_CATEGORY_DB_KEY("nav_category_db",10);
	
	private String keyPrefix;
	
	private int expireMins;

	CategoryCacheKey(String keyPrefix, int expireMins) {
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
	
	public String getKey(Object...values){
		StringBuilder builder=new StringBuilder();
		builder.append(CategoryCacheKey.class.getName()).append("_"+this.keyPrefix);
		if(values!=null)
			for(Object val:values)
				builder.append("_").append(val);
		
		return builder.toString();
	}
	
	/**
	 * Prints a sample key. The literal null becomes the first array element, so the output ends in
	 * "_nav_category_db_null_1_2".
	 */
	public static void main(String [] args){
		System.out.println(NAV_CATEGORY_DB_KEY.getKey(null,1,2));
	}

}
