// Stand-in for the platform's JSON helper: fastjson conversions.
package com.calvatro.common.utils.object;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static String objectToJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T JsonStringToObject(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    public static Map<String, Object> stringToJsonObject(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(json);
    }
}
