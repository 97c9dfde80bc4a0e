package com.calvatro.social.cache;

import com.calvatro.social.model.constants.FrontModule;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.DigestUtils;

/**
 * Builds cache keys from a module, a method name and the call's parameters.
 */
public class GlobalCacheKeyUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalCacheKeyUtils.class);

    private GlobalCacheKeyUtils() {
    }

    /**
     * "module_method_" followed by the MD5 of the parameters in the map's order, each written as
     * "_name:value_" (a CacheableInput value is written by its cache key), e.g. module SOCIAL,
     * method "getMyInfo_" and {userId=5} give "SOCIAL_getMyInfo__" + md5("_userId:5_").
     */
    public static String getCacheKey(FrontModule module, String methodName, Map<?, ?> params) {
        StringBuilder key = new StringBuilder();
        // With null or empty params the key ends here, so all such calls of one method share one
        // key.
        key.append(module).append("_").append(methodName).append("_");
        if (params != null && !params.isEmpty()) {
            StringBuilder values = new StringBuilder();
            // The map's own iteration order is hashed, so the same entries in another order give a
            // different key.
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                // A CacheableInput is written by its key rather than its toString, so equal inputs
                // share one entry.
                if (value instanceof CacheableInput) {
                    value = ((CacheableInput) value).getCacheKey();
                }
                // A null value is written as "null", the same text as the string "null".
                values.append("_").append(entry.getKey()).append(":").append(value).append("_");
            }
            // Hashing keeps this part at 32 hex characters however many parameters there are.
            key.append(DigestUtils.md5DigestAsHex(values.toString().getBytes(StandardCharsets.UTF_8)));
        }
        return key.toString();
    }

    /**
     * "_name:value_" for each named bean property, e.g. companyId=1 and platformId=3 give
     * "_companyId:1_platformId:3_"; an unreadable property is written as null.
     */
    public static StringBuilder appendProperties(Object obj, String... propNames) {
        StringBuilder builder = new StringBuilder();
        for (String prop : propNames) {
            // A null object, a missing or write-only property and a null property value all read
            // as null.
            builder.append("_").append(prop).append(":").append(readProperty(obj, prop));
        }
        builder.append("_");
        return builder;
    }

    private static Object readProperty(Object obj, String prop) {
        if (obj == null) {
            return null;
        }
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(obj.getClass(), prop);
        if (pd == null || pd.getReadMethod() == null) {
            return null;
        }
        try {
            Method read = pd.getReadMethod();
            // Lets the getter be invoked even when its declaring class is not public.
            read.setAccessible(true);
            return read.invoke(obj);
        } catch (ReflectiveOperationException e) {
            // A failing getter is logged and written as null instead of failing the key.
            LOGGER.warn("cannot read property {} of {}", prop, obj.getClass().getName(), e);
            return null;
        }
    }
}
