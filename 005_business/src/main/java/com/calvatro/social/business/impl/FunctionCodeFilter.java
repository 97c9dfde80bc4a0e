/*
 * Fastjson property filter that drops functionCodes and functionPahts, matched case-insensitively,
 * from serialized output and keeps every other property.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.serializer.PropertyFilter;

public class FunctionCodeFilter implements PropertyFilter {

    @Override
    public boolean apply(Object object, String name, Object value) {
        if (name.equalsIgnoreCase("functionCodes")) {
            return false;
        }
        if (name.equalsIgnoreCase("functionPahts")) {
            return false;
        }
        return true;
    }
}
