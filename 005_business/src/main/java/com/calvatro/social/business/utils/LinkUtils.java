/*
 * Builds a link from a URL template stored in PageInfoManager under a given code. It fills ${name}
 * placeholders from a parameter map, drops query parameters left unfilled and, when asked,
 * prefixes the channel's access domain.
 */
package com.calvatro.social.business.utils;

import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.remote.newRemote.DomainReadRemoteService;
import com.calvatro.social.model.enums.DomainTypeEnum;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LinkUtils {

    /**
     * Both beans are fetched from SocialSpringBeanFactory once, when the class is first
     * initialised.
     */
    private static final PageInfoManager pageInfoManager = SocialSpringBeanFactory.getBean(PageInfoManager.class);
    private static final DomainReadRemoteService domainReadRemoteService = SocialSpringBeanFactory.getBean(DomainReadRemoteService.class);

    public static String getUrl(Map<String, String> params, String code, Boolean requiredOrigin, String channelCode, DomainTypeEnum domainTypeEnum) {
        String link = "";
        // A null or empty map returns "" without any lookup; a blank template is returned as it
        // came.
        if (params == null || params.isEmpty() || StringUtils.isBlank(link = pageInfoManager.getStringByKey(code))) {
            return link;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A key of itemid, in any case, fills the ${mpId} placeholder; blank values are
            // skipped and leave their placeholder in place.
            if ("itemid".equalsIgnoreCase(key)) {
                key = "mpId";
            }
            if (StringUtils.isNotBlank(value)) {
                link = link.replace("${" + key + "}", value);
            }
        }
        // 去掉未被替换的占位参数
        link = link.replaceAll("&\\w+=\\$\\{\\w+}", "");
        // Order matters: "/d?from=${from}&mpId=${mpId}" with only mpId=7 becomes
        // "/d?from=${from}&mpId=7", then "/d?&mpId=7", then "/d?mpId=7".
        link = link.replaceAll("\\?\\w+=\\$\\{\\w+}", "?");
        link = link.replaceAll("\\?&", "?");

        // requiredOrigin must not be null, since it is unboxed here.
        if (requiredOrigin) {
            String accessDomain = domainReadRemoteService.getAccessDomain(channelCode, domainTypeEnum);
            link = accessDomain + link;
            link = URLUtils.ensureUrl(link);
        }

        return link;
    }
}
