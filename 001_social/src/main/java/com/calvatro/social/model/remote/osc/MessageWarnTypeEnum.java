/*
 * Lists the kinds of message notification as enum constants, each carrying a string that is
 * spelled exactly like the constant's own name. getMessageWarnType returns that string, and
 * isInclude checks whether a given string matches any constant's string by scanning all constants
 * in declaration order. Because isInclude compares the stored strings rather than calling valueOf,
 * an unknown value yields false instead of an exception.
 */
package com.calvatro.social.model.remote.osc;

public enum MessageWarnTypeEnum {
    REGISTER_SUCCESS("REGISTER_SUCCESS"),
    CHANGE_LOGIN_PWD_SUC("CHANGE_LOGIN_PWD_SUC"),
    LOGIN_UNUSUAL("LOGIN_UNUSUAL"),
    USER_BIRTHDAY("USER_BIRTHDAY"),
    ORDER_CREATED("ORDER_CREATED"),
    ORDER_TO_PAID("ORDER_TO_PAID"),
    ORDER_PAID("ORDER_PAID"),
    ORDER_CANCELLED("ORDER_CANCELLED"),
    ORDER_CANCELLED_PARTIAL("ORDER_CANCELLED_PARTIAL"),
    ORDER_CANCELLED_USER("ORDER_CANCELLED_USER"),
    BRANDMANU_DESPATCH("BRANDMANU_DESPATCH"),
    ORDER_DESPATCH("ORDER_DESPATCH"),
    PRODUCT_RETURN("PRODUCT_RETURN"),
    PRODUCT_RETURN_SUC("PRODUCT_RETURN_SUC"),
    PRODUCT_RETURN_OVER("PRODUCT_RETURN_OVER"),
    PRODUCT_RETURN_FAIL("PRODUCT_RETURN_FAIL"),
    LEVEL_UPDATE("LEVEL_UPDATE"),
    REFUND_INITIAL("REFUND_INITIAL"),
    REFUND_SUC("REFUND_SUC"),
    REFUND_FAIL("REFUND_FAIL"),
    COUPON_EXPIRED("COUPON_EXPIRED"),

    WITHDRAW_DEPOSIT_SUC("WITHDRAW_DEPOSIT_SUC"),
    WITHDRAW_DEPOSIT_FAIL("WITHDRAW_DEPOSIT_FAIL"),
    COMMENTS_RECEIVE("COMMENTS_RECEIVE"),
    PRAISES_RECEIVE("PRAISES_RECEIVE"),
    REWARD_RECEIVE("REWARD_RECEIVE"),
    NEW_FANS("NEW_FANS"),
	CHANT_ROOM_CREATE("CHANT_ROOM_CREATE"),

	DEPOSIT_PAYMENT("DEPOSIT_PAYMENT"),
	REST_PAYMENT_BEGIN("REST_PAYMENT_BEGIN"),
	REST_PAYMENT_END("REST_PAYMENT_END"),

	FREE_ORDER("FREE_ORDER"),

	ARRIVAL_GOODS("ARRIVAL_GOODS"),

	CERTIFY_SYS_PASS("CERTIFY_SYS_PASS"),

	CERTIFY_SYS_FAIL("CERTIFY_SYS_FAIL"),

	CERTIFY_MANUAL_PASS("CERTIFY_MANUAL_PASS"),

	CERTIFY_MANUAL_FAIL("CERTIFY_MANUAL_FAIL"),

	CERTIFY_PASS_FIRORD("CERTIFY_PASS_FIRORD"),

	COUPON_PROVIDE("COUPON_PROVIDE"),

	COUPON_ACTIVITY("COUPON_ACTIVITY"),

	POINTS_RECEIVE("POINTS_RECEIVE"),

	POINTS_EXPIRED("POINTS_EXPIRED"),

	POINTSDEDUT_DEAL("POINTSDEDUT_DEAL"),

	POINTSDEDUT_OTHERS("POINTSDEDUT_OTHERS"),

	RECEIVE_CONFIRM("RECEIVE_CONFIRM"),
    AUDIT_SUCCESS("AUDIT_SUCCESS"),
    AUDIT_FAIL("AUDIT_FAIL"),
    SUBORDINATE("SUBORDINATE"),
    DISTRIBUTOR_SUCCESS("DISTRIBUTOR_SUCCESS"),
    INCENTIVE_FUND("INCENTIVE_FUND"),
    REPRESENT_GAIN("REPRESENT_GAIN"),
    BONUS_GAIN("BONUS_GAIN"),
    CONFIRM_RECEIVE("CONFIRM_RECEIVE"),
    AFTER_SERVICE_START("AFTER_SERVICE_START");
    /**
     * Set only by the constructor and never reassigned, so each constant's string stays as
     * declared; a new constant is found by isInclude through this string, not through its name.
     */
    private String messageWarnType;

    MessageWarnTypeEnum(String messageWarnType) {
        this.messageWarnType = messageWarnType;
    }

    public String getMessageWarnType(){
        return this.messageWarnType;
    }

    /**
     * Matching is exact and case-sensitive: "ORDER_PAID" gives true and "order_paid" gives false.
     * A null argument gives false, because String.equals(null) is false, and the call never
     * throws. Each call walks a fresh copy of values(), so the cost grows with the number of
     * constants.
     */
    public static boolean isInclude(String messageWarnType) {
        boolean include = false;
        for (MessageWarnTypeEnum e : MessageWarnTypeEnum.values()) {
            if (e.getMessageWarnType().equals(messageWarnType)) {
                include = true;
                break;
            }
        }
        return include;
    }
}
