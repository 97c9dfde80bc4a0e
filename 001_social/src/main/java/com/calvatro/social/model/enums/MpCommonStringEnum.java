/*
 * Pairs each search-index update type with a lowercase code such as "brand_id" and a Chinese
 * description, both read through getters; no lookup from a code back to its constant exists here.
 */
package com.calvatro.social.model.enums;

public enum MpCommonStringEnum {

    SEARCH_MQ_UPDATE_TYPE_PLATFORM_MP_ID("platform_mp_id","商品索引更新-搜索(运营商品)"),
    SEARCH_MQ_UPDATE_TYPE_MERCHANT_PRODUCT_ID("merchant_product_id","商品索引更新-搜索(商家商品)"),
    SEARCH_MQ_UPDATE_TYPE_CATEGORY_TREE_NODE_ID("category_tree_node_id","类目索引更新-搜索"),
    SEARCH_MQ_UPDATE_TYPE_BRAND_ID("brand_id","品牌索引更新-搜索"),
    SEARCH_MQ_UPDATE_TYPE_PRODUCT_ID("product_id","产品索引更新-搜索"),
    ;
    
    private String code;
    private String desc;
    
    MpCommonStringEnum(String code,String desc){
    	this.code = code;
    	this.desc = desc;
    }
    
	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
	
}
