package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.dto.AppUpgradeOutputDTO;

/**
 * APP升级管理类
 *
 */
public interface AppUpgradeReadManage {

	/**
	 * 获取APP升级信息,并判断是否需要升级
	 *
	 * @return
	 */
	AppUpgradeOutputDTO queryAppUpgradeInfo(String oisrc, String sc, String version, String vCode, Integer type, Long companyId);

}
