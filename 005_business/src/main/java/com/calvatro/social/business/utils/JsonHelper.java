package com.calvatro.social.business.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON text to and from beans (fastjson).
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    /** Parses the text into the type; null or blank text gives null. */
    public static <T> T json2Bean(String json, TypeReference<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    /**
     * For generic types such as List<Foo> use the TypeReference form; a Class loses the element
     * type.
     */
    public static <T> T json2Bean(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    public static String bean2Json(Object bean) {
        return JSON.toJSONString(bean);
    }
}
