/*
 * Holds order-side code values as constants: plain int, long, Integer, Long, String and BigDecimal
 * fields that the comments tie to table columns, message topic and consumer-group names,
 * error-code strings and zero money amounts, plus six Integer lists. Nothing here computes
 * anything; each value is set once when the class initializes. Each list is filled by the static
 * block right after its declaration, in the order written, before other code can read it. Many
 * groups reuse the same small numbers, so a bare number only means something next to the field or
 * column it came from. The lists hold literal numbers rather than references to the matching
 * constants, so a list and its constants must be kept in step by hand.
 */
package com.calvatro.social.model.enums;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only public static final members and no methods or instance state, so code reaches it
 * through static references. The int, long and literal String fields are compile-time constants
 * that the compiler copies into calling classes, so changing one of those values needs the callers
 * recompiled. The Integer, Long, BigDecimal and List fields are read at run time instead.
 */
public class OrderDict {

	//So_Order_ExtInfo表Payment_Type类型集合
	public static final List<Integer> ORDER_PAYMENT_TYPE_COD_LIST = new ArrayList<Integer>();
	static {
		// The numbers 2 through 6 are the same values as ORDER_PAYMENT_TYPE_2 to
		// ORDER_PAYMENT_TYPE_6 further down, but they are written as literals, so changing one of
		// those constants does not change this list. A check such as contains(5) boxes to Integer
		// and matches. contains(5L) boxes to Long, and Long.equals never matches an Integer, so
		// that call returns false.
		ORDER_PAYMENT_TYPE_COD_LIST.add(2);
		ORDER_PAYMENT_TYPE_COD_LIST.add(3);
		ORDER_PAYMENT_TYPE_COD_LIST.add(4);
		ORDER_PAYMENT_TYPE_COD_LIST.add(5);
		ORDER_PAYMENT_TYPE_COD_LIST.add(6);
	}

	/**
	 * IS_LEAF_ALL_PARENT is 3, outside the 0 to 2 range of the other three values. A range check
	 * written only for 0 to 2 would reject it.
	 */
	public static final int IS_LEAF_ALL = 0;//类目全部
	public static final int IS_LEAF_YES = 1;//最末级
	public static final int IS_LEAF_NO = 2;//非末级
	public static final int IS_LEAF_ALL_PARENT = 3;//仅获取一级树


	/**
	 * These are long, not int. Comparing them with an int or Integer field through == promotes the
	 * other side to long and works. Calling equals on a boxed Long against an Integer is always
	 * false, even when both hold 1.
	 */
	public static final long ORDER_COUPON_YES = 1L;//是否使用优惠券 1是
	public static final long ORDER_COUPON_NO = 2L;//是否使用优惠券 2否


	//SO_ORDERS表的ORDERSTATUS字段类型
	public static final int ORDER_STATUS_3 = 3;//正在处理
	/**
	 * The status numbers are not contiguous; only 3 to 6, 21 to 23, 25, 31, 34 and 35 are defined.
	 * Four of them, 23, 25, 34 and 35, appear again as bare literals in COMPLETE_STATUS, so
	 * renumbering one here leaves the list on the old value.
	 */
	public static final int ORDER_STATUS_4 = 4;//待开始
	public static final int ORDER_STATUS_5 = 5;//待审核
	public static final int ORDER_STATUS_6 = 6;//无需处理
	public static final int ORDER_STATUS_21 = 21;//推送oms失败
	public static final int ORDER_STATUS_22 = 22;//下单失败（无库存）
	public static final int ORDER_STATUS_23 = 23;//已完成
	public static final int ORDER_STATUS_25 = 25;//正在配货中
	public static final int ORDER_STATUS_31 = 31;//已结算
	public static final int ORDER_STATUS_34 = 34;//正在拣货
	public static final int ORDER_STATUS_35 = 35;//短拣货


	//SO_ORDERS表的ERP_ORDER_STATUS字段类型
	public static final int ORDER_NEED_CS_0 = 0;//保持原状
	/**
	 * These ERP codes share numbers with the ORDER_STATUS group: 4, 6, 21, 22 and 31 are defined
	 * in both. For example, 21 reads as ORDER_STATUS_21 or as ORDER_NEED_CS_21 depending only on
	 * which column it was read from.
	 */
	public static final int ORDER_NEED_CS_2 = 2;//订单支付超时
	public static final int ORDER_NEED_CS_4 = 4;//订单被拆分
	public static final int ORDER_NEED_CS_6 = 6;//货不配套，包含赠品
	public static final int ORDER_NEED_CS_8 = 8;//商品价格错误
	public static final int ORDER_NEED_CS_10 = 10;//运费规则不正确
	public static final int ORDER_NEED_CS_11 = 11;//订单出现退货
	public static final int ORDER_NEED_CS_12 = 12;//订单中参加的促销活动未设置
	public static final int ORDER_NEED_CS_20 = 20;//运费拆分订单，需要重新计算
	public static final int ORDER_NEED_CS_21 = 21;//订单其他异常
	public static final int ORDER_NEED_CS_22 = 22;//商品存在关联错误
	public static final int ORDER_NEED_CS_30 = 30;//订单营养包数量不一致
	public static final int ORDER_NEED_CS_31 = 31;//订单营养包日期不一致
	public static final int ORDER_NEED_CS_32 = 32;//营养包无需人工审核

	//SO_ORDERS表的data_exchange_flag字段类型
	public static final int DATA_EXCHANGE_FLAG_0 = 0;//未转移
	/**
	 * The flag named in the comment above is set with 0 and 1. ORDER_DATA_EXCHANGE_FLAG_USER_8,
	 * further down, uses -8 for its second state, so a value of -8 never equals
	 * DATA_EXCHANGE_FLAG_1.
	 */
	public static final int DATA_EXCHANGE_FLAG_1 = 1;//已转移

	//SO_ORDERS表的IS_DELETED字段类型(用户删除)
	public static final int ORDER_DELETE_STATUS_0 = 0;//未删除
	/**
	 * The user-delete field takes three values, while the system-delete IS_DELETED constants below
	 * offer only 0 and 1. Value 2 belongs to this group alone.
	 */
	public static final int ORDER_DELETE_STATUS_1 = 1;//已删除
	public static final int ORDER_DELETE_STATUS_2 = 2;//物理删除

	//SO_ORDERS表的IS_AVAILABLE字段类型
	public static final int IS_AVAILABLE_0 = 0;
	public static final int IS_AVAILABLE_1 = 1;

	//SO_ORDERS表的IS_DELETED字段类型(系统删除)
	public static final int IS_DELETED_0 = 0;
	public static final int IS_DELETED_1 = 1;

