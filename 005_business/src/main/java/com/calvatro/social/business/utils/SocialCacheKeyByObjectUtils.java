/*
 * Builds the parameter parts of cache keys from objects, maps and lists, reading bean properties
 * through commons-beanutils and hashing the map and list forms with MD5.
 * SocialCacheUtils.buildParamsKey calls the map, list and single-object forms for each parameter
 * value. Depending on the method, read errors are logged and turned into null, an empty string or
 * an exception.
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
     * 把对象的几个字段拼接起来，用来做key
     * @param obj
     * @param propName
     * @return
     */
    public static StringBuilder appendProperties(Object obj, String... propName) {
        // For properties id and type with values 5 and 2, this builds "_id:5_type:2_". With no
        // names it is just "_", and any failed read returns null instead of a partial key.
        try {
            StringBuilder sb = new StringBuilder();
            for (String s : propName) {
                sb.append("_");
                sb.append(s).append(":").append(BeanUtils.getProperty(obj, s));
            }
            sb.append("_");
            return sb;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(SocialCacheKeyByObjectUtils.class).error("error read bean", e);
        }
        return null;
    }

    /**
     * 把key：value对的map中的key及其value拼接起来，再用MD5加密，用来做key
     * @param map
     * @return
     */
    public static String appendProperty(Map map) {
        if (map == null || map.size() == 0) {
            return "";
        }
        Set<Map.Entry> set = map.entrySet();
        if (set == null || set.size() <= 0) {

            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Each entry adds "_key:value_" using the value's toString, so {a=1} hashes "_a:1_"; the
        // hash depends on the map's iteration order.
        Iterator<Map.Entry> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry mapEntry = iterator.next();
            sb.append("_");
            sb.append(mapEntry.getKey()).append(":").append(mapEntry.getValue());
            sb.append("_");
        }

        return MD5Support.MD5(sb.toString());
    }

    /**
     * 把列表中每个元素的id属性拼接在一起，再用MD5加密，用来做key
     * @param list
     * @param <T>
     * @return
     */
    public static <T> String appendProperty(List<T> list) {
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (Object t : list) {
                // For elements without a readable id property, such as numbers or strings, the
                // lookup logs an error and returns null, and commonInstanceof supplies their part.
                // An element with id 7 adds "7,".
                if (StringUtils.isNotEmpty(getFieldValue("id", t))) {
                    sb.append(getFieldValue("id", t)).append(",");
                } else {
                    sb.append(commonInstanceof(t));
                }
            }
            return MD5Support.MD5(sb.toString());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(SocialCacheKeyByObjectUtils.class).error("CMSCacheKeyUtils.appendProperty to List is error", e);
            // Any exception raised while building the string, including the business exception
            // from commonInstanceof, is logged and rethrown wrapped in IllegalStateException.
            throw new IllegalStateException("CMSCacheKeyUtils.appendProperty to List is error", e);
        }
    }

    public static <T> String commonInstanceof(T obj) throws Exception{
        // Null yields an empty part. Numbers and strings add their text and a comma, and
        // CacheableInput adds its own cache key. Any other object must have a non-empty id
        // property, or a business exception with code 020115 is thrown.
        if(obj == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if(obj instanceof Number){
            sb.append(obj).append(",");
        } else if(obj instanceof String){
            sb.append(obj).append(",");
        }else if(obj instanceof CacheableInput){
            sb.append(((CacheableInput) obj).getCacheKey());
        }else{
            if(StringUtils.isNotEmpty(getFieldValue("id",obj))) {
                sb.append(getFieldValue("id", obj));
            } else {
                throw OdyExceptionFactory.businessException("020115");
            }
        }
        return sb.toString();
    }

    /**
     * 获取对象中字段的值
     * @param fieldName
     * @param o
     * @return
     */
    private static String getFieldValue(String fieldName, Object o) {
        try {
            // BeanUtils throws for missing or unreadable properties; the error is logged and null
            // is returned so callers can fall back.
            return BeanUtils.getProperty(o, fieldName);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(SocialCacheKeyByObjectUtils.class).error("CMSCacheKeyUtils.getFieldValueByName is error", e);
        }
        return null;
    }
}
