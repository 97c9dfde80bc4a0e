/*
 * Wraps a servlet request so that parameter values and header values come back rewritten by
 * filterXssText. That method replaces angle brackets, parentheses, "--", ";" and "@@", and strips
 * quoted javascript: values and the bare word script. Parameter names, map keys and the rest of
 * the request pass through unchanged, and unwrap or getOriginalRequest give back the unfiltered
 * request.
 */
package com.calvatro.social.business.impl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 防止xss注入
 */
public class XssHttpServletRequestWrapper extends HttpServletRequestWrapper {


    /**
     * The same object that is handed to super, kept so that unwrap can return it.
     */
    HttpServletRequest request = null;
    public XssHttpServletRequestWrapper(HttpServletRequest request) {
        super(request);
        this.request = request;
    }

    @Override
    public String getParameter(String name) {
        // The parameter is looked up by its raw name; only the value is filtered.
        String res = super.getParameter(name);
        if (res != null) {
            res = filter(res);
        }
        return res;
    }

    @Override
    public String[] getParameterValues(String name) {
        return filterValues(super.getParameterValues(name));
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        Map<String, String[]> res = new LinkedHashMap<>();
        // Keys are copied unchanged while each value array is filtered; the copy keeps the wrapped
        // map's order and is returned read-only.
        for (Map.Entry<String, String[]> e : super.getParameterMap().entrySet()) {
            res.put(e.getKey(), filterValues(e.getValue()));
        }
        return Collections.unmodifiableMap(res);
    }

    private static String[] filterValues(String[] values) {
        // A null array, as for an absent parameter, stays null rather than becoming empty.
        if (values == null) {
            return null;
        }
        String[] res = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            res[i] = filter(values[i]);
        }
        return res;
    }

    @Override
    public String getHeader(String name) {
        String res = super.getHeader(name);
        if (res != null) {
            res = filter(res);
        }
        return res;
    }

    private static String filter(String value) {
        return filterXssText(value);
    }

    public HttpServletRequest getOriginalRequest() {
        return request;
    }

    /**
     * Removes only one layer: any request that is not this wrapper is returned unchanged.
     */
    public static HttpServletRequest unwrap(HttpServletRequest req){
        if(req instanceof XssHttpServletRequestWrapper){
            return ((XssHttpServletRequestWrapper)req).getOriginalRequest();
        }
        return req;
    }

    private static String filterXssText(String value) {
        // Null and empty strings are returned as they are.
        if (value == null || value.isEmpty()) {
            return value;
        }
        // Each replacement works on the previous one's output, so the order of these steps decides
        // the final text.
        value = value.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
        value = value.replaceAll("\\(", "&#40;").replaceAll("\\)", "&#41;");
        value = value.replace("--", "——");
        value = value.replace(";", "；");
        value = value.replace("@@", "&at;&at;");
        value = value.replaceAll("eval\\((.*)\\)", "");
        // The match is greedy, running from a quote followed by javascript: to the last quote in
        // the value; for x='javascript:go' y='z' it yields x="".
        value = value.replaceAll("[\\\"\\'][\\s]*javascript:(.*)[\\\"\\']", "\"\"");
        // Removes the word "script" case-sensitively (as in the escaped tag "&lt;script&gt;"); words
        // that hold it, such as "description", stay whole.
        value = value.replaceAll("\\bscript\\b", "");
        return value;
    }


}
