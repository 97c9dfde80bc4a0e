/*
 * Wraps the promotion limit results in a map keyed by string. Guava's Maps.newHashMap starts the
 * map empty, so getLimitMap returns null only if setLimitMap was given null.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

public class PromotionLimitListOutputDTO implements Serializable {

    private static final long serialVersionUID = 8082213871420004835L;

    private Map<String, PromotionLimitOutputDTO> limitMap = Maps.newHashMap();

    public Map<String, PromotionLimitOutputDTO> getLimitMap() {
        return limitMap;
    }

    /**
     * Replaces the map reference itself instead of copying entries, so later changes to the passed
     * map show through here.
     */
    public void setLimitMap(Map<String, PromotionLimitOutputDTO> limitMap) {
        this.limitMap = limitMap;
    }
}
