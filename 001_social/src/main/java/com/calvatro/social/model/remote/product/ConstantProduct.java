/*
 * Gathers shared constants for the product side. The String codes each name one kind of activity,
 * record or configuration, as the comment beside each says. The Integer flags cover deletion,
 * availability, merchant audit state and product type. The class extends AbstractConstant and
 * declares only static final fields, so every value is fixed at class load and can be read without
 * an instance.
 */
package com.calvatro.social.model.remote.product;

import com.calvatro.constant.AbstractConstant;

/**
 * Each String code's value is exactly its own identifier; for example, PROD_1001_21_003 holds
 * "PROD_1001_21_003". A code seen as text therefore maps straight back to its constant. New codes
 * should follow the same pattern and keep a value distinct from every existing one.
 */
public class ConstantProduct extends AbstractConstant {
    // 拼团商品
    public static final String PROD_1001_00_001 = "PROD_1001_00_001";
    // 拼团活动
    public static final String PROD_1001_21_001 = "PROD_1001_21_001";
    // 超级拼活动
    public static final String PROD_1001_21_002 = "PROD_1001_21_002";
    // 砍价活动
    public static final String PROD_1001_21_003 = "PROD_1001_21_003";
    // 裂变活动
    public static final String PROD_1001_21_004 = "PROD_1001_21_004";
    // 拼团秒杀活动
    public static final String PROD_1001_21_005 = "PROD_1001_21_005";
    // 超级拼商品
    public static final String PROD_1002_01_001 = "PROD_1002_01_001";
    // 已开团用户信息
    public static final String PROD_1002_01_002 = "PROD_1002_01_002";
    // 砍价用户
    public static final String PROD_1001_22_001 = "PROD_1001_22_001";
    // 裂变团
    public static final String PROD_1001_31_001 = "PROD_1001_31_001";
    // 裂变申请积分规则
    public static final String PROD_1001_51_002 = "PROD_1001_51_002";
    // 拼团活动积分规则
    public static final String PROD_1001_41 = "PROD_1001_41";
    // 拼团商品标签
    public static final String PROD_1001_40 = "PROD_1001_40";
    // 课程
    public static final String PROD_1001_401 = "PROD_1001_401";
    // 课程章节
    public static final String PROD_1001_402 = "PROD_1001_402";
    // 会员权益
    public static final String PROD_1001_4011 = "PROD_1001_4011";
    // 精选活动
    public static final String PROD_1001_4012 = "PROD_1001_4012";
    // 小马甩卖
    public static final String PROD_1001_4015 = "PROD_1001_4015";
    // 小马甩卖
    public static final String PROD_1001_4013 = "PROD_1001_4013";
    // 小马甩卖
    public static final String PROD_1001_4014 = "PROD_1001_4014";
    // 超级拼团
    public static final String PROD_1001_4016 = "PROD_1001_4016";
    // sku标签
    public static final String PROD_1001_4017 = "PROD_1001_4017";
    // obi 精选活动
    public static final String PROD_1001_4018 = "PROD_1001_4018";
    // ls 卡券
    public static final String PROD_1001_4019 = "PROD_1001_4019";
    // 买手优选
    public static final String PROD_1001_4020 = "PROD_1001_4020";
    // 特价活动
    public static final String PROD_1001_4021 = "PROD_1001_4021";
    // 买手优选
    public static final String PROD_1001_4022 = "PROD_1001_4022";
    // 系统赠品
    public static final String PROD_1001_4023 = "PROD_1001_4023";
    // 赠品配置
    public static final String PROD_1001_4024 = "PROD_1001_4024";
    // 赠品明细
    public static final String PROD_1001_4025 = "PROD_1001_4025";
    // 湖南特价
    public static final String PROD_1001_4026 = "PROD_1001_4026";
    // 上架渠道关联关系
    public static final String PROD_1001_4027 = "PROD_1001_4027";

    // 参团记录
    public static final String PROD_1003_35_001 = "PROD_1003_35_001";
    // 好友助力记录
    public static final String PROD_1003_35_002 = "PROD_1003_35_002";
    // 分享欢乐猜记录
    public static final String PROD_1003_35_003 = "PROD_1003_35_003";

    // 助力活动拼团成功记录
    public static final String PROD_1002_35_001 = "PROD_1002_35_001";
    // 欢乐猜大转盘
    public static final String PROD_1002_21_001 = "PROD_1002_21_001";
    // 欢乐猜用户答题记录
    public static final String PROD_1002_21_002 = "PROD_1002_21_002";
    // 抽奖记录
    public static final String PROD_1003_35_004 = "PROD_1003_35_004";
    // 助力活动
    public static final String PROD_1003_35_005 = "PROD_1003_35_005";
    // 助力排行榜
    public static final String PROD_1003_35_006 = "PROD_1003_35_006";
    // 分享欢乐猜记录
    public static final String PROD_1003_35_007 = "PROD_1003_35_007";
    // 防领券
    public static final String PROD_1003_21_003 = "PROD_1003_21_003";
    // 防领券
    public static final String PROD_1003_21_004 = "PROD_1003_21_004";

    // 活动状态默认值
    public static final Integer NOT_DELETED = 0;
    /**
     * Flag values overlap across meanings. Deleted and available both use 1, and not-deleted and
     * not-available both use 0. Merchant audit uses 1 for waiting and 0 for not yet audited. A
     * bare number therefore only makes sense alongside the field it sits in. These are boxed
     * Integer constants, so compare them with equals rather than ==. The product type values are
     * 0, 2 and 3, as declared below.
     */
    public static final Integer IS_DELETED = 1;
    // 默认不可用
    public static final Integer NOT_AVAILABLE = 0;
    // 默认可用
    public static final Integer IS_AVAILABLE = 1;

    // 商家商品待审核
    public static final Integer MERCHANT_PRODUCT_WAIT_AUDIT = 1;
    // 商家商品未审核
    public static final Integer MERCHANT_PRODUCT_PRE_AUDIT = 0;

    // 普通商品
    public static final Integer TYPE_OF_PRODUCT_COMMON = 0;
    // 附属商品
    public static final Integer TYPE_OF_PRODUCT_SUB = 2;
    // 虚拟商品
    public static final Integer TYPE_OF_PRODUCT_VIRTUAL = 3;

}
