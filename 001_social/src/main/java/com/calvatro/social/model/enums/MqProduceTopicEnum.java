/*
 * Holds message-queue producer topic codes with a display name; only the code has a getter, so the
 * name is read nowhere outside the enum.
 */
package com.calvatro.social.model.enums;

public enum MqProduceTopicEnum {

    /**
     * MP商品推送WMS生产者
     */
    MP_INFORM_PUSH_WMS_PRO_MQ("mpInfWMSProMq","商品推送WMS-生产者"),
    SEARCH_CACHE_UPDATE_PRO_MQ("search_cache_update","更新搜索服务-生产者"),
    ;
    
    private String code;
    private String name;
    
    MqProduceTopicEnum(String code, String name){
    	this.code = code;
    	this.name = name;
    }
    
	public String getCode() {
		return code;
	}
}
