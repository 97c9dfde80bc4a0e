/*
 * Builds cache keys from a prefix enum, a class's simple name, a method name and a map of
 * arguments, and uses them with the "dataCache" BaseProxy. get, getString, put and remove all
 * derive their key through getCacheKey, so the same four arguments address the same entry. Map
 * values become text through SocialCacheKeyByObjectUtils: lists and nested maps become MD5
 * digests, and other values go through commonInstanceof.
 */
package com.calvatro.social.business.utils;

import com.calvatro.cache.BaseProxy;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SocialCacheUtils {

	@Resource(name = "dataCache")
	private BaseProxy baseProxy;

	/**
	 * Produces "_" and then "key:value_" for each entry; for {id=5} the value becomes "5," through
	 * commonInstanceof, giving "_id:5,_". Null values are written as "null". A value that cannot
	 * be keyed, or a failing list, aborts the whole key with business exception "020116".
	 */
	private static String appendPropertyToMap(Map fields) {
		StringBuilder builder = null;
		try {
			if (fields == null || fields.size() == 0) {
				return "";
			}
			Set set = fields.entrySet();
			if (set == null || set.size() <= 0) {
				return "";
			}
			builder = new StringBuilder();
			Iterator i = fields.entrySet().iterator();
			builder.append("_");
			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry) i.next();
				builder.append(entry.getKey());
				builder.append(":");
				if (entry.getValue() == null) {
					builder.append("null");
				} else if (entry.getValue() instanceof List) {
					builder.append(SocialCacheKeyByObjectUtils.appendProperty((List) entry.getValue()));
				} else if (entry.getValue() instanceof Map) {
					builder.append(SocialCacheKeyByObjectUtils.appendProperty((Map) entry.getValue()));
				} else {
					builder.append(SocialCacheKeyByObjectUtils.commonInstanceof(entry.getValue()));
				}
				builder.append("_");
			}
			return builder.toString();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(SocialCacheUtils.class).error("CMSCacheKeyUtils.appendProperty to List is error", e);
			throw OdyExceptionFactory.businessException(e,"020116", new Object[0]);
		}
	}

	/**
	 * 根据实体类和方法名称拼装缓存key
	 *
	 *
	 * @param cachePrefixEnum
	 * 		根据缓存模块获取缓存前缀
	 * @param method
	 * 		方法名称
	 * @param fields
	 * 		实体主键值
	 * @return 缓存key值
	 */
	public String getCacheKey(SocialCachePrefixEnum cachePrefixEnum, Class classType, String method, Map<String,Object> fields) {
		// 拼接key值
		if (fields == null || fields.size() == 0) {
			// Without fields the key ends after the method name.
			return cachePrefixEnum.getCachePrifix() + "_" + classType.getSimpleName() + "." + method;
		}
		// With prefix P, class Order, method list and {id=5}, the key is "P_Order.list_id:5,_".
		StringBuilder builder = new StringBuilder();
		builder.append(cachePrefixEnum.getCachePrifix());
		builder.append("_");
		builder.append(classType.getSimpleName());
		builder.append(".");
		builder.append(method);
		builder.append(appendPropertyToMap(fields));
		return builder.toString();
	}

	public Object get(SocialCachePrefixEnum prefixEnum, Class classType, String method, Map<String,Object> fields) {
		String cacheKey = getCacheKey(prefixEnum, classType, method, fields);
		return baseProxy.get(cacheKey);
	}

	public String getString(SocialCachePrefixEnum prefixEnum, Class classType, String method, Map<String,Object> fields) {
		String cacheKey = getCacheKey(prefixEnum, classType, method, fields);
		// The cast throws ClassCastException if the cached value is not a String.
		return (String) baseProxy.get(cacheKey);
	}

	public boolean put(SocialCachePrefixEnum prefixEnum, Class classType, String method, Map<String,Object> fields, Object obj,SocialCacheTimeEnum cacheTimeEnum){
		String cacheKey = getCacheKey(prefixEnum,classType,method,fields);
		// The time enum supplies the expiry passed to the proxy, and the proxy's result is
		// returned as is.
		return baseProxy.put(cacheKey,obj,cacheTimeEnum.getCacheTime());
	}

	public void remove(SocialCachePrefixEnum prefixEnum,Class classType, String method, Map<String,Object> fields){
		String cacheKey = getCacheKey(prefixEnum, classType, method, fields);
		baseProxy.remove(cacheKey);
	}

	public BaseProxy getCacheProxy(){
	    return baseProxy;
	}

	/**
	 * Replaces the proxy injected as dataCache; later calls use the new one.
	 */
	public void setCacheProxy(BaseProxy BaseProxy) {
		this.baseProxy = BaseProxy;
	}
	
}
