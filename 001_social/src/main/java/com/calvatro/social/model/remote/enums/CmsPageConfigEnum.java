/*
 * Catalogs page configurations, each constant fixing a system id, a platform code, a page code and
 * a service name. These values are read from SystemEnum, CmsPlatformEnum, ConfigPageCodeEnum and
 * ServiceConfigNameEnum when the enum class initializes. Constants built with three arguments and
 * a platform take the URL_SERVICE service name by default, while GUIDE_HOST, built without a
 * platform, leaves platform null. Many constants share system, platform and page code and differ
 * only in service name; H5_SEARCH and H5_CATEGORY_SEARCH, for example, differ only by
 * SEARCH_RESULT versus CATEGORY. Getters expose the values, and setters let code overwrite them at
 * run time.
 */
package com.calvatro.social.model.remote.enums;

/**
 * @ClassName CmsPageConfigEnum
 */
public enum  CmsPageConfigEnum {
    /**
     * 多端PC静态化页面、
     */
    PC_DETAIL(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.PC_DETAIL
    ),
    /**
     * 多端APP CMS、
     */
    NATIVE_CMS(
            SystemEnum.CMS,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.NATIVE_CMS
    ),
    /**
     * 多端H5 CMS、
     */
    H5_CMS(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_CMS
    ),
    /**
     * 多端PC CMS、
     */
    PC_CMS(
            SystemEnum.CMS,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.PC_CMS
    ),
    /**
     * PC搜索结果页
     */
    PC_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.PC_SEARCH
    ),
    /**
     * APP搜索结果页
     */
    APP_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.APP_SEARCH,
            ServiceConfigNameEnum.SEARCH_RESULT
    ),
    /**
     * H5商城搜索结果页
     */
    H5_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.SEARCH_RESULT
    ),
    /**
     * APP积分商城搜索结果页
     */
    APP_POINTS_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.APP_POINTS_SEARCH,
            ServiceConfigNameEnum.SEARCH_RESULT
    ),
    /**
     * H5积分商城搜索结果页
     */
    H5_POINTS_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_POINTS_SEARCH,
            ServiceConfigNameEnum.SEARCH_RESULT
    ),
    /**
     * TV搜索结果页
     */
    TV_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.TV,
            ConfigPageCodeEnum.TV_SEARCH,
            ServiceConfigNameEnum.SEARCH_RESULT
    ),


    /**
     * H5商城分类结果页
     */
    H5_CATEGORY_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.CATEGORY
    ),
    /**
     * APP商城分类结果页
     */
    APP_CATEGORY_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.APP_SEARCH,
            ServiceConfigNameEnum.CATEGORY
    ),
    /**
     * H5积分商城分类结果页
     */
    H5_POINTS_CATEGORY_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_POINTS_SEARCH,
            ServiceConfigNameEnum.CATEGORY
    ),
    /**
     * APP积分商城分类结果页
     */
    APP_POINTS_CATEGORY_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.APP_POINTS_SEARCH,
            ServiceConfigNameEnum.CATEGORY
    ),
    /**
     * PC分类结果页
     */
    PC_CATEGORY_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.CATEGORY
    ),
    /**
     * TV分类结果页
     */
    TV_CATEGORY_SEARCH(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.TV,
            ConfigPageCodeEnum.TV_SEARCH,
            ServiceConfigNameEnum.CATEGORY
    ),


    /**
     * PC商品详情静态化页
     */
    PC_PRODUCT_DETAIL(
            SystemEnum.CMS,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.PC_PRODUCT_DETAIL
    ),
    /**
     * 多端APP商品详情页
     */
    APP_DETAIL(
            SystemEnum.APP,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.NATIVE_DETAIL
    ),
    /**
     * 商城H5商品详情页
     */
    H5_DETAIL(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_DETAIL
    ),
    /**
     * 积分商城APP商品详情页
     */
    APP_POINTS_DETAIL(
            SystemEnum.APP,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.NATIVE_POINTS_DETAIL
    ),
    /**
     * 积分商城H5商品详情页
     */
    H5_POINTS_DETAIL(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_POINTS_DETAIL
    ),
    /**
     * TV商品详情页
     */
    TV_DETAIL(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.TV,
            ConfigPageCodeEnum.TV_DETAIL
    ),
    /**
     * 商城H5促销活动页
     */
    PROMOTION_SPECIAL_OFFER(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_CMS,
            ServiceConfigNameEnum.PROMOTION_SPECIAL_OFFER
    ),

    /**
     * Like COUPON_SHARE, MERCHANT_COUPON, H5_BRAND and the H5 search and category entries, this
     * resolves to FRONTIER_GUIDE, the H5 platform and the GUIDE page code; only the service name
     * separates these entries.
     */
    SHARE(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.SHARE
    ),
    /**
     * 卡券详情分享
     */
    COUPON_SHARE(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.COUPON_SHARE
    ),
    /**
     * 卡券成长分享
     */
    COUPON_CODE_SHARE(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.COUPON_CODE_SHARE
    ),
    /**
     * Four-argument constant built like SHARE; its service name comes from
     * ServiceConfigNameEnum.YDK_SHARE.
     */
    YDK_SHARE(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.YDK_SHARE
    ),
    /**
     * Uses the constructor without a platform, so getPlatform() returns null for this entry and
     * unboxing that into an int throws NullPointerException; its service name is HOST rather than
     * the URL_SERVICE default.
     */
    GUIDE_HOST(
            SystemEnum.FRONTIER_GUIDE,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.HOST
    ),

    /**
     * 品牌区
     */
    PC_BRAND(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.BRAND
    ),
    /**
     * 品牌区
     */
    H5_BRAND(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.BRAND
    ),
    /**
     * 品牌区
     */
    APP_BRAND(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.APP_BRAND,
            ServiceConfigNameEnum.BRAND
    ),

    /**
     * PC分类ID链接
     */
    PC_CATEGORY_BY_ID
    (
            SystemEnum.CMS,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.CMS_CATEGORY,
            ServiceConfigNameEnum.CATEGORY_BY_ID
    ),
    /**
     * PC分类code链接
     */
    PC_CATEGORY_BY_CODE
    (
            SystemEnum.CMS,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.CMS_CATEGORY,
            ServiceConfigNameEnum.CATEGORY_BY_CODE
    ),
 /**
     * H5分类ID链接
     */
    H5_CATEGORY_BY_ID
    (
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.CMS_CATEGORY,
            ServiceConfigNameEnum.CATEGORY_BY_ID
    ),
    /**
     * H5分类code链接
     */
    H5_CATEGORY_BY_CODE
    (
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.CMS_CATEGORY,
            ServiceConfigNameEnum.CATEGORY_BY_CODE
    ),

    /**
     * Passes URL_SERVICE explicitly, which yields the same service name the three-argument
     * constructor would set by default.
     */
    H5_ARTICLE_DETAIL(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_ARTICLE_DETAIL,
            ServiceConfigNameEnum.URL_SERVICE
    ),

    /**
     * Same system, page code and service as H5_ARTICLE_DETAIL, including the H5_ARTICLE_DETAIL
     * page code, so the two entries differ only in platform.
     */
    PC_ARTICLE_DETAIL(
            SystemEnum.CMS,
            CmsPlatformEnum.PC,
            ConfigPageCodeEnum.H5_ARTICLE_DETAIL,
            ServiceConfigNameEnum.URL_SERVICE
    ),

    /**
     * 拼团详情页
     */
    H5_PATCH_GROUPON(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_DETAIL,
            ServiceConfigNameEnum.PATCH_GROUPON
    ),

    /**
     * 商家CMS
     */
    MERCHANT_H5_CMS(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_CMS,
            ServiceConfigNameEnum.MERCHANT_CMS
    ),
    /**
     * 商家优惠券
     */
    MERCHANT_COUPON(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.GUIDE,
            ServiceConfigNameEnum.MERCHANT_COUPON
    ),
    /**
     * 商家店铺详情
     */
    H5_SHOP_DETAIL(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_DETAIL,
            ServiceConfigNameEnum.SHOP_DETAIL
    ),
    /**
     * Shares SHOP_DETAIL with H5_SHOP_DETAIL but differs in the other three values:
     * FRONTIER_GUIDE, APP and APP_SHOP versus CMS, H5 and H5_DETAIL.
     */
    APP_SHOP_DETAIL(
            SystemEnum.FRONTIER_GUIDE,
            CmsPlatformEnum.APP,
            ConfigPageCodeEnum.APP_SHOP,
            ServiceConfigNameEnum.SHOP_DETAIL
    ),

    /**
     * 砍价模板
     */
    H5_CUT_PRICE(
            SystemEnum.CMS,
            CmsPlatformEnum.H5,
            ConfigPageCodeEnum.H5_DETAIL,
            ServiceConfigNameEnum.CUT_PRICE
    );
    /**
     * Platform code from CmsPlatformEnum.getPlatform(); left null by the constructor that takes no
     * platform.
     */
    private Integer platform;
    /**
     * Narrowed to int with intValue(); a null id from SystemEnum would throw NullPointerException
     * while the enum initializes, and the class would then fail to load for every caller.
     */
    private Integer systemId;
    /**
     * Page code string taken from ConfigPageCodeEnum once, at construction.
     */
    private String pageCode;
    /**
     * Service name from ServiceConfigNameEnum, defaulting to URL_SERVICE's name for three-argument
     * constants that have a platform.
     */
    private String serviceName;

    public Integer getPlatform() {
        return platform;
    }

    /**
     * Enum constants are single shared instances, so calling this or any other setter changes the
     * value for all code using the constant.
     */
    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getSystemId() {
        return systemId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Three-argument form with a platform: it fills systemId, platform and pageCode from the given
     * enums and sets serviceName to URL_SERVICE's name. PC_DETAIL, for example, gets
     * FRONTIER_GUIDE's system id, PC's platform code, PC_DETAIL's page code and the URL_SERVICE
     * name.
     */
    CmsPageConfigEnum(SystemEnum systemEnum, CmsPlatformEnum platformEnum, ConfigPageCodeEnum pageCode) {
        this.systemId = systemEnum.getSystemId().intValue();
        this.platform = platformEnum.getPlatform();
        this.pageCode = pageCode.getPageCode();
        this.serviceName = ServiceConfigNameEnum.URL_SERVICE.getServiceName();
    }
    /**
     * Form without a platform, used by GUIDE_HOST; platform keeps its default null.
     */
    CmsPageConfigEnum(SystemEnum systemEnum, ConfigPageCodeEnum pageCode, ServiceConfigNameEnum serviceName) {
        this.systemId = systemEnum.getSystemId().intValue();
        this.pageCode = pageCode.getPageCode();
        this.serviceName = serviceName.getServiceName();
    }
    /**
     * Full form used by most constants, taking every field from the passed enums with no default
     * service name.
     */
    CmsPageConfigEnum(SystemEnum systemEnum, CmsPlatformEnum platformEnum, ConfigPageCodeEnum pageCode, ServiceConfigNameEnum serviceName) {
        // A null argument here would throw NullPointerException during enum initialization.
        this.systemId = systemEnum.getSystemId().intValue();
        this.platform = platformEnum.getPlatform();
        this.pageCode = pageCode.getPageCode();
        this.serviceName = serviceName.getServiceName();
    }

    /**
     * Takes raw ids and codes directly and skips the lookup enums, so nothing checks that the
     * values match entries in them.
     */
    CmsPageConfigEnum(Integer systemId,Integer platform,  String pageCode, String serviceName) {
        this.systemId = systemId;
        this.platform = platform;
        this.pageCode = pageCode;
        this.serviceName = serviceName;
    }
}
