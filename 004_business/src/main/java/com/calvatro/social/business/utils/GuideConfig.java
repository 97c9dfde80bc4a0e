/*
 * Spring bean "guideConfig" that supplies guide and social settings from three sources. A few
 * fields are filled from the guideConfigProp properties bean at startup. Most getters look the
 * value up at call time through PageInfoManager under the "frontier-guide" namespace, via
 * getOscConfigValue. The rest read GlobalConfig or SystemContext. Some getters catch lookup
 * failures, log them, and return a fixed default.
 */
package com.calvatro.social.business.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.remote.OscRemoteService;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.utils.GlobalConfig;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("guideConfig")
public class GuideConfig{
	private Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Value("#{guideConfigProp['pointTips']}")
	private String pointTips;
	@Value("#{guideConfigProp[product]}")
	private Integer priceListMaxSize = 50;

	@Value("#{guideConfigProp['frontier.guide.accesstoken.url']}")
	private String accessTokenUrl;

	@Value("#{guideConfigProp['frontier.guide.remote.accesstoken.url']}")
	private String remoteAccessTokenUrl;
	
	@Autowired
	private OscRemoteService oscRemoteService;
	@Autowired
	private PageInfoManager pageInfoManager;
	@Deprecated
	public static final int FRONTIER_GUIDE_PRODUCTID = 8;
	public static final int SOCIAL_PRODUCTID = 14;
	public static final int DEFAULT_SEARCH_NUM = 200;
	public static final String  GUIDE_SYSTEM_CONFIG_KEY ="config";
	
	public Integer getPriceListMaxSize() {
		return priceListMaxSize;
	}
	public void setPriceListMaxSize(Integer priceListMaxSize) {
		this.priceListMaxSize = priceListMaxSize;
	}
	
	/**
	 * 获取商品分享图标
	 * */
	public String getMerchantProductShareIcon(){
		return getOscConfigValue("api.merchantproduct.share.icon");
	}
	
	public String getHotProvincesStr(){
		return getOscConfigValue("api.hotProvinces");
	}
	
	public Integer getPerformanceLevel() {
		return GlobalConfig.getPerformanceLevel();
	}
	
	public String getStaticDomain() {
		return getOscConfigValue("api.staticDomain");
	}
	
	public boolean getEnableBargainRent(){
	    // A missing setting comes back as null and is treated as disabled, so unboxing into the
	    // boolean return cannot throw.
	    Boolean enable = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG,"api.product.enable.bargainRent");
        if(enable == null){
            enable = false;
        }
	    return enable;
    }
	
	public Long getCompanyId(){
	    // The company id is read from SystemContext on each call rather than stored in this bean.
	    return  SystemContext.getCompanyId();
    }
	
	public String getCompanyViewDirName() {
		return getOscConfigValue("api.companyViewDirName");
	}
	
	public String getGiftDescription() {
		return getOscConfigValue("api.giftDescription");
	}
	
	public String getHbMapping() {
		return getOscConfigValue("hb.package.id.mapping");
	}
	
	/***
	 * h5页面分享
	 * */
	public String getShareHomePageTitle(){
		return getOscConfigValue("share.homePage.title");
	}
	
	public String getShareHomePageContent(){
		return getOscConfigValue("share.homePage.content");
	}

	public String getPointTips() {
		return pointTips;
	}
	public void setPointTips(String pointTips) {
		this.pointTips = pointTips;
	}
	
	public String getShareHomePagePicUrl(){
		return getOscConfigValue("share.homePage.picUrl");
	}
	
	public String getSeckillUrl(){
		return getOscConfigValue("api.seckillUrl");
	}
	
	public String getFlashSales(){
		return getOscConfigValue("api.flashSalesUrl");
	}
	
	public String getExcludeNavCategoryIds() {
		// A lookup failure is logged and swallowed, and a blank value is replaced by "", so
		// callers always get a non-null string.
		String config = null;
		try {
			config = getOscConfigValue("api.excludeNavCategoryIds");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("error excludeNavCategoryIds", e);
		}
		if (StringUtils.isNotBlank(config)) {
			return config;
		}
		return "";
	}
	
	private String getOscConfigValue(String configKey) {
		// Two-argument lookup scoped to the "frontier-guide" namespace. Every OSC-backed getter in
		// this class goes through here.
		return pageInfoManager.getStringByKey("frontier-guide", configKey);
	}
	/**
	 * 是否跳过推广头像与标签
	 * @return
	 */
	public String getShareHeadPicSign() {
		try {
			// On any lookup exception this returns "0" after logging. Otherwise the stored value
			// is returned as it is.
			return getOscConfigValue("share.promote.isSkip");
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return "0";
		}
	}

	/**
	 * 邀请信息
	 * @return
	 */
	public String getInviteShareInfo() {
		// Same namespace and lookup as getOscConfigValue, written inline.
		return pageInfoManager.getStringByKey("frontier-guide", "share.invite.info");
	}

	public String getAccessTokenUrl() {
		return accessTokenUrl;
	}

	public void setAccessTokenUrl(String accessTokenUrl) {
		this.accessTokenUrl = accessTokenUrl;
	}

	public String getRemoteAccessTokenUrl() {
		return remoteAccessTokenUrl;
	}

	public void setRemoteAccessTokenUrl(String remoteAccessTokenUrl) {
		this.remoteAccessTokenUrl = remoteAccessTokenUrl;
	}

	/**
	 * 赠送试用天数
	 * @return
	 */
	public String getTrialDaysConfigKey() {
		try {
			// Single-argument lookup with no namespace. A blank value or any exception falls back
			// to SocialConstants.TRIAL_DAYS_DEFAULT as a string.
			String config = pageInfoManager.getStringByKey("social.config.trialDays");
			if (StringUtils.isNotBlank(config)) {
				return config;
			}
			return SocialConstants.TRIAL_DAYS_DEFAULT.toString();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return SocialConstants.TRIAL_DAYS_DEFAULT.toString();
		}
	}
}
