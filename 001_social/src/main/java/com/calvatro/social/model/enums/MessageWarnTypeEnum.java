/*
 * Lists the message warning types the code recognises, each constant holding its type code as a
 * string, and lets callers check whether an incoming code string belongs to the set. The check is
 * a linear scan over values(), so its cost grows with the number of constants.
 */
package com.calvatro.social.model.enums;

public enum MessageWarnTypeEnum {
	//注册
	REGISTER_SUCCESS("REGISTER_SUCCESS"),
	//修改密码成功
	CHANGE_LOGIN_PWD_SUC("CHANGE_LOGIN_PWD_SUC"),
	//账户异常
	LOGIN_UNUSUAL("LOGIN_UNUSUAL"),
	//生日
	USER_BIRTHDAY("USER_BIRTHDAY"),
	
	/**--------------------订单推送--------------------**/
	//待付款
	ORDER_CREATED("ORDER_CREATED"), 
	//次新订单
	ORDER_TO_PAID("ORDER_TO_PAID"),
	//付款成功
	ORDER_PAID("ORDER_PAID"),
	//订单取消审核通过
	ORDER_CANCELLED("ORDER_CANCELLED"),
	//部分订单取消审核通过
	ORDER_CANCELLED_PARTIAL("ORDER_CANCELLED_PARTIAL"),
	//用户取消订单
	ORDER_CANCELLED_USER("ORDER_CANCELLED_USER"),
	//已发货(厂家发货)
	BRANDMANU_DESPATCH("BRANDMANU_DESPATCH"),
	//已发货(普通订单)
	ORDER_DESPATCH("ORDER_DESPATCH"),
	/**--------------------退换货推送--------------------**/
	//申请退货
	PRODUCT_RETURN("PRODUCT_RETURN"),
	//退货申请审核通过
	PRODUCT_RETURN_SUC("PRODUCT_RETURN_SUC"),
	//退货完成
	PRODUCT_RETURN_OVER("PRODUCT_RETURN_OVER"),
	//退货完成,退货未通过
	PRODUCT_RETURN_FAIL("PRODUCT_RETURN_FAIL"),
	
	//会员等级变更
	LEVEL_UPDATE("LEVEL_UPDATE"),
	//退款申请第一次审核
	REFUND_INITIAL("REFUND_INITIAL"),
	//退款申请成功--通过
	REFUND_SUC("REFUND_SUC"),
	//退款申请失败--不通过
	REFUND_FAIL("REFUND_FAIL"),
	//优惠券过期
	COUPON_EXPIRED("COUPON_EXPIRED"),
	//提现成功
	WITHDRAW_DEPOSIT_SUC("WITHDRAW_DEPOSIT_SUC"),
	//提现失败
	WITHDRAW_DEPOSIT_FAIL("WITHDRAW_DEPOSIT_FAIL"),
	
	//有人评论我
	COMMENTS_RECEIVE("COMMENTS_RECEIVE"),
	//有人赞了我
	PRAISES_RECEIVE("PRAISES_RECEIVE"),
	//有人打赏了我
	REWARD_RECEIVE("REWARD_RECEIVE"),
	//有人关注了我
	NEW_FANS("NEW_FANS"),
	
	//微信聊天被动创建群
	CHANT_ROOM_CREATE("CHANT_ROOM_CREATE"),
	
	//定金支付消息推送
	DEPOSIT_PAYMENT("DEPOSIT_PAYMENT"),
	//尾款支付开始支付推送
	REST_PAYMENT_BEGIN("REST_PAYMENT_BEGIN"),
	//尾款支付结束支付推送
	REST_PAYMENT_END("REST_PAYMENT_END"),
	//助力后免单
	FREE_ORDER("FREE_ORDER"),
	
	/* 预定商品 */
	//商品到货提醒
	ARRIVAL_GOODS("ARRIVAL_GOODS"),
	
	//身份证认证-系统认证通过
	CERTIFY_SYS_PASS("CERTIFY_SYS_PASS"),
	//身份证认证-系统认证不通过,转人工复核
	CERTIFY_SYS_FAIL("CERTIFY_SYS_FAIL"),
	//身份证认证-人工复核通过
	CERTIFY_MANUAL_PASS("CERTIFY_MANUAL_PASS"),
	//身份证认证-人工复核不通过
	CERTIFY_MANUAL_FAIL("CERTIFY_MANUAL_FAIL"),
	//身份证认证-第一笔订单通过认证
	CERTIFY_PASS_FIRORD("CERTIFY_PASS_FIRORD"),
	
	//优惠券赠送消息提醒
	COUPON_PROVIDE("COUPON_PROVIDE"),
	//优惠券新增消息提醒
	COUPON_ACTIVITY("COUPON_ACTIVITY"),
	//获得积分
	POINTS_RECEIVE("POINTS_RECEIVE"),
	//积分即将过期
	POINTS_EXPIRED("POINTS_EXPIRED"),
	//扣除积分处理,如兑换
	POINTSDEDUT_DEAL("POINTSDEDUT_DEAL"),
	//扣除积分审核通过,如订单取消
	POINTSDEDUT_OTHERS("POINTSDEDUT_OTHERS"),
	
	//OMS到货确认提醒
	RECEIVE_CONFIRM("RECEIVE_CONFIRM"),
	
	/**分销商相关提示*/
	AUDIT_SUCCESS("AUDIT_SUCCESS"),//审核成功
	AUDIT_FAIL("AUDIT_FAIL"),//审核失败
	SUBORDINATE("SUBORDINATE"),//下级申请分销商
	DISTRIBUTOR_SUCCESS("DISTRIBUTOR_SUCCESS"),//升级成功
	INCENTIVE_FUND("INCENTIVE_FUND"),//到账(激励基金)
	REPRESENT_GAIN("REPRESENT_GAIN"),//代购奖励(收益)
	BONUS_GAIN("BONUS_GAIN"),//奖金(到账)
	CONFIRM_RECEIVE("CONFIRM_RECEIVE"),//确认收货
	AFTER_SERVICE_START("AFTER_SERVICE_START")//开始售后
	;


	/**
	 * The code string kept for each constant; for every constant shown it equals the constant's
	 * own name, so name() and this value currently agree.
	 */
	private String messageWarnType;

	MessageWarnTypeEnum(String messageWarnType) {
		this.messageWarnType = messageWarnType;
	}
	/**
	 * Returns the code given at construction; isInclude compares against this value, so changing a
	 * constant's code changes which strings are accepted.
	 */
	public String getMessageWarnType() {
		return this.messageWarnType;	}

	/**
	 * Returns true only when some constant's code equals the argument exactly and
	 * case-sensitively: "ORDER_PAID" gives true, while "order_paid" or null gives false, since
	 * String.equals never matches null.
	 */
	public static boolean isInclude(String messageWarnType){
		boolean include = false;
		// Breaking at the first match is enough because every code is distinct, so the order of
		// constants does not change the result.
		for (MessageWarnTypeEnum e : values()) {
			if(e.getMessageWarnType().equals(messageWarnType)){
				include = true;
				break;
			}
		}
		return include;
	}
}
