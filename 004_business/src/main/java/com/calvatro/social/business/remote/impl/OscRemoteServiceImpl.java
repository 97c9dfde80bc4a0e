/*
 * Reads configuration values from PageInfoManager by pool and key, falling back to a default when
 * the key is blank or no non-blank value is stored. It uses that lookup to pick the default
 * product picture URL for a platform from the frontier-trade pool.
 */
package com.calvatro.social.business.remote.impl;

import com.calvatro.project.support.config.page.PageInfo;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.remote.IOscRemoteService;
import com.calvatro.social.model.enums.OscRemoteConfigKeyEnum;
import com.calvatro.social.model.enums.Platforms;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class OscRemoteServiceImpl implements IOscRemoteService {
    @Resource
    private PageInfoManager pageInfoManager;


    @Override
    public String getValue(String pool, String key) {
        return getValue(pool, key, null);
    }

    @Override
    public String getValue(String pool, String key, String defaultValue) {
        String result = defaultValue;
        if (StringUtils.isNotBlank(key)) {
            // The lookup runs only for a non-blank key, and a stored blank value also yields the
            // default, so empty configuration cannot override it.
            PageInfo pageInfo = this.pageInfoManager.getByKey(pool, key);
            if (pageInfo != null && StringUtils.isNotBlank(pageInfo.getValue())) {
                return pageInfo.getValue();
            }
        }
        return result;
    }

    @Override
    public String getDefaultProductPicUrl(Integer platformId) {
        // Only the PC platform id selects the PC key; any other id, including the null passed by
        // the no-argument overload, selects the app key. Neither call passes a default, so the
        // result may be null.
        if (Integer.valueOf(Platforms.PlatformId.PC.getId()).equals(platformId)) {
            return getValue("frontier-trade", OscRemoteConfigKeyEnum.PHOTO_SETTING_PC_MP_DEFAULT.getKey());
        }
        return getValue("frontier-trade", OscRemoteConfigKeyEnum.PHOTO_SETTING_APP_MP_DEFAULT.getKey());
    }

    @Override
    public String getDefaultProductPicUrl() {
        return getDefaultProductPicUrl(null);
    }

}
