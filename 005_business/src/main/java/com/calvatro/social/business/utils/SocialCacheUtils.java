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

/**
 * 缓存工具类
 */
@Component
public class SocialCacheUtils {

    @Resource(name = "dataCache")
    private BaseProxy cacheProxy;

    /**
     * 根据入参对象构造缓存key的参数部分
     * @param params
     * @return
     */
    private static String buildParamsKey(Map params) {
        if (params == null || params.size() == 0) {
            return "";
        }
        try {
            Set<Map.Entry> set = params.entrySet();
            if (set == null || set.size() <= 0) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry> iterator = params.entrySet().iterator();
            sb.append("_");
            while (iterator.hasNext()) {
                Map.Entry mapEntry = iterator.next();

                sb.append(mapEntry.getKey());
                sb.append(":");
                if (mapEntry.getValue() == null) {
                    sb.append("null");
                }  else if (mapEntry.getValue() instanceof List) {
                    sb.append(SocialCacheKeyByObjectUtils.appendProperty((List)mapEntry.getValue()));
                }  else if (mapEntry.getValue() instanceof Map) {
                    sb.append(SocialCacheKeyByObjectUtils.appendProperty((Map)mapEntry.getValue()));
                } else {
                    sb.append(SocialCacheKeyByObjectUtils.commonInstanceof(mapEntry.getValue()));
                }
                sb.append("_");
            }

            return sb.toString();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(SocialCacheUtils.class).error("CMSCacheKeyUtils.appendProperty to List is error", e);
            throw OdyExceptionFactory.businessException(e, "020116");
        }
    }

    /**
     * 根据入参构造缓存key
     * @param prefix            一级key
     * @param classType         该方法所在类
     * @param method            该方法名
     * @param paramMap          参数值列表(key：参数名或其他描述， value:参数值(id或其他))
     * @return
     */
    public String getCacheKey(SocialCachePrefixEnum prefix, Class classType, String method,Map<String,Object> paramMap){
        // Null or empty params give a prefix-only key, so each method keeps its own key.
        if(paramMap==null || paramMap.size()==0){
            return prefix.getCachePrifix() + "_" + classType.getSimpleName() + "." + method;
        }
        StringBuilder keyStr = new StringBuilder();
        keyStr.append(prefix.getCachePrifix());
        keyStr.append("_");
        keyStr.append(classType.getSimpleName());
        keyStr.append(".");
        keyStr.append(method);

        keyStr.append(buildParamsKey(paramMap));
        return keyStr.toString();
    }

    /**
     * 根据key获取缓存值
     * @param prefix        一级key
     * @param classType     方法所在类
     * @param method        该方法名
     * @param paramMap      参数列表
     * @return
     */
    public Object get(SocialCachePrefixEnum prefix,Class classType,String method,Map<String,Object> paramMap){
        String key = getCacheKey(prefix, classType, method, paramMap);
        return cacheProxy.get(key);
    }

    /**
     * 根据key获取缓存值
     * @param prefix        一级key
     * @param classType     方法所在类
     * @param method        该方法名
     * @param paramMap      参数列表
     * @return
     */
    public String getString(SocialCachePrefixEnum prefix,Class classType,String method,Map<String,Object> paramMap){
        String key = getCacheKey(prefix, classType, method, paramMap);
        return (String) cacheProxy.get(key);
    }

    /**
     * 向缓存中放值
     * @param prefix        一级key
     * @param classType     方法所在类
     * @param method        该方法名
     * @param paramMap      参数列表
     * @param o             要缓存的对象
     * @param cacheTime     失效时间
     * @return
     */
    public boolean put(SocialCachePrefixEnum prefix, Class classType, String method, Map<String,Object> paramMap, Object o, SocialCacheTimeEnum cacheTime){
        // cacheTime comes from SocialCacheTimeEnum and must not be null.
        String key = getCacheKey(prefix, classType, method, paramMap);
        return cacheProxy.put(key, o, cacheTime.getCacheTime());
    }

    /**
     * 删除缓存
     * @param prefix
     * @param classType
     * @param method
     * @param paramMap
     */
    public void remove(SocialCachePrefixEnum prefix,Class classType,String method,Map<String,Object> paramMap){
        String key = getCacheKey(prefix, classType, method, paramMap);
        cacheProxy.remove(key);
    }

    public BaseProxy getCacheProxy() {
        return cacheProxy;
    }

    public void setCacheProxy(BaseProxy cacheProxy) {
        this.cacheProxy = cacheProxy;
    }
}
