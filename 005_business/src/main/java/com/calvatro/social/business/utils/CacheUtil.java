/*
 * Stores and reads lists of AddressResultVO in the shared "dataCache" bean, keyed by a location id
 * under a fixed prefix. The bean is looked up once when the class loads, and getCache retries the
 * lookup while it is still null.
 */
package com.calvatro.social.business.utils;

import com.calvatro.cache.BaseProxy;
import com.calvatro.social.model.vo.AddressResultVO;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class CacheUtil implements ApplicationContextAware{

	@SuppressWarnings("unused")
	private static final String CACHE_PREFIX = "SOCIAL-";

	private static final String liveLocationCachePrefix ="SOCIAL-LIVE-LOCATION-";
	private static BaseProxy dataCache = (BaseProxy) SocialSpringBeanFactory.getBean("dataCache");

	public synchronized static BaseProxy getCache() {
		if (dataCache == null) {
			dataCache = (BaseProxy) SocialSpringBeanFactory.getBean("dataCache");
		}
		return dataCache;
	}

	public static boolean cacheLocation(Integer locationId,List<AddressResultVO> addresss) {
		// A null id is stored under -1, so cacheLocation(null, list) and getLocation(null) use the
		// same key. When no cache bean is found, put returns false and get returns null.
		if(locationId==null) locationId=-1;
		return getCache()!=null?dataCache.put(liveLocationCachePrefix+locationId, addresss):false;
	}

	public static List<AddressResultVO> getLocation(Integer locationId) {
		if(locationId==null) locationId=-1;
		return (List<AddressResultVO>) (getCache()!=null?dataCache.get(liveLocationCachePrefix+locationId):null);
	}
	
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		
	}

}
