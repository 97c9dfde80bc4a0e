/*
 * Groups merchant-related constant values: flag pairs for deletion, availability, default and
 * effectiveness, address and paging defaults, and nested interfaces whose fields name status
 * codes, types and steps. Interface fields are implicitly public static final, so each code is a
 * compile-time constant read as ConstantMerchant.interface_name.FIELD. Some groups store codes as
 * strings and others as ints, so compare a string code with equals rather than ==, and match each
 * value only against the group it came from.
 */
package com.calvatro.social.model.remote.other.dto;

/**
 * Codes repeat across groups with different meanings. For example, 1 is a pass in audit_status but
 * a pending audit in merchant_brand_status, which counts from 1 to 3, while audit_status runs from
 * "0" to "2" and uses "10" for saved info.
 */
public class ConstantMerchant {


    /**
     * 未删除（逻辑）
     */
    public final static int IS_DELETED_0 = 0;
    /**
     * 删除（逻辑）
     */
    public final static int IS_DELETED_1 = 1;

    /**
     * 可用状态 0：不可用 1：可用
     */
    public final static int IS_AVAILABLE_0 = 0;
    public final static int IS_AVAILABLE_1 = 1;

    /**
     * 是否是默认的商家或店铺 0：不是 1：是
     */
    public final static int IS_DELFAULT_0 = 0;
    public final static int IS_DELFAULT_1 = 1;

    /**
     * 是否生效，0：无效，1：生效
     */
    public final static int IS_EFFECTIVE_1 = 1;
    public final static int IS_EFFECTIVE_0 = 0;
    /**
     * 成功标示
     */
    public final static String SUCCESS_CODE = "0";

    /**
     * 分栏来源
     */
    public final static Integer DATA_SOURCE_1 = 1;
    /**
     * Declared as Integer rather than int, so these are boxed objects; compare them with equals or
     * unbox them before using ==.
     */
    public final static Integer DATA_SOURCE_2 = 2;

    /**
     * 导出时Excel的文件名称
     */
    public static final String EXPORT_EXCEL_FILE_NAME = "品牌商";

    /**
     * 默认品牌池名称
     */
    public static final String DS_DEFAULT_POOL_NAME = "品牌推荐（默认）";
    /**
     * 默认品牌池，获取品牌，传入的品牌个数
     */
    public static final int DS_DEFAULT_MERCHANT_BRAND_SIZE = 10;
    /**
     * 默认品牌池，获取品牌的页数
     */
    public static final int DS_DEFAULT_MERCHANT_BRAND_PAGE = 1;
    /**
     * 商品主数据 merchant_product 商家申请商品SaaS售卖的SaasId
     */
    public static final int MSC_MERCHANT_PRODUCT_ID = 4;

    /**
     *优选商城售卖类型的saasId
     */
    public static final int MES_SAAS_PRODUCT_ID = 0;

    /**
     * Address kind codes are 0 for delivery and 1 for return, the same numbers that
     * MerchantAddressType uses for receive and return.
     */
    public static final int ADDRESS_DELIVERY = 0;        //发货
    public static final int ADDRESS_RETURN = 1;            //退货
    /**
     * This default flag for an address is a separate pair from the kind codes above, even though
     * both pairs use 0 and 1.
     */
    public static final int ADDRESS_IS_DEFAULT = 1;        //默认
    public static final int ADDRESS_IS_NOT_DEFAULT = 0;    //非默认
    public static final String DEFAULT_LOGO_KEY = "MERCHANT_DEFAULT_LOGO";    //全局默认LOGO

    /**
     * This is the string "0", so it must be matched against string codes; it has the same value as
     * merchant_type.COMPANY_RUN, not merchant_type.SELF_RUN.
     */
    public static final String SELF_SUPPORT_MERCHANT = "0";//自营商家

    /**
     * 商家入驻资料审核步骤
     */
    public interface merchant_info_step {
        /**
         * The steps are numbered consecutively from 1 to 5.
         */
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
        int FOURTH = 4;
        int FIFTH = 5;
    }

    /**
     * 商家资料审核状态
     */
    public interface audit_status {
        // 商家信息保存
        String SAVE_INFO = "10";
        //待审核
        String AUDIT_INIT = "0";
        //审核通过
        String AUDIT_PASS = "1";
        // 审核不通过
        String AUDIT_NOT_PASS = "2";
    }
    /**
     * 商家资料信息审核状态
     */
    public interface info_audit_status {
        //待审核
        String AUDIT_INIT = "0";
        //审核通过
        String AUDIT_PASS = "1";
    }

    /**
     * 资料审核状态描述
     */
    public interface info_audit_status_desc {
        //待审核
        String AUDIT_INIT = "待审核";
        //审核通过
        String AUDIT_PASS = "审核通过";
    }

    /**
     * 是否生效（商家信息）
     */
    public interface available_status {
        /**
         * available_status_desc gives a text label for each of these codes under the same field
         * names, NO and YES.
         */
        int NO = 0;
        int YES = 1;
    }

    /**
     * 启停用状态
     */
    public interface shop_status {
        int NO = 0;
        int YES = 1;
    }

    /**
     * 生效描述
     */
    public interface available_status_desc {
        String NO = "停用";
        String YES = "正常";
    }

    /**
     * 审核原因
     */
    public interface audit_reason {
        String SYSTEM_AUTO = "系统自动审核";
        String BACKEND = "后台人工审核";
    }