	//SO_ORDERS表的ORDER_PAYMENT_STATUS字段类型
	public static final int ORDER_PAYMENT_STATUS_0 = 0;//未支付
	/**
	 * Uses the same 0 to 3 numbers as ORDER_REFUND_STATUS_0 to ORDER_REFUND_STATUS_3, so keep the
	 * two groups apart when matching columns.
	 */
	public static final int ORDER_PAYMENT_STATUS_1 = 1;//已支付
	public static final int ORDER_PAYMENT_STATUS_2 = 2;//已冻结
	public static final int ORDER_PAYMENT_STATUS_3 = 3;//已退款

	//SO_ORDERS表的ORDER_PAYMENT_TYPE字段类型
	public static final int ORDER_PAYMENT_TYPE_0 = 0;// 支付方式未设定
	/**
	 * Worked split against the lists: types 2 to 6 are in ORDER_PAYMENT_TYPE_COD_LIST, and 1 and
	 * 22 are in ONLINE_PAYMENT. Types 0, 21, 31 and 32 are in neither list, so a check that uses
	 * only those two lists treats them as neither kind.
	 */
	public static final int ORDER_PAYMENT_TYPE_1 = 1;// 在线支付
	public static final int ORDER_PAYMENT_TYPE_2 = 2;// 上门付-现金
	public static final int ORDER_PAYMENT_TYPE_3 = 3;// 上门付-银联
	public static final int ORDER_PAYMENT_TYPE_4 = 4;// 上门付-现金+银联
	public static final int ORDER_PAYMENT_TYPE_5 = 5;// 货到付款
	public static final int ORDER_PAYMENT_TYPE_6 = 6;// 上门付 全部
	public static final int ORDER_PAYMENT_TYPE_21 = 21;// 刷脸认证在线支付
	public static final int ORDER_PAYMENT_TYPE_22 = 22;// 分期付款
	public static final int ORDER_PAYMENT_TYPE_31 = 31;// J币支付订单
	public static final int ORDER_PAYMENT_TYPE_32 = 32;// 零元支付订单


	//SO_ORDERS表的IS_AFTER_PAYMENT_DELIVERY字段类型
	public static final int IS_AFTER_PAYMENT_DELIVERY_1 = 1;//送货上门
	public static final int IS_AFTER_PAYMENT_DELIVERY_2 = 2;//运输配送


	//SO_ORDERS表的ORDER_WAP_STATUS字段类型
	public static final int ORDER_WEB_STATUS_99 = 99;//删除


	//SO_ORDERS表的WEB_STATUS字段类型(web端需求，无相应逻辑)
	// 等待买家付款
	public static final int ORDER_WEB_STATUS_0 = 0;
	// 已付款，等待处理
	public static final int ORDER_WEB_STATUS_1 = 1;
	//作废
	public static final int ORDER_WEB_STATUS_2 = 2;
	//待发货
	public static final int ORDER_WEB_STATUS_3 = 3;
	//已发货
	public static final int ORDER_WEB_STATUS_4 = 4;
	//已收货
	public static final int ORDER_WEB_STATUS_8 = 8;
	//退货流程
	public static final int ORDER_WEB_STATUS_10 = 10;
	//换货流程
	public static final int ORDER_WEB_STATUS_12 = 12;
	//几个月留档存储，有效期内是订单表
	public static final int ORDER_WEB_STATUS_20 = 20;


	//SO_ORDERS表的ORDER_BUSINESS_TYPE字段类型
	public static final int ORDER_BUSINESS_TYPE_0 = 0; //普通
	/**
	 * Three business types numbered from 0. They are plain int compile-time constants, so they can
	 * serve as switch case labels.
	 */
	public static final int ORDER_BUSINESS_TYPE_1 = 1; //集采
	public static final int ORDER_BUSINESS_TYPE_2 = 2; //药品


	//分页查询时count默认值
	public static final int ORDER_QUERY_COUNT = 50;
	//分页查询时start默认值
	public static final int ORDER_QUERY_START = 0;

	//订单操作类型
	public static final int ORDER_RETURN_FALG_STATUS_0 = 0; //无退货（换货）
	/**
	 * Same 0 to 2 numbers as ORDER_RETURN_FLAG_0 to ORDER_RETURN_FLAG_2 further down. Those carry
	 * no comment, and nothing in the code links the two groups.
	 */
	public static final int ORDER_RETURN_FALG_STATUS_1 = 1; //有退货（换货）
	public static final int ORDER_RETURN_FALG_STATUS_2 = 2; //退货（换货）中

	//运费保险类型
	public static final int ORDER_DELIVERY_FEE_INSURANCE_TYPE_0 = 0;//未参加购买运费保险活动
	/**
	 * Three states of one field. Only value 2 is described as in effect; 0 and 1 both mean no
	 * coverage applies.
	 */
	public static final int ORDER_DELIVERY_FEE_INSURANCE_TYPE_1 = 1;//参加购买运费保险活动，但未生效
	public static final int ORDER_DELIVERY_FEE_INSURANCE_TYPE_2 = 2;//参加购买运费保险活动，且已生效

	/**
	 * BigDecimal.valueOf(0.0) goes through Double.toString, so this zero has scale 1 and prints as
	 * 0.0. BigDecimal.equals compares scale as well as value, so it does not equal a scale-0 zero
	 * such as ORDER_USED_POINTS; compareTo returns 0 for the pair.
	 */
	public static final BigDecimal EXCISE_TAX_AMOUNT = BigDecimal.valueOf(0.0);

	public static final BigDecimal INCREMENT_TAX_AMOUNT = BigDecimal.valueOf(0.0);

	public static final BigDecimal CUSTOMSDUTIES_AMOUNT = BigDecimal.valueOf(0.0);

	//运费险
	public static final BigDecimal ORDER_DELIVERY_FEE_INSURANCE_AMOUNT = BigDecimal.valueOf(0.0);

	//使用J币优惠金额
	public static final BigDecimal ORDER_PAID_BY_ACCOUNT = BigDecimal.valueOf(0.0);

	//订单运费
	public static final BigDecimal ORDER_DELIVERY_FEE = BigDecimal.valueOf(0.0);

	public static final BigDecimal ORDER_PAID_BY_COUPON = BigDecimal.valueOf(0.0);

	public static final BigDecimal ORDER_PAID_BY_CARD = BigDecimal.valueOf(0.0);

	public static final BigDecimal ORDER_PAID_BY_REBATE = BigDecimal.valueOf(0.0);

	/**
	 * valueOf(0) takes the long overload, giving scale 0. So
	 * ORDER_USED_POINTS.equals(ORDER_PAID_BY_COUPON) is false even though both are zero; compare
	 * amounts with compareTo or signum.
	 */
	public static final BigDecimal ORDER_USED_POINTS = BigDecimal.valueOf(0);

