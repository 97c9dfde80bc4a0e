/*
 * Looks up string settings by pool and key through PageInfoManager, falling back to a caller-given
 * default, and picks the default product picture setting for PC or for other platforms.
 */
package com.calvatro.social.business.impl;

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
        // A blank key skips the lookup, and a missing entry or blank stored value also yields the
        // default, which is null for the two-argument overload.
        if(StringUtils.isNotBlank(key)){
            PageInfo pageInfo = pageInfoManager.getByKey(pool, key);
            if(pageInfo !=null && StringUtils.isNotBlank(pageInfo.getValue())){
                result = pageInfo.getValue();
            }
        }
        return result;
    }

    @Override
    public String getDefaultProductPicUrl(Integer platformId) {
        String result;
        // Only the PC platform id selects the PC key; null and every other id select the app key,
        // so the no-argument overload returns the app picture.
        if(Integer.valueOf(Platforms.PlatformId.PC.getId()).equals(platformId)){
            result = getValue("frontier-trade", OscRemoteConfigKeyEnum.PHOTO_SETTING_PC_MP_DEFAULT.getKey());
        }else{
            result = getValue("frontier-trade", OscRemoteConfigKeyEnum.PHOTO_SETTING_APP_MP_DEFAULT.getKey());
        }
        return result;
    }

    @Override
    public String getDefaultProductPicUrl() {
        return getDefaultProductPicUrl(null);
    }
}
