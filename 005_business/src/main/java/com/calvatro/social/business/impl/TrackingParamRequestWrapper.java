/*
 * Wraps an HTTP request so that a fixed set of tracking parameters resolve specially, while other
 * names pass to the wrapped request. companyId comes from SystemContext when the wrapper is built
 * and, if non-null, overrides the request's value. platformId and platfromId each fall back to the
 * other spelling, cpsId falls back to a non-blank cpsuid cookie, and trackerId reads the request
 * as is. getParameter, getParameterValues and getParameterMap share one resolver, and
 * getParameterNames always lists the default names.
 */
package com.calvatro.social.business.impl;

import com.calvatro.architecture.caddy.SystemContext;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义request包装类，包装原request中的参数值
 *
 *
 */
public class TrackingParamRequestWrapper extends HttpServletRequestWrapper {
	private static final String COMPANY_ID = "companyId";
	private static final String PLATFORM_ID = "platformId";
	/**
	 * Alternate spelling of the platform id; each spelling resolves from the other when its own is
	 * absent.
	 */
	private static final String PLATFROM_ID = "platfromId";

	private static final String CPS_ID = "cpsId";
	private static final String TRACKER_ID = "trackerId";

	// 存放需要默认设置的参数名及参数值
	@SuppressWarnings("serial")
	private final TreeMap defaultParams = new TreeMap() {
		{
			// Captured once at construction. A null value here makes companyId match no branch in
			// resolveParameterValues, so it falls back to the request's own value; the other null
			// entries mean resolve from the request or cookie.
			put(COMPANY_ID, SystemContext.getCompanyId());
			put(PLATFORM_ID, null);
			put(PLATFROM_ID, null);
			put(CPS_ID, null);
			put(TRACKER_ID, null);
		}
	};

	public TrackingParamRequestWrapper(HttpServletRequest request) {
		super(request);
	}

	@Override
	public String getParameter(String name) {
		return resolveParameter(name);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map getParameterMap() {
		Map paramMap = new HashMap(
				super.getParameterMap());
		// Default keys take the same values as getParameterValues, and keys that resolve to
		// nothing are left out of the returned map.
		for (Object key : defaultParams.keySet()) {
			// A non-null company id, for example, becomes a one-element array that replaces the
			// request's own entry. Keys resolving to null keep whatever the copied request map
			// holds.
			String[] values = resolveParameterValues((String) key);
			if (values != null) {
				paramMap.put(key, values);
			}
		}
		return paramMap;
	}

	@Override
	public String[] getParameterValues(String name) {
		return resolveParameterValues(name);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Enumeration getParameterNames() {
		LinkedHashSet<String> names = new LinkedHashSet<String>();
		// Request names come first; default names are appended and deduplicated by the set, so
		// they are listed even when they resolve to nothing.
		names.addAll(Collections.list(super.getParameterNames()));
		names.addAll(defaultParams.keySet());
		return Collections.enumeration(names);

	}

	private String resolveParameter(String name) {
		String[] values = resolveParameterValues(name);
		// An empty array gives null, and a null array falls back to the wrapped request's
		// getParameter.
		return values != null ? (values.length > 0 ? values[0] : null)
				: super.getParameter(name);
	}

	private String[] resolveParameterValues(String name) {
		// Names outside the defaults are delegated unchanged.
		if (defaultParams.containsKey(name)) {
			Object value = defaultParams.get(name);
			if (null == value) {
				String[] values = null;
				if (PLATFORM_ID.equals(name) || PLATFROM_ID.equals(name)) {
					values = getPlatformIdValues();
				} else if (CPS_ID.equals(name)) {
					values = getCpsIdValues();
				} else if (TRACKER_ID.equals(name)) {
					values = getTrackerIdValues();
				}
				return values;
			} else {
				// A non-null default wins over whatever the request sends.
				return new String[] { value.toString() };
			}
		} else {
			return super.getParameterValues(name);
		}
	}

	private String[] getPlatformIdValues() {
		String[] values = super.getParameterValues(PLATFORM_ID);
		// For a request with only platfromId=3, both platformId and platfromId resolve to [3].
		if (null == values) {
			values = super.getParameterValues(PLATFROM_ID);
		}
		return values;
	}

	private String[] getCpsIdValues() {
		String[] values = super.getParameterValues(CPS_ID);
		if (null == values) {
			// The cookie is consulted only when the request has no cpsId parameter, and a blank
			// cookie value leaves the result null.
			String value = getCookie("cpsuid");
			if (StringUtils.isNotBlank(value)) {
				values = new String[] { value };
			}
		}
		return values;
	}

	private String[] getTrackerIdValues() {
		String[] values = super.getParameterValues(TRACKER_ID);
		return values;
	}

	private String getCookie(String name) {

		// Returns the first cookie with this name whose value is not blank, skipping blank
		// matches.
		Cookie[] cookies = ((HttpServletRequest) this.getRequest()).getCookies();
		if (null != cookies) {
			for (Cookie cookie : cookies) {
				if (name.equals(cookie.getName())) {
					String value = cookie.getValue();
					if (StringUtils.isNotBlank(value)) {
						return value;
					}
				}
			}
		}
		return null;
	}

}
