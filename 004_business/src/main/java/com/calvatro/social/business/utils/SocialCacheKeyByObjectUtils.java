/*
 * Turns bean properties, maps and lists into cache-key text, hashing the map and list forms with
 * MD5Support. commonInstanceof reduces single values, both for list elements here and for map
 * values in SocialCacheUtils, and bean ids are read through getFieldValueByName.
 */
package com.calvatro.social.business.utils;

import com.calvatro.common.MD5Support;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class SocialCacheKeyByObjectUtils {

	/**
	 * For properties id and type with values 5 and A the result is "_id:5_type:A_"; with no names
	 * it is just "_". A failed read is logged and null is returned, so callers must handle null.
	 */
	public static StringBuilder appendProperties(Object obj, String... propName) {
		try {
			StringBuilder builder = new StringBuilder();
			for (String prop : propName) {
				builder.append("_");
				builder.append(prop).append(":").append(BeanUtils.getProperty(obj, prop));
			}
			builder.append("_");
			return builder;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(SocialCacheKeyByObjectUtils.class)
					.error("error read bean", e);
		}
		return null;
	}

	public static String appendProperty(Map fields) {
		if (fields == null || fields.size() == 0) {
			return "";
		}
		Set set =fields.entrySet();
		if (set == null || set.size()<=0){
			return "";
		}
		StringBuilder builder = new StringBuilder();
		// Each entry adds "_key:value_", so {a=1} hashes "_a:1_"; the digest follows the map's
		// iteration order.
		Iterator i = fields.entrySet().iterator();
		while (i.hasNext()){
			Map.Entry entry =(Map.Entry) i.next();
			builder.append("_");
			builder.append(entry.getKey());
			builder.append(":");
			builder.append(entry.getValue());
			builder.append("_");
		}
		String result = MD5Support.MD5(builder.toString());
		return result;
	}

	//操作list 对象
	public static <T> String appendProperty(List<T> fields) {
		// Elements with a non-empty id add "id,". Others go to commonInstanceof, so numbers and
		// strings log a failed id read before falling back. Any exception is logged and rethrown.
		try {
			if (CollectionUtils.isEmpty(fields)) {
				return "";
			}
			StringBuilder builder = new StringBuilder();
			for (T field : fields) {
				if (StringUtils.isNotEmpty(getFieldValueByName("id",field))){
					builder.append(getFieldValueByName("id",field));
					builder.append(",");
				}else{
					builder.append(commonInstanceof(field));
				}
			}
			// Ids 3 and 7 hash "3,7,"; a null or empty list already returned "" above without
			// hashing.
			String result = MD5Support.MD5(builder.toString());
			return result;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(SocialCacheKeyByObjectUtils.class)
					.error("CMSCacheKeyUtils.appendProperty to List is error", e);
			throw new IllegalStateException("CMSCacheKeyUtils.appendProperty to List is error", e);
		}
	}

	/**
	 * Numbers and strings get a trailing comma, a CacheableInput gives its own getCacheKey and a
	 * bean gives its id alone. The CacheableInput check runs before any id read. Anything else,
	 * such as a bean without an id, throws business exception "020115".
	 */
	public static <T> String commonInstanceof(T field) throws Exception {
		if (field == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		if (field instanceof Number) {
			builder.append(field);
			builder.append(",");
		} else if (field instanceof String) {
			builder.append(field);
			builder.append(",");
		} else if (field instanceof CacheableInput) {
			builder.append(((CacheableInput) field).getCacheKey());
		} else if (StringUtils.isNotEmpty(getFieldValueByName("id",field))){
			builder.append(getFieldValueByName("id",field));
		}else {
			throw OdyExceptionFactory.businessException("020115", new Object[0]);
		}
		return builder.toString();
	}

	/**
	 * Returns the property as BeanUtils renders it, or null after logging when BeanUtils throws,
	 * for example on a missing property.
	 */
	private static String getFieldValueByName(String fieldName, Object o) {
		try {
			return BeanUtils.getProperty(o,fieldName);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(SocialCacheKeyByObjectUtils.class).error("CMSCacheKeyUtils.getFieldValueByName is error", e);
		}
		return null;
	}


}
