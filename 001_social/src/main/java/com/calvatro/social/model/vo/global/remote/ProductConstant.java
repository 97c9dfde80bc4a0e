/*
 * Groups codes for product types, sale types, shelf states and management states as interface
 * constants, which are implicitly public static final. Values repeat across groups; for example, 2
 * is both PRODUCT_MERCHANT_TYPE_FRESH and SALE_TYPE_OVERSEA, so compare a code only against its
 * own group.
 */
package com.calvatro.social.model.vo.global.remote;

public interface ProductConstant {
    Integer MP_TYPE_SELECTION = 3;
    String MP_TYPE_SELECTION_ICON_URL =  "http://cdn.shop.example/frontier-guide/cuxiao/jingpin%403x.png";
    Integer SALE_TYPE_OVERSEA = 2;
    Integer    SALE_TYPE_NORMAL = 1;

    int SALESSTATE_ON =4; // 上架

    int SALESSTATE_OFF =5; // 下架

    // 管理状态
    int MANAGEMENT_STATE_PUTAWAY = 1;
    int MANAGEMENT_STATE_UNSHELVE = 0;

    /**普通商品*/
    int PRODUCT_MERCHANT_TYPE_COMMON = 1;
    /**生鲜商品*/
    int PRODUCT_MERCHANT_TYPE_FRESH = 2;
    /**卡券商品*/
    int PRODUCT_MERCHANT_TYPE_CARD = 3;
    /**service商品*/
    int PRODUCT_MERCHANT_TYPE_SERVICE = 6;
    /**其他类型*/
    int PRODUCT_MERCHANT_TYPE_OTHER = 5;
    /**商家商品状态 上架状态*/
    int PRODUCT_MERCHANT_STATUS_SHELVES = 2;


    int PRODUCT_MP_SOURCE_SELF_SALE = 2;

    int PRODUCT_TYPE_FRESH = 5;

    int PRODUCT_MERCHANT_TYPE_SELF_SALE=10;
    int SEARCH_PRODUCT_TYPE_FRESH=2;
}
