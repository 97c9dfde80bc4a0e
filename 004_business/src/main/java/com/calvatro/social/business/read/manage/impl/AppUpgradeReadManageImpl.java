/*
 * Answers an app's upgrade query. The platform type, unique code, channel and company id select
 * one app record, whose id then selects a version detail. That detail's update type and prompt
 * flag are mapped to the update type and flag returned. Each answer is cached for a short period
 * under a key built from those four inputs, so repeated queries skip both DAO reads until the
 * entry expires.
 */
package com.calvatro.social.business.read.manage.impl;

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

@Service("appUpgradeReadManage")
public class AppUpgradeReadManageImpl implements AppUpgradeReadManage {

	private Logger logger = LoggerFactory.getLogger(AppUpgradeReadManageImpl.class);

	@Resource(name="appVersionDetailDAO")
	private AppVersionDetailDAO appVersionDetailDAO;
	
	/**
	 * These are the codes compared against the stored updateType and promptUpdate. Objects.equals
	 * is used, so a null stored value matches none of them rather than failing on unboxing.
	 */
	private static Integer APP_UPDATE_TRUE = 1;
	private static Integer APP_UPDATE_FALSE = 0;
	private static Integer FORCE_UPDATE = 2;

	@Resource(name = "dataCache")
	private BaseProxy proxy;

	/**
	 * app升级
	 * @param uniqueCode (boss)
	 * @param versionCode (boss)
	 * @param appVersionCode (顾客站)
	 * @param appChannel
	 */
	@Override
	public AppUpgradeOutputDTO queryAppUpgradeInfo
	(String uniqueCode, String versionCode, String appVersionCode, String appChannel, Integer platformType,Long companyId) {
		AppUpgradeVO appUpgradeVO = new AppUpgradeVO();
		appUpgradeVO.setCompanyId(companyId);
		appUpgradeVO.setPlatformType(platformType);
		appUpgradeVO.setUniqueCode(uniqueCode);
		appUpgradeVO.setAppChannel(appChannel);

		AppUpgradeOutputDTO appUpgrade = new AppUpgradeOutputDTO();
		//缓存key，由pt、uc、ach、cid参数拼接而来
		LinkedHashMap params = new LinkedHashMap();
		params.put("pt", appUpgradeVO.getPlatformType());
		params.put("uc", appUpgradeVO.getUniqueCode());
		params.put("ach", appUpgradeVO.getAppChannel());
		params.put("cid", appUpgradeVO.getCompanyId());
		String productKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.SOCIAL, "queryAppUpgradeInfo", params);

		// A non-null cached value is returned as is; only a cache miss goes on to the database.
		Object result = proxy.get(productKey);
		if (Optional.fromNullable(result).isPresent()){
			return (AppUpgradeOutputDTO) result;
		}

		AppDictPO appDictPo = null;
		// First read: the app record matching the VO's four fields. Its id becomes the dict id of
		// the version lookup below.
		appDictPo = appVersionDetailDAO.queryAppVersionInfo(appUpgradeVO);
		if(logger.isInfoEnabled()) {
			logger.info("获取app版本:参数：appUpgradeVO：{}", JSON.toJSON(appUpgradeVO));
			logger.info("获取app版本：appDictPO：{}", JSON.toJSON(appDictPo));
		}
		if(appDictPo != null) {
			appUpgrade.setAppName(appDictPo.getAppName());
			appUpgrade.setPlatformType(appDictPo.getPlatformType());
			AppVersionDetailPO queryPo = new AppVersionDetailPO();
			queryPo.setDictId(appDictPo.getId());
			// Second read: the version detail for that app record. Its URL and version code are
			// copied whatever the update combination is.
			AppVersionDetailPO appVersionDetailPo = appVersionDetailDAO.queryUpgradeVersionInfo(queryPo);
			if (appVersionDetailPo != null) {
				appUpgrade.setObtainUrl(appVersionDetailPo.getObtainUrl());
				appUpgrade.setVersionCode(appVersionDetailPo.getVerisonCode());

				// Trace of the mapping: (updateType 0, prompt 0) gives type 0 and flag 0; (2, 0)
				// gives type 2 and flag 1; (0, 1) gives type 1 and flag 1. Any other pair, such as
				// (1, 0), matches no branch and leaves type and flag as the DTO's own construction
				// set them.
				if(Objects.equals(appVersionDetailPo.getUpdateType(), APP_UPDATE_FALSE)
						&& Objects.equals(appVersionDetailPo.getPromptUpdate(), APP_UPDATE_FALSE)) {   // 无新版本
					appUpgrade.setUpdateType(0);
					appUpgrade.setUpdateFlag(APP_UPDATE_FALSE);
				} else if (Objects.equals(appVersionDetailPo.getUpdateType(), FORCE_UPDATE)
						&& Objects.equals(appVersionDetailPo.getPromptUpdate(), APP_UPDATE_FALSE)) {   // 强制升级
					appUpgrade.setUpdateType(2);
					appUpgrade.setUpdateFlag(APP_UPDATE_TRUE);

				} else if (Objects.equals(appVersionDetailPo.getUpdateType(), APP_UPDATE_FALSE)
						&& Objects.equals(appVersionDetailPo.getPromptUpdate(), APP_UPDATE_TRUE)) {   // 可选升级
					appUpgrade.setUpdateType(1);
					appUpgrade.setUpdateFlag(APP_UPDATE_TRUE);
				}
			} else {    //找不到对应的版本信息,设置升级标志为不升级
				appUpgrade.setUpdateType(0);
				appUpgrade.setUpdateFlag(APP_UPDATE_FALSE);

			}
		}
		// The DTO is stored even when no app record was found, so an empty DTO is then served from
		// the cache for the short period too.
		proxy.put(productKey, appUpgrade, CacheTimeEnum.SHORT.getMinutes());
		return appUpgrade;
	}
}
