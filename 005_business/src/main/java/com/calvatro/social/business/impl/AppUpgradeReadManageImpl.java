/*
 * Answers an app upgrade query for one platform, unique code, channel and company, and returns a
 * cached AppUpgradeOutputDTO when one exists. On a cache miss it reads the app dictionary record
 * that matches those four values. It then reads the version detail for that record's id and maps
 * the detail's updateType and promptUpdate pair to an output update type and flag. Whatever it
 * built is cached before it returns, even an empty DTO when no dictionary record matches, so later
 * identical queries skip both DAO calls.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Optional;
import com.calvatro.cache.BaseProxy;
import com.calvatro.social.business.mybatis.read.dao.AppVersionDetailDAO;
import com.calvatro.social.business.read.manage.AppUpgradeReadManage;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.GlobalCacheKeyUtils;
import com.calvatro.social.model.constants.FrontModule;
import com.calvatro.social.model.dto.AppUpgradeOutputDTO;
import com.calvatro.social.model.po.app.AppDictPO;
import com.calvatro.social.model.po.app.AppVersionDetailPO;
import com.calvatro.social.model.vo.AppUpgradeVO;

import java.util.LinkedHashMap;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * App升级
 */
@Service("appUpgradeReadManage")
public class AppUpgradeReadManageImpl implements AppUpgradeReadManage {

    private Logger logger = LoggerFactory.getLogger(AppUpgradeReadManageImpl.class);

    @Resource(name = "appVersionDetailDAO")
    private AppVersionDetailDAO appVersionDetailDAO;

    /**
     * These flag values are compared with Objects.equals against the Integer fields of
     * AppVersionDetailPO, so a null field matches none of them.
     */
    private static Integer FLAG_YES = 1;

    private static Integer FLAG_NO = 0;

    /**
     * This is the updateType value in a version detail that marks a forced update.
     */
    private static Integer FORCE_UPDATE_TYPE = 2;

    @Resource(name = "dataCache")
    private BaseProxy dataCache;
    
    @Override
    public AppUpgradeOutputDTO queryAppUpgradeInfo(String uniqueCode, String versionCode, String appVersionCode,
            String appChannel, Integer platformType, Long companyId) {
        // One VO carries the four lookup values into both the cache key parameters and the
        // dictionary query.
        AppUpgradeVO appUpgradeVO = new AppUpgradeVO();
        appUpgradeVO.setCompanyId(companyId);
        appUpgradeVO.setPlatformType(platformType);
        appUpgradeVO.setUniqueCode(uniqueCode);
        appUpgradeVO.setAppChannel(appChannel);
        AppUpgradeOutputDTO appUpgrade = new AppUpgradeOutputDTO();

        // LinkedHashMap keeps the pt, uc, ach and cid entries in insertion order, so the same
        // inputs always iterate in the same order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pt", appUpgradeVO.getPlatformType());
        params.put("uc", appUpgradeVO.getUniqueCode());
        params.put("ach", appUpgradeVO.getAppChannel());
        params.put("cid", appUpgradeVO.getCompanyId());
        // The cache key is built from platform, unique code, channel and company only. versionCode
        // and appVersionCode do not change the key, so every caller with the same four
        // values gets the same cached answer.
        String productKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.SOCIAL, "queryAppUpgradeInfo", params);
        Object result = dataCache.get(productKey);

        // Optional.fromNullable(...).isPresent() is only a null check, and any non-null cached
        // value is cast and returned as is.
        if (Optional.fromNullable(result).isPresent()) {
            return (AppUpgradeOutputDTO) result;
        }

        AppDictPO appDictPo = null;
        appDictPo = appVersionDetailDAO.queryAppVersionInfo(appUpgradeVO);
        // The guard avoids serializing both objects to JSON when info logging is off.
        if (logger.isInfoEnabled()) {
            logger.info("获取app版本:参数：appUpgradeVO：{}", JSON.toJSON(appUpgradeVO));
            logger.info("获取app版本：appDictPO：{}", JSON.toJSON(appDictPo));
        }
        if (appDictPo != null) {
            appUpgrade.setAppName(appDictPo.getAppName());
            appUpgrade.setPlatformType(appDictPo.getPlatformType());
            AppVersionDetailPO queryPo = new AppVersionDetailPO();
            queryPo.setDictId(appDictPo.getId());
            AppVersionDetailPO appVersionDetailPo = appVersionDetailDAO.queryUpgradeVersionInfo(queryPo);
            if (appVersionDetailPo != null) {
                appUpgrade.setObtainUrl(appVersionDetailPo.getObtainUrl());
                appUpgrade.setVersionCode(appVersionDetailPo.getVerisonCode());
                // Three pairs are mapped. updateType 0 with promptUpdate 0 gives type 0 and flag
                // 0. updateType 2 with promptUpdate 0 gives type 2 and flag 1. updateType 0 with
                // promptUpdate 1 gives type 1 and flag 1. Any other pair, for example updateType 2
                // with promptUpdate 1, matches no branch and leaves both output fields unset.
                if (Objects.equals(appVersionDetailPo.getUpdateType(), FLAG_NO) && Objects.equals(appVersionDetailPo.getPromptUpdate(), FLAG_NO)) {
                    // 无更新
                    appUpgrade.setUpdateType(0);
                    appUpgrade.setUpdateFlag(FLAG_NO);
                } else if (Objects.equals(appVersionDetailPo.getUpdateType(), FORCE_UPDATE_TYPE) && Objects.equals(appVersionDetailPo.getPromptUpdate(), FLAG_NO)) {
                    // 强制更新
                    appUpgrade.setUpdateType(2);
                    appUpgrade.setUpdateFlag(FLAG_YES);
                } else if (Objects.equals(appVersionDetailPo.getUpdateType(), FLAG_NO) && Objects.equals(appVersionDetailPo.getPromptUpdate(), FLAG_YES)) {
                    // 可更新
                    appUpgrade.setUpdateType(1);
                    appUpgrade.setUpdateFlag(FLAG_YES);
                } 
            } else {
                // A dictionary record that has no version detail is reported as no update, with
                // type 0 and flag 0.
                appUpgrade.setUpdateType(0);
                appUpgrade.setUpdateFlag(FLAG_NO);
            }
        }

        // Every miss path reaches this put, including the one where no dictionary record was
        // found. The third argument is the SHORT cache time in minutes.
        dataCache.put(productKey, appUpgrade, CacheTimeEnum.SHORT.getMinutes());
        return appUpgrade;
    }
}
