package com.calvatro.social.model.remote.enums;

/**
 * Page codes used as keys for CMS page configuration. Callers depend on the string values, not on
 * the constant names, so renaming a constant is safe but changing a string is not.
 */
public enum  ConfigPageCodeEnum {
    H5_CMS("h5_cms"),
    PC_CMS("pc_cms"),
    NATIVE_CMS("native_cms"), /* app native（原生） */

    H5_DETAIL("h5_detail"), /* 会员详情页 */
    H5_POINTS_DETAIL("h5_points_detail"),  /* 积分商品详情页 */
    H5_CART_LIST("h5_cart_list"), /* 购物车列表页 */
    H5_SHIP_NOTE("h5_ship_note"),  /* 配送说明 for H5m shipNote_index */

    PC_DETAIL("pc_detail"),
    NATIVE_DETAIL("native_detail"), /* app native（原生） */
    NATIVE_POINTS_DETAIL("native_points_detail"), /* 积分商品详情页*/
    PC_PRODUCT_DETAIL("pc_product_detail"),/*PCguide商品详情页*/

    H5_ARTICLE_DETAIL("h5_article_detail"), /* H5 文章详情页*/
    PC_ARTICLE_DETAIL("pc_article_detail"), /* PC 文章详情页 */

    H5_CATEGORY_DETAIL("h5_category_detail"), /* h5 品类详情页*/
    PC_CATEGORY_DETAIL("pc_category_detail"), /* pc 品类详情页 */

    H5_CATEGORY_HOME("h5_category_home"), /* H5 品类首页 */
    PC_CATEGORY_HOME("pc_category_home"), /* PC 品类首页 */

    H5_CLASSIFY_DETAIL("h5_classify_detail"), /* h5 分类详情页 */
    PC_CLASSIFY_DETAIL("pc_classify_detail"), /* pc 分类详情页 */

    CMS_CATEGORY("cms_category"), /* 页面模板对应的组件分类 */
    /**
     * The spelling "shiping_fee" is the stored key, so keep it as it stands when matching.
     */
    SHIPING_FEE("shiping_fee"),
    STATIC_DOMAIN("static_domain"), /* 静态域名 */
    PAGE_NAV("page_nav"),
    PAGE_DATA_RENDER("page_data_render"),

    CMS("cms"), /* 相应的配置每个页面部分都有用到 */
    SEARCH("search"), /* 搜索 下方有三个搜索 */
    PC_SEARCH("pc_search"), /* PC 搜索*/
    APP_SEARCH("app_search"), /*    App端搜索结果页*/
    H5_SEARCH("h5_search"), /* 筛选分类底下的个性化搜索配置*/

    APP_POINTS_SEARCH("app_points_search"), /* 积分商城 搜索结果页 */
    H5_POINTS_SEARCH("h5_points_search"), /* 积分商城 筛选分类底下个性化搜索配置 */

    APP_BRAND("app_brand"),
    PC_HOME("pc_home"), /*  PC首页 */
    GUIDE("guide"), /* guide分类首页 */
    APP_CMS("app_cms"),

    TV_SEARCH("tv_search"),
    TV_DETAIL("tv_detail"),
    APP_SHOP("app_shop"),//APP客户端首页pageCode
    ;

    private String pageCode;

    ConfigPageCodeEnum(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageCode() {
        return pageCode;
    }

    /**
     * A setter on an enum changes the shared constant for every caller in the JVM.
     */
    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