	public static final BigDecimal POINTS_USED_MONEY = BigDecimal.valueOf(0.0);

	/**
	 * Scale 0, like ORDER_GIVE_POINTS and TAX_AMOUNT. The other zero amounts in this block have
	 * scale 1.
	 */
	public static final BigDecimal ORDER_PROMOTION_DISCOUNT = BigDecimal.valueOf(0);

	public static final BigDecimal ORDER_GIVE_POINTS = BigDecimal.valueOf(0);

	public static final BigDecimal ORDER_DELIVERY_FEE_ACCOUNTING = BigDecimal.valueOf(0.0);

	/**
	 * No comment says what these three values mean; the code shows only the numbers 0, 1 and 2.
	 */
	public static final int ORDER_RETURN_FLAG_0 = 0;

	public static final int ORDER_RETURN_FLAG_1 = 1;

	public static final int ORDER_RETURN_FLAG_2 = 2;

	//0-不是赠品，1-是赠品
	public static final int ORDER_FREE_FLAG_0 = 0;
	public static final int ORDER_FREE_FLAG_1 = 1;

	// 增值税
	public static final BigDecimal TAX_AMOUNT = new BigDecimal(0);
	
	//订单取消的方式: 0 用户取消 1系统自动取消 2 下单执行异常系统取消
	public static final int ORDER_CANCEL_TYPE_0 = 0;
	/**
	 * CANCEL_TYPE_0 and CANCEL_TYPE_1 near the end of the class repeat 0 and 1 as separate fields;
	 * only this group has a 2.
	 */
	public static final int ORDER_CANCEL_TYPE_1 = 1;
	public static final int ORDER_CANCEL_TYPE_2 = 2;

	//父订单orderCode
	public static final String PARENT_ORDERCODE = "0";

	//订单配送时间
	public static final Integer SO_PROCESS_CONFIG_0 = 0; //无配送时间
	/**
	 * Integer fields are not compile-time constants, so they cannot be switch case labels and are
	 * read at run time. There is no constant for 2 in this group.
	 */
	public static final Integer SO_PROCESS_CONFIG_1 = 1; //工作日周六日均不配送
	public static final Integer SO_PROCESS_CONFIG_3 = 3; //周六日配送
	public static final Integer SO_PROCESS_CONFIG_4 = 4; //全周配送
	public static final Integer SO_PROCESS_CONFIG_5 = 5; //3天后送达
	public static final Integer SO_PROCESS_CONFIG_6 = 6; //2天后送达
	public static final Integer SO_PROCESS_CONFIG_7 = 7; //隔日送达

	/**
	 * Boxed Integer values from -128 to 127 come from the Integer cache when autoboxed, so ==
	 * happens to work for these small codes. That stops working above 127, so compare with equals
	 * or intValue.
	 */
	public static final Integer ORDER_AUDIT_OPERATE_TYPE_1 = 1; //审核通过
	public static final Integer ORDER_AUDIT_OPERATE_TYPE_2 = 2; //审核拒绝

	public static final Integer ORDER_CHANGE_STATUS_0 = 0; //无换货信息
	public static final Integer ORDER_CHANGE_STATUS_1 = 1; //有换货信息

	public static final Integer ORDER_PAYMENT_FLAG_0 = 0; //是B2C在线支付订单
	public static final Integer ORDER_PAYMENT_FLAG_1 = 1; //预售订单

	/**
	 * Buy types 0, 2, 3, 4 and 5; this group defines no constant for 1.
	 */
	public static final Integer ORDER_ITEM_BUY_TYPE_0 = 0; //普通购买
	public static final Integer ORDER_ITEM_BUY_TYPE_2 = 2; //分期购预售
	public static final Integer ORDER_ITEM_BUY_TYPE_3 = 3; //积分夺宝
	public static final Integer ORDER_ITEM_BUY_TYPE_4 = 4; //二元云购物
	public static final Integer ORDER_ITEM_BUY_TYPE_5 = 5; //券换购

	//0表示支付方式未定，1表示支付方式为在线支付
	public static final int ORDER_PAY_TYPE_FLAG_0 = 0;
	public static final int ORDER_PAY_TYPE_FLAG_1 = 1;

	//99为系统内部
	public static final int ORDER_PAY_MENT_CHANNEL_99 = -99;
	
	/**
	 * A String, so its leading zeros are kept. Parsing it as a number would give 0, and that would
	 * match other fields in the class that are 0.
	 */
	public static final String ORDER_COLLECTION_ACCOUNT = "0000";
	
	public static final Integer ORDER_INSTALLMENT_PAY_STATUS_0 = 0; //未支付订单
	public static final Integer ORDER_INSTALLMENT_PAY_STATUS_1 = 1; //已支付订单
	//是否允许编辑
	public static final Integer ORDER_PAY_FLLOW_ISEDIT_0 = 0;
	public static final Integer ORDER_PAY_FLLOW_ISEDIT_1 = 1;

	//查询订单表订单编码
	public static final String QUERY_ORDER_CODE = "ODD-1001-11-000";

	//是否需要退款
	public static final int REFUND_STATUS_0 = 0;//不需要退款
	/**
	 * Uses different numbers and meanings from ORDER_REFUND_STATUS_0 to ORDER_REFUND_STATUS_3
	 * further down, even though both names mention refunds. Pick the group by column, not by name.
	 */
	public static final int REFUND_STATUS_1 = 1;//允许退款
	public static final int REFUND_STATUS_2 = 2;//已经退款

	//数据迁移使用,判断旧归档是否提供退换货接口
	//1：使用旧归档所提供的售后接口,2：使用新归档提供的售后接口
	public static final int TEMPLATE_TYPE_1 = 1;//表示使用旧归档所提供的售后接口，数据迁移后废除
	/**
	 * Two interface choices; the comments mark 2 as the one in current use.
	 */
	public static final int TEMPLATE_TYPE_2 = 2;//表示使用新归档提供的售后接口，目前使用

	//退款状态
	public static final int REFUND_STATUS_PUT_UP_1 = 1;

	//细算转账默认单号
	public static final int ORDER_BANK_TRANSFER_0 = 0;
	/**
	 * Three int values 0 to 2 with one shared comment above.
	 */
	public static final int ORDER_BANK_TRANSFER_1 = 1;
	public static final int ORDER_BANK_TRANSFER_2 = 2;

	/**
	 * Error-code strings in the same dash-separated form as QUERY_ORDER_CODE and
	 * ORDER_PARAM_CHECK_ERROR. They are compile-time constants, so compare them with equals rather
	 * than ==.
	 */
	public static final String QUERY_COUPON_SQL_ERROR = "ODD-1002-11-000";
	public static final String QUERY_COUPON_ERROR = "ODD-1002-11-001";