    /**
     * 品牌审核
     *
     */
    public interface merchant_brand_status {
        // 待审核
        int AUDIT_INIT = 1;
        // 审核通过
        int AUDIT_PASS = 2;
        // 审核不通过
        int AUDIT_NOT_PASS = 3;
    }

    /**
     * 申请状态
     *
     */
    public interface apply_status {
        //申请初始化
        int APPLY_INIT = 0;

        //通过
        int APPLY_PASS = 1;

        //驳回，审核不通过
        int APPLY_NOT_PASS = 2;

        //申请中
        int APPLY_IN = 3;


    }

    /**
     * 账户状态
     *
     */
    public interface account_status {
        //失效
        public String ACCOUNT_FAIL = "0";
        //生效
        public String ACCOUNT_EFFECT = "1";
    }

    /**
     * 商家类型
     *
     */
    public interface merchant_type {
        // 自营
        String SELF_RUN = "10";
        // 三方
        String THIRD_PARTY = "11";
        // 公司持股
        String COMPANY_RUN = "0";
    }

    /**
     * 商家的入驻类型
     *
     */

    public interface merchant_enter_type {
        // 普通
        int ORDINARY = 1;
        // 服务
        int SERVICE = 2;
    }

    public interface merchant_store_role_code {
        /**
         * 注册默认的角色
         */
        String REGIST_DEFAULT_ROLE = "merchant_store";
    }

    /**
     * 品类 获取品牌 uc_industry
     *
     */
    public interface category_access_state {
        // 允许
        int ALLOW = 1;
        // 拒绝
        int REFUSE = 0;

    }

    /**
     * ms_op_log 表的 opetype 属性所有值
     *
     */
    public interface OptType {
        /**
         * 基础操作类型
         */
        String OPETYPE_C = "C";
        String OPETYPE_U = "U";
        String OPETYPE_D = "D";
        String OPETYPE_R = "R";
    }
    /**
     * MerchantStoreAccount 表属性sync_state 所有值
     *
     */
    public interface SynchState {

        /**
         * 0 未同步
         */
        int SYNC_STATE_0 = 0;
        /**
         * 1 已同步
         */
        int SYNC_STATE_1 = 1;
    }

    /**
     * The pool type codes are 1 and 2, the same numbers OptLevel uses for platform and merchant,
     * so keep them apart by group.
     */
    public interface PoolType{
        /**
         * 稳定商品池 1 商家 2服务站
         */
        int POOL_TYPE_STABLE_PRODUCT = 1;

        /**
         * 固定商品池 1 商家 2服务站
         */
        int POOL_TYPE_REGULAR_PRODUCT = 2;
    }

    /**
     * These are boolean constants rather than int codes, so they compare directly with boolean
     * values.
     */
    public interface ProductGropShow {
        /**
         * 显示
         */
        boolean YES = true;

        /**
         * 不显示
         */
        boolean NO = false;
    }

    /* 是否商家的主店铺 */
    public interface isMerchantMainShop {
        /**
         * The main-shop flag is 1 for yes and 0 for no, matching the other YES/NO int groups.
         */
        int YES = 1;
        int NO = 0;
    }

    /**
     * Paging starts at page 1, ITEMS_PER_PAGE equals ITEMS_PER_PAGE_MAX at 1000, and
     * ITEMS_PER_PAGE_10 gives a smaller page of 10.
     */
    public interface defaultPageParam {

        int CURRENT_PAGE = 1;

        int ITEMS_PER_PAGE_10 = 10;

        int ITEMS_PER_PAGE = 1000;

        int ITEMS_PER_PAGE_MAX= 1000;
    }

    /**
     * HAND_INPUT is 1 and REGISTER_USER is 0.
     */
    public interface MerchantUserSource {
        /***
         * 手工录入
         */
        int HAND_INPUT = 1;
        /**
         *注册客户
         */
        int REGISTER_USER = 0;
    }

    /**
     * Calendar entry types run from 1 to 3.
     */
    public interface MerchantStoreCalendarType {

        /**
         *系统假期
         */
        int TYPE_1 = 1;

        /**
         * 商家自定义休假日期 & 系统默认 & 每周休息日
         */
        int TYPE_2 = 2;

        /**
         * 商家自定义可进行物流操作的日期
         */
        int TYPE_3 = 3;
    }
    /*地址类型
类型
0		收货地址
1		退货地址
*/
    public interface MerchantAddressType {
        /**
         *收货地址
         */
        int TYPE_RECIEVE = 0;

        /**
         *退货地址
         */
        int TYPE_RETURN = 1;
    }

    public interface ProductBusinessState{
        /**
         商品上下架状态  1-上架  0-下架
         */

        int PUT_UP = 1;

        int PUT_DOWN = 0;
    }
    /**
     * optLevel 1:表示 平台。2：表示商家
     */
    public interface OptLevel {
        /**
         平台
         */

        int OPT_LEVEL_PINGTAI = 1;

        /**
         商家
         */

        int OPT_LEVEL_SHANGJIA = 2;
    }
    /**
     * 商家账户--是否为主账户
     */
    public interface IsMainMerchantUser{
        /**
         * 0 不是主账户
         */
        int NO=0;
        /**
         * 1 是主账户
         */
        int YES=1;


    }

    /**
     * 商家资料证件类型
     *
     */
    public interface MERCHANT_CERTIFICATE_TYPE{
        /**四体合一**/
        String MAIN_CERTIFICATE = "4";
        /**其它证件**/
        String OTHER_CERTIFICATE = "5";
    }
}
