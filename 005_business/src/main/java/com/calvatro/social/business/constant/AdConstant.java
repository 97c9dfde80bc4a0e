/*
 * Holds fixed ad lookup values: channel codes, page codes for Android, iOS and PC, PC position
 * codes, and two sets of service name, page code, platform id and system id used to ask for the
 * liked-product ads and the brand ads. Both system ids come from the same enum entry.
 */
package com.calvatro.social.business.constant;

import com.calvatro.social.model.remote.enums.SystemEnum;

public class AdConstant {
    /** 广告渠道 */
    public static final Integer AD_PC = 1; // pc渠道广告
    /**
     * Boxed Integer constants, so compare them with equals; == on Integer objects is only
     * dependable inside the cached small-value range.
     */
    public static final Integer AD_H5 = 2; // H5渠道广告
    public static final Integer AD_APP = 3; // APP渠道广告

    /** 广告 页面 */
    public static final Integer PAGE_ANDROID = 0;
    public static final Integer PAGE_IOS = 1;
    public static final Integer PAGE_PC = 2;

    /** 广告pcCode */
    public static final String PC_HOME_HOT_PRODUCT = "HOT_PRODUCT"; //首页热销商品
    public static final String PC_HOME_SERVICE_BRAND = "SERVICE_BRAND"; // 服务品牌

    /** 广告 pagecode */
    public static final String PAGE_CODE_LIKE = "home"; //猜你喜欢
    public static final String SERVICE_NAME_LIKE = "hot_product_source";
    public static final String SERVICE_NAME_LIKE_CATE = "hot_product_category";
    public static final Long PLATFORM_ID_LIKE = 1L; // 微信端
    /**
     * Read from the enum entry when this class is first initialized, so it always equals whatever
     * id that entry carries.
     */
    public static final Long SYSTEM_ID_LIKE = SystemEnum.FRONTIER_GUIDE.getSystemId(); // 边界系统

    public static final String SERVICE_NAME_BRAND = "brand";
    public static final String PAGE_CODE_BRAND = "app_brand";
    public static final Long PLATFORM_ID_BRAND = 3L;
    public static final Long SYSTEM_ID_BRAND = SystemEnum.FRONTIER_GUIDE.getSystemId();

    /** 广告 最大数量 */
    //产品广告 banner 轮播页 最大数量
    public static final int AD_LIKE_MAX_NUM = 100;

}