	/**
	 * Insertion order is 35, 34, 23, 25. ArrayList keeps that order, and contains scans it in turn
	 * using Integer.equals.
	 */
	public static final List<Integer> COMPLETE_STATUS = new ArrayList<Integer>();//订单完成状态
	static {
		COMPLETE_STATUS.add(35);//短拣货
		COMPLETE_STATUS.add(34);//正在拣货
		COMPLETE_STATUS.add(23);//已完成
		COMPLETE_STATUS.add(25);//正在配货中
	}

	/**
	 * Holds the same values as ORDER_PAYMENT_TYPE_1 and ORDER_PAYMENT_TYPE_22, but as literals.
	 */
	public static final List<Integer> ONLINE_PAYMENT = new ArrayList<Integer>(); // 在线支付
	static {
		ONLINE_PAYMENT.add(1);//在线支付
		ONLINE_PAYMENT.add(22);//分期付款
	}

	/**
	 * Holds 0, 1 and 2 as bare literals. Several groups here use those same numbers, and nothing
	 * in the code ties this list to any one of them.
	 */
	public static final List<Integer> WAIT_PAY = new ArrayList<Integer>(); // 等待付款
	static {
		WAIT_PAY.add(0);
		WAIT_PAY.add(1);
		WAIT_PAY.add(2);
	}

	/**
	 * Holds 3, 4 and 5, numerically the same as ORDER_STATUS_3, ORDER_STATUS_4 and ORDER_STATUS_5,
	 * but the list does not reference those fields.
	 */
	public static final List<Integer> NOT_2_DO = new ArrayList<Integer>();
	static {
		NOT_2_DO.add(3);
		NOT_2_DO.add(4);
		NOT_2_DO.add(5);
	}

	/**
	 * Holds 1 and 2, the same numbers as FLOW_TYPE_1 and FLOW_TYPE_2, written as literals.
	 * FLOW_TYPE_0 is not included.
	 */
	public static final List<Integer> FLOW_TYOES = new ArrayList<Integer>();
	static {
		FLOW_TYOES.add(1);
		FLOW_TYOES.add(2);
	}

	//SO_ORDERS表的ORDERRETURNSTATUS字段订单退款状态类型
	public static final int ORDER_REFUND_STATUS_0 = 0;//未申请退款
	/**
	 * Four states numbered 0 to 3, separate from the REFUND_STATUS group above.
	 */
	public static final int ORDER_REFUND_STATUS_1 = 1;//申请退款处理中
	public static final int ORDER_REFUND_STATUS_2 = 2;//退款完成
	public static final int ORDER_REFUND_STATUS_3 = 3;//退款失败

	//SO_ORDERS表的DATAEXCHANGEFLAG字段订单是否同步到用户中心
	public static final int ORDER_DATA_EXCHANGE_FLAG_0 = 0;//用户中心没有这个订单
	/**
	 * Negative: the second state is -8, not 1. A zero-or-nonzero test treats it as set, but an
	 * equality test against 1 does not.
	 */
	public static final int ORDER_DATA_EXCHANGE_FLAG_USER_8 = -8;//用户中心已有这个订单
    
	//SO_ORDER_RETURNS表的SORETURNsSTATUS字段订单是否同步到用户中心
	public static final int ORDER_RETURN_STATUS_0 = 0;//新增
	/**
	 * Six return states numbered 0 to 5. The notify-operate codes for returns further down use
	 * other numbers, so a return status cannot be passed where one of those is expected.
	 */
	public static final int ORDER_RETURN_STATUS_1 = 1;//待审核
	public static final int ORDER_RETURN_STATUS_2 = 2;//待关务审核
	public static final int ORDER_RETURN_STATUS_3 = 3;//待仓库发货
	public static final int ORDER_RETURN_STATUS_4 = 4;//仓库发货
	public static final int ORDER_RETURN_STATUS_5 = 5;//售后结束

	// SO_INQUIRY表的audit_status字段
	public static final int ENQUIRY_AUDIT_STATUS_0 = 0;
	public static final int ENQUIRY_AUDIT_STATUS_1 = 1;
	/**
	 * The audit codes are 0, 1, -1 and 2. The negative value is declared between 1 and 2, and
	 * declaration order has no effect on the values.
	 */
	public static final int ENQUIRY_AUDIT_STATUS_MINUS_1 = -1;
	public static final int ENQUIRY_AUDIT_STATUS_2 = 2;

	// SO_INQUIRY表的STATUS
	public static final int ENQUIRY_STATUS_0 = 0;//询价中
	/**
	 * Four enquiry states numbered 0 to 3, with 0 as the in-progress state per the comment above.
	 */
	public static final int ENQUIRY_STATUS_1 = 1;//询价完成，待用户确认
	public static final int ENQUIRY_STATUS_2 = 2;//询价完成，待用户取消
	public static final int ENQUIRY_STATUS_3 = 3;//询价完成，用户已取消

	// SO_INQUIRY_PRICE表的AFFIRM_STATUS
	public static final int AFFIRM_STATUS_0 = 0; //待处理
	/**
	 * Three affirm states numbered 0 to 2, kept separate from the enquiry STATUS group above.
	 */
	public static final int AFFIRM_STATUS_1 = 1; //已接受
	public static final int AFFIRM_STATUS_2 = 2; //已拒绝

	//SO_ORDER_ENQUIRY_INVOKE_LOG表的FLOW_TYPE字段
	public static final int FLOW_TYPE_0 = 0; //获取单号-合并单号-供应商落单
	/**
	 * Flow types 0 to 2. Per their comments, 0 covers the steps of 1 and 2 together.
	 */
	public static final int FLOW_TYPE_1 = 1; //获取单号-合并订单
	public static final int FLOW_TYPE_2 = 2; //供应商落单

	//SO_ORDERS表的ORDER_SOURCE字段
	public static final int ORDER_SOURCE_0 = 0;//pc标准
	/**
	 * Order sources numbered 0 to 4.
	 */
	public static final int ORDER_SOURCE_1 = 1;//pc流水线
	public static final int ORDER_SOURCE_2 = 2;//软下单
	public static final int ORDER_SOURCE_3 = 3;//售货机
	public static final int ORDER_SOURCE_4 = 4;//设备订单

	//SO_INQUIRY表的ORDER_TYPE
	public static final int ORDER_TYPE_0 = 0;//普通订单
	/**
	 * These order-type numbers 0 to 3 are a different code set from ORDER_BUSINESS_TYPE, which
	 * also starts at 0.
	 */
	public static final int ORDER_TYPE_1 = 1;//普通预售订单
	public static final int ORDER_TYPE_2 = 2;//组合购订单
	public static final int ORDER_TYPE_3 = 3;//营养订单

