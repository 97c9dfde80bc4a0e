/*
 * Exposes guide and social configuration to the rest of the module as the Spring bean guideConfig.
 * Point tips, price list size and the access token URLs are injected from the guideConfigProp
 * properties at startup and can be replaced by setters. Most other getters look up a key in the
 * frontier-guide namespace of PageInfoManager on every call, while performance level and company
 * id come from GlobalConfig and SystemContext. Some getters add fallbacks, such as an empty
 * string, "0", false or the trial-days default, on a failed lookup or an empty result, depending
 * on the getter.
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
public class GuideConfig {

    private Logger log = LoggerFactory.getLogger(getClass());

    @Value("#{guideConfigProp['pointTips']}")
    private String pointTips;
    /**
     * The initial 50 only stands until Spring injects the configured value over it.
     */
    @Value("#{guideConfigProp[product]}")
    private Integer priceListMaxSize = 50;

    // access token 获取地址
    @Value("#{guideConfigProp['frontier.guide.accesstoken.url']}")
    private String accessTokenUrl;
    // 远程 access token 获取地址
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

    public static final String GUIDE_SYSTEM_CONFIG_KEY = "config";


    public Integer getPriceListMaxSize() {
        return priceListMaxSize;
    }

    public void setPriceListMaxSize(Integer priceListMaxSize) {
        this.priceListMaxSize = priceListMaxSize;
    }

    public String getMerchantProductShareIcon() {
        return getFrontierGuideConfig("api.merchantproduct.share.icon");
    }

    public String getHotProvincesStr() {
        return getFrontierGuideConfig("api.hotProvinces");
    }

    /**
     * Read from GlobalConfig, not from the frontier-guide namespace.
     */
    public Integer getPerformanceLevel() {
        return GlobalConfig.getPerformanceLevel();
    }

    public String getStaticDomain() {
        return getFrontierGuideConfig("api.staticDomain");
    }

    //是否启用砍价租
    public boolean getEnableBargainRent() {
        // A missing setting is taken as disabled.
        Boolean enable = GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "api.product.enable.bargainRent");
        if(enable==null) enable = false;
        return enable;
    }

    public Long getCompanyId(){
        return SystemContext.getCompanyId();
    }

    public String getCompanyViewDirName() {
        return getFrontierGuideConfig("api.companyViewDirName");
    }

    public String getGiftDescription(){
        return getFrontierGuideConfig("api.giftDescription");
    }


    public String getHbMapping(){
        return getFrontierGuideConfig("hb.package.id.mapping");
    }

    public String getShareHomePageTitle(){
        return getFrontierGuideConfig("share.homePage.title");
    }

    public String getShareHomePageContent() {
        return getFrontierGuideConfig("share.homePage.content");
    }

    public String getPointTips() {
        return pointTips;
    }

    public void setPointTips(String pointTips) {
        this.pointTips = pointTips;
    }

    public String getShareHomePagePicUrl(){
        return getFrontierGuideConfig("share.homePage.picUrl");
    }

    public String getSeckillUrl(){
        return getFrontierGuideConfig("api.seckillUrl");
    }

    public String getFlashSales(){
        return getFrontierGuideConfig("api.flashSalesUrl");
    }

    /**
     * A lookup failure is logged and, like a blank value, turns into an empty string, so this
     * getter never returns null.
     */
    public String getExcludeNavCategoryIds () {
        String config = null;
        try{
            config = getFrontierGuideConfig("api.excludeNavCategoryIds");

        }catch (Exception e){
            OdyExceptionFactory.log(e);
            log.error("error excludeNavCategoryIds",e);
        }
       if(StringUtils.isNotBlank(config)){
           return config;
       }
       return  "";
    }

    /**
     * Every frontier-guide key here goes through this lookup; nothing is cached in this bean, so
     * each getter call reaches PageInfoManager.
     */
    private String getFrontierGuideConfig(String configKey) {
        return pageInfoManager.getStringByKey("frontier-guide", configKey);
    }

    public String getShareHeadPicSign(){
        // Only a failing lookup yields "0"; otherwise whatever the lookup returns is passed on
        // unchanged.
        try {
            return getFrontierGuideConfig("share.promote.isSkip");
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            return "0";
        }
    }



    /**
     * Same namespace and lookup as getFrontierGuideConfig, written out directly.
     */
    public String getInviteShareInfo(){
       return pageInfoManager.getStringByKey("frontier-guide","share.invite.info");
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

    public String getTrialDaysConfigKey(){
        try {
            // Uses the single-argument lookup, outside the frontier-guide namespace; a blank or
            // failing lookup falls back to SocialConstants.TRIAL_DAYS_DEFAULT as a string.
            String trialDays = pageInfoManager.getStringByKey("social.config.trialDays");
            if(StringUtils.isNotBlank(trialDays)){
                return trialDays;
            }
            return SocialConstants.TRIAL_DAYS_DEFAULT.toString();
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            return SocialConstants.TRIAL_DAYS_DEFAULT.toString();
        }
    }
}
