/*
 * Names the service configuration keys, each constant holding the string under which a CMS service
 * setting is keyed. Most values are snake_case forms of the constant name, but not all of them:
 * CATEGORY_BY_ID maps to "category_id" and CMS_STATIC_URL to "hostStatic". Read the key through
 * getServiceName rather than deriving it from name().
 */
package com.calvatro.social.model.remote.enums;

public enum  ServiceConfigNameEnum {
    URL_SERVICE("url"),
    PREVIEW_URL_SERVICE("preview_url"),
    SHIP_FEE_NOTE("ship_fee_note"),/* 配送说明 */
    INVALID_PAGE_IMAGE("invalid_page_image"),/* 失效页图片 */
    INVALID_PAGE_TEXT("invalid_page_text"), /* 失效页说明 */
    ARTICLE_TAG_URL("article_tag_url"), /*  文章tag地址 */

    /**
     * The value "hostStatic" does not follow the constant name, so this key cannot be derived from
     * name().
     */
    CMS_STATIC_URL("hostStatic"),
    PAGE_NAV("page_nav"),
    DATA_RENDER("data_render"),
    GENERATED_PAGE_TYPES("generated_page_types"),

    WHETHER_AUDIO("whether_audio"),
    INIT_DATA_TIMES("init_data_times"),

    PROMOTION_SPECIAL_OFFER("promotion_specialOffer"),/* 特价抢购 */
    CATEGORY_BY_ID("category_id"), /* 根据分类 id 回退到相应分类页面 */
    CATEGORY_BY_CODE("category_code"), /* 根据分类 code 回退到相应分类页面 */
    SHARE("share"),
    COUPON_SHARE("coupon_share"), /* 优惠券分享 */
    YDK_SHARE("ydk_share"), /*  分享工具id */
    COUPON_CODE_SHARE("coupon_code_share"),

    HOST("host"),
    SEARCH_RESULT("search_result"), /* 搜索结果页 */
    CATEGORY("category"), /* 分类端 组件 */

    MERCHANT_SEARCH_RESULT("merchant_search_result"), /* 商家搜索结果页 */
    MERCHANT_CATEGORY("merchant_category"), /* 商家分类端组件 */
    BRAND("brand"), /* PC：品牌、商家、积分商城、单品页、在线说明、活动营销、积分专场、抽奖、签到|H5m：品牌、单品页、商家页、预售品 */
    PATCH_GROUPON("patch_groupon"), /* 拼团 */
    CUT_PRICE("cut_price"), /* 砍价 */
    MERCHANT_CMS("merchant_cms"),
    MERCHANT_COUPON("merchant_coupon"),

    SHOP_DETAIL("shop_detail");


    private String serviceName;

    ServiceConfigNameEnum(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Changes the shared constant, so every later getServiceName call in the process returns the
     * new value.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