	//查询促销规则 ：type
	public static final int ORDER_PROMOTION_TYPE_0 = 0;//查询商品失败
	/**
	 * Type 0 signals a failure, and 1 to 5 name rule kinds, so 0 cannot stand in for a default
	 * rule.
	 */
	public static final int ORDER_PROMOTION_TYPE_1 = 1;//满赠活动前缀
	public static final int ORDER_PROMOTION_TYPE_2 = 2;//满减活动前缀
	public static final int ORDER_PROMOTION_TYPE_3 = 3;//满M件N折扣前缀
	public static final int ORDER_PROMOTION_TYPE_4 = 4;//N件M元前缀
	public static final int ORDER_PROMOTION_TYPE_5 = 5; //满N元X件M元

	//查询促销规则 查询条件 （status）
	public static final int ORDER_PROMOTION_STATUS_DEFAULT = 0;// 验证是否重复购买
	/**
	 * Failure codes are grouped by thousands: 1000s here, 2000s for the first-order group and
	 * 3000s for the full-gift and full-reduction group. The same meaning gets a different number
	 * in each group, for example a channel error is 1002, 2004 or 3006.
	 */
	public static final int ORDER_PROMOTION_STATUS_1001 = 1001;// 会员等级不足
	public static final int ORDER_PROMOTION_STATUS_1002 = 1002;// 渠道错误
	public static final int ORDER_PROMOTION_STATUS_1003 = 1003;// 促销活动分组其他错误
	public static final int ORDER_PROMOTION_STATUS_1004 = 1004;// 当前第一组超过上限
	public static final int ORDER_PROMOTION_STATUS_1005 = 1005;// 赠品库存不足
	public static final int ORDER_PROMOTION_STATUS_1006 = 1006;// 活动商品列表没有货品可参加活动
	// 首单活动
	public static final int ORDER_PROMOTION_STATUS_2001 = 2001;// 金蛋为购买成功
	/**
	 * Reuses the meanings of 0 and 1001 to 1004 under 2002 to 2006, shifted by one slot because
	 * 2001 takes an extra meaning.
	 */
	public static final int ORDER_PROMOTION_STATUS_2002 = 2002;// 验证是否重复购买
	public static final int ORDER_PROMOTION_STATUS_2003 = 2003;// 会员等级不足
	public static final int ORDER_PROMOTION_STATUS_2004 = 2004;// 渠道错误
	public static final int ORDER_PROMOTION_STATUS_2005 = 2005;// 促销活动分组其他错误
	public static final int ORDER_PROMOTION_STATUS_2006 = 2006;// 当前第一组超过上限
	// 满赠、满减活动
	public static final int ORDER_PROMOTION_STATUS_3001 = 3001;// 无参加满赠、满减活动
	/**
	 * The 3000s here and the web 3000s below share numbers but not meanings.
	 */
	public static final int ORDER_PROMOTION_STATUS_3002 = 3002;// 活动商品列表没有货品可参加活动
	public static final int ORDER_PROMOTION_STATUS_3003 = 3003;// 金蛋未购买成功
	public static final int ORDER_PROMOTION_STATUS_3004 = 3004;// 验证是否重复购买
	public static final int ORDER_PROMOTION_STATUS_3005 = 3005;// 会员等级不足
	public static final int ORDER_PROMOTION_STATUS_3006 = 3006;// 渠道错误
	public static final int ORDER_PROMOTION_STATUS_3007 = 3007;// 促销活动分组其他错误

	// 前端显示使用的状态
	public static final int ORDER_PROMOTION_WEB_STATUS_3001 = 3001;// 验证是否重复购买
	/**
	 * Same numeric range as ORDER_PROMOTION_STATUS_3001 to 3007 but a different mapping. For
	 * example, 3001 here is the duplicate-purchase check, while ORDER_PROMOTION_STATUS_3001 means
	 * no full-gift activity. A 3001 from one group therefore cannot be shown as the other without
	 * translation.
	 */
	public static final int ORDER_PROMOTION_WEB_STATUS_3025 = 3025;// 无参加满赠、满减活动
	public static final int ORDER_PROMOTION_WEB_STATUS_3002 = 3002;// 金蛋未购买成功
	public static final int ORDER_PROMOTION_WEB_STATUS_3003 = 3003;// 会员等级不足
	public static final int ORDER_PROMOTION_WEB_STATUS_3004 = 3004;// 渠道错误
	public static final int ORDER_PROMOTION_WEB_STATUS_3005 = 3005;// 促销活动分组其他错误
	public static final int ORDER_PROMOTION_WEB_STATUS_3006 = 3006;// 当前第一组超过上限
	public static final int ORDER_PROMOTION_WEB_STATUS_3007 = 3007;// 当前商品集合没有商品可参加此活动(库存不足)

	/**
	 * Topic names are case-sensitive strings. TOPIC_LEASE contains a capital L, so a lowercase
	 * "topic_lease" literal written elsewhere would not equal it.
	 */
	public static final String TOPIC_ENQUIRY = "topic_enquiry"; //询价失效
	public static final String TOPIC_LEASE = "topic_Lease"; //租赁订单归档逾期和状态更新
	//订单变更的topic
	public static final String TOPIC_ORDER_CHANGE = "topic_order_change";

	//记录订单接口调用的topic
	public static final String TOPIC_SO_INTERFACE_INVOKE = "topic_so_intf_invoke";
    //记录订单合单物流追踪的topic
	public static final String TOPIC_ORDER_SOTRACK = "topic_order_soTrack";

	//记录物流追踪订单积分的topic
	public static final String TOPIC_ORDER_ADD_USER_POINT = "topic_order_add_point";

	//订单状态变更消息
	public static final String TOPIC_ORDER_STATUS_CHANGE = "order_status_change";
	/**
	 * These topic names have no "topic_" prefix, unlike most of the ones above.
	 */
	public static final String TOPIC_ORDER_RETURN_STATUS_CHANGE = "so_ret_status_change";
 	public static final String TOPIC_ORDER_BROKERAGE_NOTIFY = "so_brokerage_notify";

	//订单状态发消息出去
	public static final String TOPIC_NAMESPACE_FOR_SEARCH = "saas"; // SAAS系统的MQ namespace
	/**
	 * TOPIC_NAMESPACE_FOR_SEARCH above holds a namespace name, not a topic, so it pairs with topic
	 * names like this one rather than replacing them.
	 */
	public static final String TOPIC_ORDER_STATUS_CHANGE_FOR_SEARCH = "so_info_for_search";
	
