/*
 * Normalises URLs to scheme-relative form and fills ${key} placeholders in URL templates.
 */
package com.calvatro.social.business.utils;

import com.calvatro.social.utils.Collections3;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class URLUtils {
	
	/**
	 * 把不带协议或斜杠前缀的URL转换为以"//"开头的标准URL格式。
	 * @param url
	 * @return
	 */
	public static String ensureUrl(String url) {  
        if (StringUtils.isBlank(url)) {  
            return url;  
        }  
        if (!url.matches("^(\\w{2,12}:)?/(/)?.*")) {  
            // " //username:password@host.example/acc?a=b"  
            // ">/dev/sda"  
            return "//".concat(url);  
        }  
        return url;  
    }
	public static String transLateUrl( Map<String, String> map,String result){
		// 用map中的值替换${key}占位符，再去掉未被替换的参数
		if(Collections3.isEmpty(map) || result == null){
			return result;
		}
		
		 Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
		
		while( iterator.hasNext() ){
			Map.Entry<String, String> next = iterator.next();
			String key = next.getKey();
			String val = next.getValue();
			// An "itemid" key, in any case, fills ${mpId} instead.
			if("itemid".equalsIgnoreCase(key)){
				key = "mpId";
			}
			if(StringUtils.isNotBlank(val)){
				result = result.replace("${"+key+"}", val);
			}

		}

        // With x=1, "?a=${x}&b=${y}" becomes "?a=1" here, and "?b=${y}&c=1" becomes "?&c=1" and
        // then "?c=1" on the next lines. Blank values skip replacement, so their parameters are
        // removed too.
        result = result.replaceAll("&\\w+=\\$\\{\\w+\\}", "");
        result = result.replaceAll("\\?\\w+=\\$\\{\\w+\\}", "?");
        result = result.replaceAll("\\?&", "?");

		return result;
	}
}
