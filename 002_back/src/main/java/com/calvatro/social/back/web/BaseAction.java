package com.calvatro.social.back.web;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the back-office controllers that answer plain maps: {"code": "0", "message", "data"} on
 * success and {"code": "-1", "message"} on failure.
 */
public abstract class BaseAction {

    /**
     * "0" matches ReturnCode.SUCCESS.getCodeStr(). A failure map carries no "data" key.
     */
    protected Object successReturnObject(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "0");
        map.put("message", "success");
        map.put("data", data);
        return map;
    }

    protected Object failReturnObject(String errMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "-1");
        map.put("message", errMsg);
        return map;
    }
}