	public static final String TOPIC_ORDER_STATUS_CHANGE_TO_OUTTER = "order_change_to_out";
	/**
	 * Pairs with CONSUMER_SO_INTERFACE_FAIL below; each topic in this block has its own constant
	 * for the consumer group.
	 */
	public static final String TOPIC_SO_INTERFACE_FAIL = "topic_so_intf_fail"; //订单调用接口失败队列

	public static final String TOPIC_PG_INST_STAT_CHG = "topic_pg_inst_stat_chg";//活动参与信息变更
    
	public static final String TOPIC_SO_PACKAGE_DELIVERY = "topic_package_delivery";//推送包裹物流信息

	public static final String TOPIC_SO_MESSAGE_SEND_OVER = "message_send_over";


	/**
	 * Consumer-group names, kept apart from the topic names above. CONSUMER_LEASE also carries a
	 * capital L, and equality is case-sensitive.
	 */
	public static final String CONSUMER_ENQUIRY = "consumer_enquiry"; //询价失效
	public static final String CONSUMER_LEASE = "consumer_Lease"; //租赁订单归档逾期和状态更新
	//通知对应的消费者组
	public static final String CONSUMER_ORDER_CHANGE = "consumer_order_change";//订单数据流相关
	/**
	 * CONSUMER_ORDER_STATUS_CHANGE and CONSUMER_SO_STATUS_CHANGE are two different strings that
	 * carry the same comment. Each is its own group name.
	 */
	public static final String CONSUMER_ORDER_STATUS_CHANGE = "con_order_status_chg";//订单状态变更消息
	public static final String CONSUMER_SO_STATUS_CHANGE = "so_status_change";//订单状态变更消息
    public static final String CONSUMER_ORDER_RETURN_STATUS_CHANGE = "so_return_status_change";//售后单状态变更消息
	public static final String CONSUMER_BACK_ORDER_RETURN_STATUS_CHANGE = "so_back_return_chg";	//后台系统售后单状态变更消息

	/**
	 * Interface-invoke and interface-fail groups mirror TOPIC_SO_INTERFACE_INVOKE and
	 * TOPIC_SO_INTERFACE_FAIL above.
	 */
	public static final String CONSUMER_SO_INTERFACE_INVOKE = "com_so_intf_invoke";//记录订单接口调用的消费组
	public static final String CONSUMER_SO_INTERFACE_FAIL = "com_so_intf_fail";	//订单调用接口失败的消费组

	public static final String CONSUMER_ORDER_SOTRACK = "consumer_order_sotrack"; //物流追踪集合消息消费组
	public static final String CONSUMER_ORDER_NOTIFY_LOG = "consumer_notify_log"; //通知消息消费组
	public static final String CONSUMER_SO_PACKAGE_DELIVERY = "consumer_package_delivery"; //包裹物流信息消费组
	public static final String CONSUMER_PG_INST_STAT_CHG = "com_pg_inst_stat_chg"; //参与信息状态变更通知消息消费组

	//订单接口调用记录类型
	public static final int ORDER_ERROR_LOG_1 = 1;//下单
	/**
	 * Log type codes are 1 to 8, then 20, 30, 40 and 50, then 99 and 100. Both 99 and 100 are
	 * commented as other, so a check for the other type must consider both.
	 */
	public static final int ORDER_ERROR_LOG_2 = 2;//物流追踪
	public static final int ORDER_ERROR_LOG_3 = 3;//订单评分
	public static final int ORDER_ERROR_LOG_4 = 4;//佣金一段
	public static final int ORDER_ERROR_LOG_5 = 5;//佣金二段
	public static final int ORDER_ERROR_LOG_6 = 6;//佣金三段
	public static final int ORDER_ERROR_LOG_7 = 7;//订单状态变更
	public static final int ORDER_ERROR_LOG_8 = 8;//售后状态变更

	public static final int ORDER_ERROR_LOG_20 = 20;//包裹物流推送请求
	public static final int ORDER_ERROR_LOG_30 = 30;//渠道支付状态同步
	public static final int ORDER_ERROR_LOG_40 = 40;//预售尾款提醒
	public static final int ORDER_ERROR_LOG_50 = 50;//万里牛推送付款单
	public static final int ORDER_ERROR_LOG_99 = 99;//其他
	public static final int ORDER_ERROR_LOG_100 = 100;//其他

	//佣金推广模式 用户来源
    public  static  final  String BLSH_SYS_SOURCE = "BLSH";


	/**
	 * Integer receive types; 0 is described as covering every receive method, so it is not an
	 * unset value.
	 */
	public  static  final  Integer EXPECT_RECEIVE_TYPE_0 = 0; //0代表兼容之前的数据，所有全部收货方式
	public  static  final  Integer EXPECT_RECEIVE_TYPE_1 = 1; //1代表客户选择送货上门
	/**
	 * 1025 lies outside the Integer cache range of -128 to 127. Two separately boxed 1025 values
	 * can be different objects, so == may be false where equals is true.
	 */
	public  static  final  Integer THIRD_DELIVERY_CONFIRM_ACCEPT = 1025;  //配送司机接单 避免影响其它状态，单独

	//商品销售类型  1 B2B 销售商品后台 2 B2C销售商品 3 团购销售商品
	public static  final  Integer PRODUCT_SALE_TYPE_1 = 1;
	public static  final  Integer PRODUCT_SALE_TYPE_2 = 2;
	public static  final  Integer PRODUCT_SALE_TYPE_3 = 3;
	public static  final  Integer PRODUCT_SALE_TYPE_4 = 4;
	
	//是否需要同步支付信息做宽表
	public static final Integer SYNC_FLAG_1 = 1;
	/**
	 * SYNC_FLAG_1 is declared before SYNC_FLAG_0, and the order has no effect on the values.
	 */
	public static final Integer SYNC_FLAG_0 = 0;
	
	//发货状态
	public static final Integer DELIVERY_STATUS_0 = 0;//未发货
	/**
	 * Delivery states step by tens: 0, 10 and 20. Per the comments, 20 is partial delivery and so
	 * sits numerically past full delivery at 10.
	 */
	public static final Integer DELIVERY_STATUS_10 = 10;//已发货
	public static final Integer DELIVERY_STATUS_20 = 20;//部分发货
	
	//同步支付信息状态
	public static final Integer SYNC_PAYMENT_STATUS_RESULT_99 = 99;//全部不需要更新
	/**
	 * 99 marks the nothing-to-update case, so the values are not ordered by how much needs
	 * updating.
	 */
	public static final Integer SYNC_PAYMENT_STATUS_RESULT_0 = 0;//部分需要更新
	public static final Integer SYNC_PAYMENT_STATUS_RESULT_1 = 1;//全部需要更新
	public static final Integer SYNC_PAYMENT_STATUS_RESULT_2 = 2;//部分需要更新且SOURCE来自软件
	
	//外部ERP同步库存的消息类型
	public static final Integer OUTTER_MESSAGE_TYPE_1 = 1;//同步下单
	/**
	 * Outer message types numbered 1 to 3.
	 */
	public static final Integer OUTTER_MESSAGE_TYPE_2 = 2;//库存推送
	public static final Integer OUTTER_MESSAGE_TYPE_3 = 3;//支付信息
	
	//订单校验
	public static final String ORDER_PARAM_CHECK_ERROR = "ODD-1010-12-001"; //订单入参信息非法
	
	/**
	 * An error-code string in the same ODD- form as the others, compared with equals.
	 */
	public static final String ORDER_SQL_ERROR = "ODD-SQL-001"; // INSERT、IODATE、DELETE、SQLERROR
	
	public static final String ORDER_UNKNOW_ERROR = "ODD-UNKNOW-001"; // 未知异常，代码缺陷
	
	/**
	 * A negative Long, outside the Long cache range, so == on two boxed copies is unreliable.
	 * Long.equals against an Integer holding the same number is always false.
	 */
	public static final Long DEFAULT_SYSTEM_COMPANY_ID = -9999L;
	/**
	 * 评论状态：0-未评论，1-已评论，2-已删除
	 */
	public static final Integer COMMENT_STATUS_0 = 0 ;
	/**
	 * Comment states 0 to 2 as boxed Integers, inside the cache range.
	 */
	public static final Integer COMMENT_STATUS_1 = 1 ;
	public static final Integer COMMENT_STATUS_2 = 2 ;

	/**
	 *商品评论状态 ： 0 未提交，1=提交评论，2=修改评论
	 */
	public static final Integer ITEM_COMMENT_STATUS_0 = 0;
	/**
	 * Item comment states share the numbers 0 to 2 with COMMENT_STATUS but belong to a separate
	 * field.
	 */
	public static final Integer ITEM_COMMENT_STATUS_1 = 1;
	public static final Integer ITEM_COMMENT_STATUS_2 = 2;

	/**
	 * Values 10 and 15 carry the same comment, but they are distinct codes.
	 */
	public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_10 = 10;//订单审核通过
	public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_15 = 15;//订单审核通过
	public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_20 = 20;//等待接单
	public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_30 = 30;//订单取消
	public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_40 = 40;//待发货
	public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_50 = 50;//订单签收
	public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_60 = 60;//订单支付

	/**
	 * Return notify operations use 0, 4, 6 and then steps of 5 or 10 up to 50. These numbers
	 * overlap the order notify operations above, so the group must be known before a value can be
	 * read.
	 */
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_0 = 0;//待审核
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_4 = 4;//待入库
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_6 = 6;//申请取消
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_10 = 10;//审核通过
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_15 = 15;//已入库
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_20 = 20;//审核未通过
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_30 = 30;//退款完成
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_40 = 40;//已取消
	public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_50 = 50;//已发货

	/**
	 * 佣金发送通知类型
	 */
    public static final Integer ORDER_BROKERAGE_NOTIFY_TYPE_1 = 1;
	/**
	 * Two notify types, 1 and 2.
	 */
	public static final Integer ORDER_BROKERAGE_NOTIFY_TYPE_2 = 2;

	/**
	 * 佣金类型-购买M人得1-1收入:1,佣金2-两次转发得收入:2,佣金3-开心每刻收入：3,佣金4-贷款服务收入:4,佣金5-两次转发得收入:5,佣金10-注册M人得1-1收入:10
	 */
	public static final Integer ORDER_BROKERAGE_RECORD_TYPE_1 =1;
	/**
	 * Types 1 to 5 and then 10, matching the numbers in the Javadoc above.
	 */
	public static final Integer ORDER_BROKERAGE_RECORD_TYPE_2 =2;
	public static final Integer ORDER_BROKERAGE_RECORD_TYPE_3 =3;
	public static final Integer ORDER_BROKERAGE_RECORD_TYPE_4 =4;
	public static final Integer ORDER_BROKERAGE_RECORD_TYPE_5 =5;
	public static final Integer ORDER_BROKERAGE_RECORD_TYPE_10 =10;

	/**
	 * 商品促销类型（1-推广商品,2-提佣商品，12-购买M人得1-1）
	 */
	public static final Integer SO_ITEM_PROMOTION_TYPE_1 = 1;
	/**
	 * Promotion types 1, 2 and 12.
	 */
	public static final Integer SO_ITEM_PROMOTION_TYPE_2 = 2;
	public static final Integer SO_ITEM_PROMOTION_TYPE_12 = 12;

	/**
	 * 是否已结算（0-未结算， 1-已结算）
	 */
	public static final Integer ORDER_BROKERAGE_SETTLEMENT_0 = 0;
	/**
	 * 0 means not settled and 1 means settled, per the Javadoc above.
	 */
	public static final Integer ORDER_BROKERAGE_SETTLEMENT_1 = 1;


	/**消息发送的参数*/
	//消息业务状态（1-待付款,2-待发货）
	public static final Integer SO_MESSAGE_PUSH_BUSINESS_STATUS_1 = 1 ;
	/**
	 * Two business states, 1 and 2.
	 */
	public static final Integer SO_MESSAGE_PUSH_BUSINESS_STATUS_2 = 2 ;


	//消息类型（订单审核通过10、已出库20、订单通知取货码24、拼团商品退款26、拼团未成团退款27、拼团超时退款28、O2O退款30、0元专区退款40、赠品退款50、秒杀退款60、折扣退款70、抽奖隐藏信息更新80、预约内购释放85、自提到货码90）
	public static final Integer SO_MESSAGE_PUSH_TYPE_10 = 10 ;
	/**
	 * Push types 10 to 90; each number is listed with its meaning in the comment above.
	 */
	public static final Integer SO_MESSAGE_PUSH_TYPE_20 = 20 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_24 = 24 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_26 = 26 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_27 = 27 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_28 = 28 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_30 = 30 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_40 = 40 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_50 = 50 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_60 = 60 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_70 = 70 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_80 = 80 ;
	public static final Integer SO_MESSAGE_PUSH_TYPE_85 = 85 ; //预约内购释放
	public static final Integer SO_MESSAGE_PUSH_TYPE_90 = 90 ; //自提到货码



	/**
	 * String flags "0" and "1". Comparing them with an Integer through equals is always false.
	 */
	public static final String INVALID_COUPON_0 = "0";
	public static final String INVALID_COUPON_1 = "1";

	/**
	 * Channels are numbered from 1, so 0 is not a valid channel here.
	 */
	public static final Integer SO_ORDER_CHANNEL_PC = 1;//PC
	public static final Integer SO_ORDER_CHANNEL_ANDROID = 2;//Android
	public static final Integer SO_ORDER_CHANNEL_WECHAT = 3;//微信
	public static final Integer SO_ORDER_CHANNEL_IOS = 4;//iOS
	public static final Integer SO_ORDER_CHANNEL_H5 = 5;//H5

    /**
     * 公司id
     */
    public static final Long COMPANY_ID_BLBL = 4L;

	/**
	 * Grouping choices 1 and 2.
	 */
	public static final int GROUP_BY_HOUR = 1;
	public static final int GROUP_BY_DAY = 2;

	/**
	 * Count modes 0 and 1.
	 */
	public static final int COUNT_ORDER = 0;
	public static final int COUNT_MONEY = 1;

	/**
	 * Time-area types 0 and 1.
	 */
	public static final int TIME_AREA_TYPE_0 = 0;//下单时间
	public static final int TIME_AREA_TYPE_1 = 1;//预计送达时间

	/**
	 * Reminder status starts at 1, not 0.
	 */
	public static final int ORDER_REMINDER_STATUS_1 = 1; //默认状态
	public static final int ORDER_REMINDER_STATUS_2 = 2; //管家 已经查看 订单提醒状态

	/**
	 * Gift-card states 0, 1, 3 and 4, as boxed Integers.
	 */
	public static final Integer GIFTCARD_STATUS_0 = 0;
	public static final Integer GIFTCARD_STATUS_1 = 1;
	public static final Integer GIFTCARD_STATUS_3 = 3;
	public static final Integer GIFTCARD_STATUS_4 = 4;

	/**
	 * Values 0 to 2, where 2 is described as nutrition customisation.
	 */
	public static final Integer COMB_VLAUE_0 = 0;  //非组合购
	public static final Integer COMB_VLAUE_1 = 1;  //组合购
	public static final Integer COMB_VLAUE_2 = 2;  //营养定制


	/**
	 * 0 means never returned; 1 is the case described in the comment.
	 */
	public  static  final  Integer AFTERSALES_FLAG_0 = 0;//订单状态 未退过
	public  static  final  Integer AFTERSALES_FLAG_1 = 1;//订单状态 有良商为0 但是有退货商品不可以再次退货

	//普通订单，团订单长度，虚拟商品长度
	public  static  final  Integer EIGHT_NUM = 8;

	//预售状态（10：等待支付,20:支付失败，30：支付成功，待审核，40，审核通过，50：审核未通过，60，预售终态）
	public static final int PRESELL_STATUS_10 = 10;
	/**
	 * Presell states step by 10 from 10 to 60. The web presell states below reuse 10 to 60 and add
	 * 25 and 70, with different meanings for the same number.
	 */
	public static final int PRESELL_STATUS_20 = 20;
	public static final int PRESELL_STATUS_30 = 30;
	public static final int PRESELL_STATUS_40 = 40;
	public static final int PRESELL_STATUS_50 = 50;
	public static final int PRESELL_STATUS_60 = 60;
	
	//预售状态
	public static final int PRESELL_WEB_STATUS_10 = 10;	//等待支付
	/**
	 * Both 20 and 25 are described as pending.
	 */
	public static final int PRESELL_WEB_STATUS_20 = 20;	//待处理
	public static final int PRESELL_WEB_STATUS_25 = 25; //待处理
	public static final int PRESELL_WEB_STATUS_30 = 30;	//配货中
	public static final int PRESELL_WEB_STATUS_40 = 40;	//待支付尾款
	public static final int PRESELL_WEB_STATUS_50 = 50;	//待商家发货
	public static final int PRESELL_WEB_STATUS_60 = 60;	//待收货
	public static final int PRESELL_WEB_STATUS_70 = 70;	//待评价
	
	/*1:三方 2:自有配送 3:智能柜配送 4:商家自送 5:无需配送*/
	public static final String DISTRIBUTION_EXPRESS_10 = "10";
	/**
	 * Delivery kinds are Strings "10" to "60", so they must be compared with equals against a
	 * String, never against an Integer.
	 */
	public static final String DISTRIBUTION_EXPRESS_20 = "20";
	public static final String DISTRIBUTION_EXPRESS_30 = "30";
	public static final String DISTRIBUTION_EXPRESS_40 = "40";
	public static final String DISTRIBUTION_EXPRESS_50 = "50";
	public static final String DISTRIBUTION_EXPRESS_60 = "60";

    /**
     * The flow and type constants both use 1 and 2, so a 1 only has meaning next to the field it
     * was read from.
     */
    public static  final Integer ACCOUNT_PAID_FLOW_1 = 1;//账户已支付的金额 初次支付时候为减少
	public static  final Integer ACCOUNT_PAID_FLOW_2= 2;//账户已支付的金额 取消、退款时候为增加
	public static  final Integer ACCOUNT_PAID_TYPE_1 = 1;//账户已支付的金额 账户余额为1
	public static  final Integer ACCOUNT_PAID_TYPE_2 = 2;//账户已支付的金额 账户积分为2


	/**
	 * Same 1 and 2 pattern for gift cards as for the account flows above.
	 */
	public static  final Integer GIFT_CARD_PAID_FLOW_1 = 1;//礼品卡已支付的金额 初次支付时候为减少
	public static  final Integer GIFT_CARD_PAID_FLOW_2= 2;//礼品卡已支付的金额 取消、退款时候为增加
	public static  final Integer GIFT_CARD_PAID_TYPE_1 = 1;//礼品卡已支付的金额 账户余额为1
	public static  final Integer GIFT_CARD_PAID_TYPE_2 = 2;//礼品卡已支付的金额 账户积分为2

    //订单取消类型 0前端用户取消 1系统自动取消
	public static  final int CANCEL_TYPE_0 = 0;
	/**
	 * Same 0 and 1 values as ORDER_CANCEL_TYPE_0 and ORDER_CANCEL_TYPE_1, but those are separate
	 * fields.
	 */
	public static  final int CANCEL_TYPE_1 = 1;

	/**
	 * These flags use 1 for yes and 2 for no; there is no 0. This code set differs from the
	 * payment-type numbers in ORDER_PAYMENT_TYPE_COD_LIST.
	 */
	public static final Integer IS_PAYMENT_TYPE_COD_1 = 1;  // 是货到付款
    public static final Integer IS_PAYMENT_TYPE_COD_2 = 2;  // 否货到付款

    /**
     * String constants holding a value and two key names; they are compile-time constants, so
     * callers get the literal copied in.
     */
    public static final String STRING_1="1";//赋值变量
	public static final String STRING_CONSUMER_FLAG = "consumerFlag";//赋值变量
	public static final String STRING_CHANNEL = "channel";//赋值变量
}
