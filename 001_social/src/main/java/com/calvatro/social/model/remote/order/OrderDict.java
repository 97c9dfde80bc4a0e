/*
 * Holds order-related codes as public static fields of a class with no methods: numeric status and
 * type codes, zero-valued BigDecimal amounts, string error codes, message topic and consumer
 * names, and a few integer lists. Two static blocks fill the lists while the class is initialized,
 * so any reader outside the class finds them already populated. Most int and String fields are
 * compile-time constants that the compiler copies into the classes that use them. The Integer,
 * Long, BigDecimal and List fields, and every field declared without final, are instead read from
 * this class at run time.
 */
package com.calvatro.social.model.remote.order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has only static members and the implicit public no-argument constructor, so callers read values
 * as OrderDict.NAME. An instance adds nothing.
 */
public class OrderDict {

    /**
     * Filled by the next static block with 2, 3, 4, 5 and 6, the same numbers as
     * ORDER_PAYMENT_TYPE_2 to ORDER_PAYMENT_TYPE_6. A type of 7, 21 or 201 gives contains false.
     * The final modifier fixes only the reference: the ArrayList still accepts add and remove, and
     * a change made by any caller is seen by every later reader.
     */
    public static final List<Integer> ORDER_PAYMENT_TYPE_COD_LIST = new ArrayList<Integer>();

    static{
        // Runs during class initialization, after the list's field initializer, because static
        // initializers execute in textual order. The block could not sit above the declaration,
        // since Java rejects reading a static field by simple name before it is declared.
        // ArrayList keeps duplicates, so adding 2 a second time would give six entries while
        // contains answers the same.
        ORDER_PAYMENT_TYPE_COD_LIST.add(2);
        ORDER_PAYMENT_TYPE_COD_LIST.add(3);
        ORDER_PAYMENT_TYPE_COD_LIST.add(4);
        ORDER_PAYMENT_TYPE_COD_LIST.add(5);
        ORDER_PAYMENT_TYPE_COD_LIST.add(6);
    }


    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.0 becomes the text "0.0":
     * unscaled value 0 with scale 1. That value compares equal to BigDecimal.ZERO through
     * compareTo, but equals returns false, because equals also checks the scale.
     */
    public static final BigDecimal ORDER_PAID_BY_YIDOU = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_USED_YIDOU = BigDecimal.valueOf(0.0);
    /**
     * Four codes, 0 through 3, form one family. The ALL and ALL_PARENT names take the two ends of
     * the range, and YES and NO take 1 and 2.
     */
    public static final int IS_LEAF_ALL = 0;
    public static final int IS_LEAF_YES = 1;
    public static final int IS_LEAF_NO = 2;
    public static final int IS_LEAF_ALL_PARENT = 3;
    /**
     * A 0/1 pair with 0 on the IS_NOT side.
     */
    public static final int IS_NOT_COUNTSKU = 0;
    public static final int IS_COUNTSKU = 1;
    /**
     * Declared long, not int. With ORDER_COUPON_NO further down it uses 1 and 2 rather than 0 and
     * 1, so a stored 0 matches neither.
     */
    public static final long ORDER_COUPON_YES = 1;
    /**
     * The values are 0, 1, 2 and 10. Nothing covers 3 to 9.
     */
    public static final int MANUAL_TYPE_0 = 0;
    public static final int MANUAL_TYPE_1 = 1;
    public static final int MANUAL_TYPE_2 = 2;
    public static final int MANUAL_TYPE_10 = 10;
    public static final long ORDER_COUPON_NO = 2;
    /**
     * The status codes are 3 to 6, 21 to 23, 25, 31, 34 and 35. COMPLETE_STATUS and NOT_2_DO below
     * are filled with numbers from this same set.
     */
    public static final int ORDER_STATUS_3 = 3;
    public static final int ORDER_STATUS_4 = 4;
    public static final int ORDER_STATUS_5 = 5;
    public static final int ORDER_STATUS_6 = 6;
    public static final int ORDER_STATUS_21 = 21;
    public static final int ORDER_STATUS_22 = 22;
    public static final int ORDER_STATUS_23 = 23;
    public static final int ORDER_STATUS_25 = 25;
    public static final int ORDER_STATUS_31 = 31;
    public static final int ORDER_STATUS_34 = 34;
    public static final int ORDER_STATUS_35 = 35;
    /**
     * Each family here is a plain int. The compiler therefore accepts ORDER_NEED_CS_21 wherever
     * ORDER_STATUS_21 is expected, since both are 21. Keeping families apart is up to the caller.
     */
    public static final int ORDER_NEED_CS_0 = 0;
    public static final int ORDER_NEED_CS_2 = 2;
    public static final int ORDER_NEED_CS_4 = 4;
    public static final int ORDER_NEED_CS_6 = 6;
    public static final int ORDER_NEED_CS_8 = 8;
    public static final int ORDER_NEED_CS_10 = 10;
    public static final int ORDER_NEED_CS_11 = 11;
    public static final int ORDER_NEED_CS_12 = 12;
    public static final int ORDER_NEED_CS_20 = 20;
    public static final int ORDER_NEED_CS_21 = 21;
    public static final int ORDER_NEED_CS_22 = 22;
    public static final int ORDER_NEED_CS_30 = 30;
    public static final int ORDER_NEED_CS_31 = 31;
    public static final int ORDER_NEED_CS_32 = 32;
    /**
     * DATA_EXCHANGE_FLAG_8 holds -8, and the suffix drops the sign, so a check against 8 would not
     * match it. ORDER_DATA_EXCHANGE_FLAG_USER_8 further down holds the same -8, and
     * ORDER_DATA_EXCHANGE_FLAG_0 equals this DATA_EXCHANGE_FLAG_0. Either name therefore matches
     * the same stored value.
     */
    public static final int DATA_EXCHANGE_FLAG_0 = 0;
    public static final int DATA_EXCHANGE_FLAG_8 = -8;
    public static final int DATA_EXCHANGE_FLAG_1 = 1;
    /**
     * Three delete-status codes, 0 to 2, kept apart from the IS_DELETED 0/1 pair declared just
     * below.
     */
    public static final int ORDER_DELETE_STATUS_0 = 0;
    public static final int ORDER_DELETE_STATUS_1 = 1;
    public static final int ORDER_DELETE_STATUS_2 = 2;
    /**
     * These are int. IS_AVIABLE_0 and IS_AVIABLE_1 near the end of the class hold the same numbers
     * as Integer objects.
     */
    public static final int IS_AVAILABLE_0 = 0;
    public static final int IS_AVAILABLE_1 = 1;
    public static final int IS_DELETED_0 = 0;
    public static final int IS_DELETED_1 = 1;
    /**
     * Declared in the order 1, 2, 0. The numeric order is what a comparison sees, not the
     * declaration order.
     */
    public static final int ORDER_INVOICE_TYPE_1 = 1;
    public static final int ORDER_INVOICE_TYPE_2 = 2;
    public static final int ORDER_INVOICE_TYPE_0 = 0;
    /**
     * WAIT_PAY below holds 0, 1 and 2, the numbers of ORDER_PAYMENT_STATUS_0 to
     * ORDER_PAYMENT_STATUS_2, but not 3. The code links that list to this family only through the
     * values.
     */
    public static final int ORDER_PAYMENT_STATUS_0 = 0;
    public static final int ORDER_PAYMENT_STATUS_1 = 1;
    public static final int ORDER_PAYMENT_STATUS_2 = 2;
    public static final int ORDER_PAYMENT_STATUS_3 = 3;
    /**
     * The COD list holds 2 to 6 of these numbers and ONLINE_PAYMENT holds 1 and 22. The types 0,
     * 7, 21, 31, 32 and 201 fall in neither list, so a false answer from one list does not imply a
     * true answer from the other.
     */
    public static final int ORDER_PAYMENT_TYPE_0 = 0;
    public static final int ORDER_PAYMENT_TYPE_1 = 1;
    public static final int ORDER_PAYMENT_TYPE_2 = 2;
    public static final int ORDER_PAYMENT_TYPE_3 = 3;
    public static final int ORDER_PAYMENT_TYPE_4 = 4;
    public static final int ORDER_PAYMENT_TYPE_5 = 5;
    public static final int ORDER_PAYMENT_TYPE_6 = 6;
    public static final int ORDER_PAYMENT_TYPE_21 = 21;
    public static final int ORDER_PAYMENT_TYPE_22 = 22;
    public static final int ORDER_PAYMENT_TYPE_31 = 31;
    public static final int ORDER_PAYMENT_TYPE_32 = 32;
    public static final int ORDER_PAYMENT_TYPE_7 = 7;
    public static final int ORDER_PAYMENT_TYPE_201 = 201;
    /**
     * Uses 1 and 2 with no 0 code, so an int left at its default of 0 matches neither.
     */
    public static final int IS_AFTER_PAYMENT_DELIVERY_1 = 1;
    public static final int IS_AFTER_PAYMENT_DELIVERY_2 = 2;
    /**
     * Declared first, but 99 sits outside the otherwise ascending run from 0 to 25.
     */
    public static final int ORDER_WEB_STATUS_99 = 99;
    public static final int ORDER_WEB_STATUS_0 = 0;
    public static final int ORDER_WEB_STATUS_1 = 1;
    public static final int ORDER_WEB_STATUS_2 = 2;
    public static final int ORDER_WEB_STATUS_3 = 3;
    public static final int ORDER_WEB_STATUS_4 = 4;
    public static final int ORDER_WEB_STATUS_7 = 7;
    public static final int ORDER_WEB_STATUS_8 = 8;
    public static final int ORDER_WEB_STATUS_10 = 10;
    public static final int ORDER_WEB_STATUS_12 = 12;
    public static final int ORDER_WEB_STATUS_20 = 20;
    public static final int ORDER_WEB_STATUS_21 = 21;
    public static final int ORDER_WEB_STATUS_25 = 25;
    public static final int ORDER_BUSINESS_TYPE_0 = 0;
    public static final int ORDER_BUSINESS_TYPE_1 = 1;
    public static final int ORDER_BUSINESS_TYPE_2 = 2;
    /**
     * As compile-time int constants, 50 and 0 are copied into calling classes when those are
     * compiled. Editing a value here reaches a caller only after that caller is recompiled.
     */
    public static final int ORDER_QUERY_COUNT = 50;
    public static final int ORDER_QUERY_START = 0;
    /**
     * The FALG family uses 0, 1 and 2, the same numbers as the ORDER_RETURN_FLAG family further
     * down. The two names are therefore interchangeable at run time.
     */
    public static final int ORDER_RETURN_FALG_STATUS_0 = 0;
    public static final int ORDER_RETURN_FALG_STATUS_1 = 1;
    public static final int ORDER_RETURN_FALG_STATUS_2 = 2;
    public static final int ORDER_DELIVERY_FEE_INSURANCE_TYPE_0 = 0;
    public static final int ORDER_DELIVERY_FEE_INSURANCE_TYPE_1 = 1;
    public static final int ORDER_DELIVERY_FEE_INSURANCE_TYPE_2 = 2;
    /**
     * Each amount from here down to ORDER_DELIVERY_FEE_ACCOUNTING is zero. BigDecimal is
     * immutable, so EXCISE_TAX_AMOUNT.add(x) returns a new object and these shared instances never
     * change.
     */
    public static final BigDecimal EXCISE_TAX_AMOUNT = BigDecimal.valueOf(0.0);
    public static final BigDecimal INCREMENT_TAX_AMOUNT = BigDecimal.valueOf(0.0);
    public static final BigDecimal CUSTOMSDUTIES_AMOUNT = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_DELIVERY_FEE_INSURANCE_AMOUNT = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_PAID_BY_ACCOUNT = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_DELIVERY_FEE = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_PAID_BY_COUPON = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_PAID_BY_CARD = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_PAID_BY_REBATE = BigDecimal.valueOf(0.0);
    /**
     * Built with valueOf(long), which gives scale 0, as do ORDER_PROMOTION_DISCOUNT,
     * ORDER_GIVE_POINTS and TAX_AMOUNT. The neighbouring valueOf(0.0) fields have scale 1, so
     * ORDER_USED_POINTS.equals(POINTS_USED_MONEY) is false while compareTo returns 0. Test for
     * zero with compareTo or signum.
     */
    public static final BigDecimal ORDER_USED_POINTS = BigDecimal.valueOf(0);
    public static final BigDecimal POINTS_USED_MONEY = BigDecimal.valueOf(0.0);
    public static final BigDecimal ORDER_PROMOTION_DISCOUNT = BigDecimal.valueOf(0);
    public static final BigDecimal ORDER_GIVE_POINTS = BigDecimal.valueOf(0);
    public static final BigDecimal ORDER_DELIVERY_FEE_ACCOUNTING = BigDecimal.valueOf(0.0);
    public static final int ORDER_RETURN_FLAG_0 = 0;
    public static final int ORDER_RETURN_FLAG_1 = 1;
    public static final int ORDER_RETURN_FLAG_2 = 2;
    public static final int ORDER_FREE_FLAG_0 = 0;
    public static final int ORDER_FREE_FLAG_1 = 1;
    public static final BigDecimal TAX_AMOUNT = BigDecimal.valueOf(0);
    /**
     * The cancel types run from 0 to 2. CANCEL_TYPE_0 and CANCEL_TYPE_1 further down form a
     * separate family.
     */
    public static final int ORDER_CANCEL_TYPE_0 = 0;
    /**
     * cancelType = 1 平台取消
     */
    public static final int ORDER_CANCEL_TYPE_1 = 1;
    public static final int ORDER_CANCEL_TYPE_2 = 2;
    /**
     * A String, not a number. Use equals to compare it, because an Integer 0 or Long 0L never
     * equals the String "0".
     */
    public static final String PARENT_ORDERCODE = "0";

    /**
     * These are Integer objects with 2 skipped. Integer.valueOf caches -128 to 127, so == between
     * two such boxes happens to work for these values. Only equals holds for every value.
     */
    public static final Integer SO_PROCESS_CONFIG_0 = 0;
    public static final Integer SO_PROCESS_CONFIG_1 = 1;
    public static final Integer SO_PROCESS_CONFIG_3 = 3;
    public static final Integer SO_PROCESS_CONFIG_4 = 4;
    public static final Integer SO_PROCESS_CONFIG_5 = 5;
    public static final Integer SO_PROCESS_CONFIG_6 = 6;
    public static final Integer SO_PROCESS_CONFIG_7 = 7;
    public static final Integer SO_PROCESS_CONFIG_8 = 8;
    public static final Integer SO_PROCESS_CONFIG_9 = 9;
    public static final Integer SO_PROCESS_CONFIG_10 = 10;
    public static final Integer SO_PROCESS_CONFIG_11 = 11;
    public static final Integer SO_PROCESS_CONFIG_12 = 12;
    public static final Integer SO_PROCESS_CONFIG_13 = 13;

    public static final Integer ORDER_AUDIT_OPERATE_TYPE_1 = 1;
    public static final Integer ORDER_AUDIT_OPERATE_TYPE_2 = 2;

    public static final Integer ORDER_CHANGE_STATUS_0 = 0;
    public static final Integer ORDER_CHANGE_STATUS_1 = 1;

    public static final Integer ORDER_PAYMENT_FLAG_0 = 0;
    public static final Integer ORDER_PAYMENT_FLAG_1 = 1;

    /**
     * The buy types are 0 and 2 to 6, with no code for 1.
     */
    public static final Integer ORDER_ITEM_BUY_TYPE_0 = 0;
    public static final Integer ORDER_ITEM_BUY_TYPE_2 = 2;
    public static final Integer ORDER_ITEM_BUY_TYPE_3 = 3;
    public static final Integer ORDER_ITEM_BUY_TYPE_4 = 4;
    public static final Integer ORDER_ITEM_BUY_TYPE_5 = 5;
    public static final Integer ORDER_ITEM_BUY_TYPE_6 = 6;

    public static final int ORDER_PAY_TYPE_FLAG_0 = 0;
    public static final int ORDER_PAY_TYPE_FLAG_1 = 1;

    /**
     * Holds -99. As with DATA_EXCHANGE_FLAG_8, the number in the name omits the sign.
     */
    public static final int ORDER_PAY_MENT_CHANNEL_99 = -99;
    /**
     * Keep this as a String. Integer.parseInt("0000") gives 0 and loses the four-character form.
     */
    public static final String ORDER_COLLECTION_ACCOUNT = "0000";

    public static final Integer ORDER_INSTALLMENT_PAY_STATUS_0 = 0;
    public static final Integer ORDER_INSTALLMENT_PAY_STATUS_1 = 1;

    public static final Integer ORDER_PAY_FLLOW_ISEDIT_0 = 0;
    public static final Integer ORDER_PAY_FLLOW_ISEDIT_1 = 1;

    /**
     * An error code in String form. It takes part in comparisons only through equals, because two
     * equal strings built at run time need not be the same object.
     */
    public static final String QUERY_ORDER_CODE = "ODD-1001-11-000";


    /**
     * REFUND_STATUS uses 0 to 2. ORDER_REFUND_STATUS further down uses 0 to 3, with the numbers
     * shared.
     */
    public static final int REFUND_STATUS_0 = 0;
    public static final int REFUND_STATUS_1 = 1;
    public static final int REFUND_STATUS_2 = 2;
    //凭据模版类型
    public static final int TEMPLATE_TYPE_1 = 1;//客户单
    public static final int TEMPLATE_TYPE_2 = 2;//库房单
    //拟退款状态
    public static final int REFUND_STATUS_PUT_UP_1 = 1;//拟退款状态

    //线上线下汇款标识
    public static final int ORDER_BANK_TRANSFER_0 = 0;//否
    public static final int ORDER_BANK_TRANSFER_1 = 1;//线下
    public static final int ORDER_BANK_TRANSFER_2 = 2;//线上

    //优惠券延期抱错代码
    public static final String QUERY_COUPON_SQL_ERROR = "ODD-1002-11-000";
    /**
     * Differs from QUERY_COUPON_SQL_ERROR only in its last digit, so a prefix check cannot tell
     * the two apart. Compare whole strings.
     */
    public static final String QUERY_COUPON_ERROR = "ODD-1002-11-001";
    /**
     * Filled below with 35, 34, 23 and 25 in that order, matching ORDER_STATUS_35, 34, 23 and 25.
     * Status 31 gives contains false, and get(0) returns 35.
     */
    public static final List<Integer> COMPLETE_STATUS = new ArrayList<>();
    /**
     * Filled with 1 and 22, the numbers of ORDER_PAYMENT_TYPE_1 and ORDER_PAYMENT_TYPE_22.
     */
    public static final List<Integer> ONLINE_PAYMENT = new ArrayList<>();
    /**
     * Filled with 0, 1 and 2.
     */
    public static final List<Integer> WAIT_PAY = new ArrayList<>();
    /**
     * Filled with 3, 4, 5 and 6, matching ORDER_STATUS_3 to ORDER_STATUS_6. None of these numbers
     * is in COMPLETE_STATUS.
     */
    public static final List<Integer> NOT_2_DO = new ArrayList<>();
    /**
     * Filled with 1 and 2, the values of FLOW_TYPE_1 and FLOW_TYPE_2. FLOW_TYPE_0 is left out. The
     * block adds literals, so declaring FLOW_TYPE after it causes no forward-reference error.
     */
    public static final List<Integer> FLOW_TYOES = new ArrayList<>();

    static {
        // Runs after the five list initializers above, so each list starts empty and ends with
        // exactly these entries. The ints are autoboxed to Integer, and contains compares with
        // equals. As a result contains(35) is true, but contains(35L) is false, because a Long
        // never equals an Integer.
        COMPLETE_STATUS.add(35);
        COMPLETE_STATUS.add(34);
        COMPLETE_STATUS.add(23);
        COMPLETE_STATUS.add(25);
        ONLINE_PAYMENT.add(1);
        ONLINE_PAYMENT.add(22);
        WAIT_PAY.add(0);
        WAIT_PAY.add(1);
        WAIT_PAY.add(2);
        NOT_2_DO.add(3);
        NOT_2_DO.add(4);
        NOT_2_DO.add(5);
        NOT_2_DO.add(6);
        FLOW_TYOES.add(1);
        FLOW_TYOES.add(2);
    }

    /**
     * Four codes, 0 to 3, one more than REFUND_STATUS above.
     */
    public static final int ORDER_REFUND_STATUS_0 = 0;
    public static final int ORDER_REFUND_STATUS_1 = 1;
    public static final int ORDER_REFUND_STATUS_2 = 2;
    public static final int ORDER_REFUND_STATUS_3 = 3;//部分退款

    public static final  int ORDER_DATA_EXCHANGE_FLAG_0 = 0;//可以下发前端，座席，补偿等调用

    public static final int ORDER_DATA_EXCHANGE_FLAG_USER_8 = -8;//只有是用户创建的订单才下发tms

    /**
     * The codes are 0 to 6 and then 8. Nothing is declared for 7.
     */
    public static final int ORDER_RETURN_STATUS_0 = 0;
    public static final int ORDER_RETURN_STATUS_1 = 1;
    public static final int ORDER_RETURN_STATUS_2 = 2;
    public static final int ORDER_RETURN_STATUS_3 = 3;
    public static final int ORDER_RETURN_STATUS_4 = 4;
    public static final int ORDER_RETURN_STATUS_5 = 5;
    public static final int ORDER_RETURN_STATUS_6 = 6;
    public static final int ORDER_RETURN_STATUS_8 = 8;

    /**
     * Includes -1, declared between 1 and 2. A range check such as value >= 0 would exclude it.
     */
    public static final int ENQUIRY_AUDIT_STATUS_0 = 0;
    public static final int ENQUIRY_AUDIT_STATUS_1 = 1;
    public static final int ENQUIRY_AUDIT_STATUS_MINUS_1 = -1;
    public static final int ENQUIRY_AUDIT_STATUS_2 = 2;

    /**
     * Four enquiry codes, 0 to 3.
     */
    public static final int ENQUIRY_STATUS_0 = 0;
    public static final int ENQUIRY_STATUS_1 = 1;
    public static final int ENQUIRY_STATUS_2 = 2;
    public static final int ENQUIRY_STATUS_3 = 3;

    /**
     * Three codes, 0 to 2.
     */
    public static final int AFFIRM_STATUS_0 = 0;
    public static final int AFFIRM_STATUS_1 = 1;
    public static final int AFFIRM_STATUS_2 = 2;


    /**
     * FLOW_TYOES above holds only the 1 and 2 of this family.
     */
    public static final int FLOW_TYPE_0 = 0;
    public static final int FLOW_TYPE_1 = 1;
    public static final int FLOW_TYPE_2 = 2;


    /**
     * Five source codes, 0 to 4.
     */
    public static final int ORDER_SOURCE_0 = 0;
    public static final int ORDER_SOURCE_1 = 1;
    public static final int ORDER_SOURCE_2 = 2;
    public static final int ORDER_SOURCE_3 = 3;
    public static final int ORDER_SOURCE_4 = 4;

    /**
     * Six type codes, 0 to 5.
     */
    public static final int ORDER_TYPE_0 = 0;
    public static final int ORDER_TYPE_1 = 1;
    public static final int ORDER_TYPE_2 = 2;
    public static final int ORDER_TYPE_3 = 3;
    public static final int ORDER_TYPE_4 = 4;
    public static final int ORDER_TYPE_5 = 5;

    /**
     * Seven promotion-type codes, 0 to 6.
     */
    public static final int ORDER_PROMOTION_TYPE_0 = 0;
    public static final int ORDER_PROMOTION_TYPE_1 = 1;
    public static final int ORDER_PROMOTION_TYPE_2 = 2;
    public static final int ORDER_PROMOTION_TYPE_3 = 3;
    public static final int ORDER_PROMOTION_TYPE_4 = 4;
    public static final int ORDER_PROMOTION_TYPE_5 = 5;
    public static final int ORDER_PROMOTION_TYPE_6 = 6;

    /**
     * The status codes below come in three runs, 1001 to 1008, 2001 to 2006 and 3001 to 3007.
     * Integer division by 1000 gives the run: 2004 / 1000 is 2, and this default 0 gives 0.
     */
    public static final int ORDER_PROMOTION_STATUS_DEFAULT = 0;

    public static final int ORDER_PROMOTION_STATUS_1001 = 1001;
    public static final int ORDER_PROMOTION_STATUS_1002 = 1002;
    public static final int ORDER_PROMOTION_STATUS_1003 = 1003;
    public static final int ORDER_PROMOTION_STATUS_1004 = 1004;
    public static final int ORDER_PROMOTION_STATUS_1005 = 1005;
    public static final int ORDER_PROMOTION_STATUS_1006 = 1006;
    public static final int ORDER_PROMOTION_STATUS_1007 = 1007;
    public static final int ORDER_PROMOTION_STATUS_1008 = 1008;

    public static final int ORDER_PROMOTION_STATUS_2001 = 2001;
    public static final int ORDER_PROMOTION_STATUS_2002 = 2002;
    public static final int ORDER_PROMOTION_STATUS_2003 = 2003;
    public static final int ORDER_PROMOTION_STATUS_2004 = 2004;
    public static final int ORDER_PROMOTION_STATUS_2005 = 2005;
    public static final int ORDER_PROMOTION_STATUS_2006 = 2006;

    public static final int ORDER_PROMOTION_STATUS_3001 = 3001;
    public static final int ORDER_PROMOTION_STATUS_3002 = 3002;
    public static final int ORDER_PROMOTION_STATUS_3003 = 3003;
    public static final int ORDER_PROMOTION_STATUS_3004 = 3004;
    public static final int ORDER_PROMOTION_STATUS_3005 = 3005;
    public static final int ORDER_PROMOTION_STATUS_3006 = 3006;
    public static final int ORDER_PROMOTION_STATUS_3007 = 3007;

    /**
     * 3001 to 3007 are the same ints as ORDER_PROMOTION_STATUS_3001 to
     * ORDER_PROMOTION_STATUS_3007, so a stored 3003 matches a name in both families. 3025 is
     * declared second but is numerically the largest.
     */
    public static final int ORDER_PROMOTION_WEB_STATUS_3001 = 3001;
    public static final int ORDER_PROMOTION_WEB_STATUS_3025 = 3025;
    public static final int ORDER_PROMOTION_WEB_STATUS_3002 = 3002;
    public static final int ORDER_PROMOTION_WEB_STATUS_3003 = 3003;
    public static final int ORDER_PROMOTION_WEB_STATUS_3004 = 3004;
    public static final int ORDER_PROMOTION_WEB_STATUS_3005 = 3005;
    public static final int ORDER_PROMOTION_WEB_STATUS_3006 = 3006;
    public static final int ORDER_PROMOTION_WEB_STATUS_3007 = 3007;

    /**
     * String.equals is case-sensitive, and TOPIC_LEASE holds a capital L. "topic_lease" is
     * therefore a different value, and CONSUMER_LEASE below follows the same case.
     */
    public static final String TOPIC_ENQUIRY = "topic_enquiry";
    public static final String TOPIC_LEASE = "topic_Lease";
    public static final String TOPIC_ORDER_CHANGE = "topic_order_change";
    public static final String TOPIC_SO_INTERFACE_INVOKE = "topic_so_intf_invoke";
    public static final String TOPIC_ORDER_SOTRACK = "topic_order_soTrack";
    public static final String TOPIC_INVOICE_CALL_LOG = "topic_invoice_call_log";
    public static final String TOPIC_APPLY_INVOICE_CALL = "topic_apply_invoice_call";
    public static final String TOPIC_RED_INVOICE_CALL = "topic_red_invoice_call";

    /**
     * Unlike the group above, several of these values have no "topic_" prefix. Match on the full
     * value rather than a prefix.
     */
    public static final String TOPIC_ORDER_ADD_USER_POINT = "topic_order_add_point";
    public static final String TOPIC_ORDER_STATUS_CHANGE = "order_status_change";
    public static final String TOPIC_ORDER_RETURN_STATUS_CHANGE = "so_ret_status_change";
    public static final String TOPIC_ORDER_BROKERAGE_NOTIFY = "so_brokerage_notify";


    /**
     * Both values are compile-time String constants, so callers embed the text itself.
     */
    public static final String TOPIC_NAMESPACE_FOR_SEARCH = "saas";
    public static final String TOPIC_ORDER_STATUS_CHANGE_FOR_SEARCH = "so_info_for_search";

    public static final String TOPIC_ORDER_STATUS_CHANGE_TO_OUTTER = "order_change_to_out";
    public static final String TOPIC_SO_INTERFACE_FAIL = "topic_so_intf_fail";
    public static final String TOPIC_PG_INST_STAT_CHG = "topic_pg_inst_stat_chg";

    //RMQ 接口 订单提供信息推送给快递
    public static final String TOPIC_SO_PACKAGE_DELIVERY = "topic_package_delivery";

    //订单完成消息已经发送的通，通知此topic，客服系统就不再发消息
    public static final String TOPIC_SO_MESSAGE_SEND_OVER = "message_send_over";




    /**
     * Several consumer names differ from their field names. CONSUMER_ORDER_STATUS_CHANGE holds
     * "con_order_status_chg", and CONSUMER_SO_STATUS_CHANGE holds "so_status_change". Go by the
     * value, not the identifier.
     */
    public static final String CONSUMER_ENQUIRY = "consumer_enquiry";
    public static final String CONSUMER_LEASE = "consumer_Lease";
    public static final String CONSUMER_ORDER_CHANGE = "consumer_order_change";
    public static final String CONSUMER_ORDER_STATUS_CHANGE = "con_order_status_chg";
    public static final String CONSUMER_SO_STATUS_CHANGE = "so_status_change";
    public static final String CONSUMER_ORDER_RETURN_STATUS_CHANGE = "so_return_status_change";
    public static final String CONSUMER_BACK_ORDER_RETURN_STATUS_CHANGE = "so_back_return_chg";
    public static final String CONSUMER_SO_INTERFACE_INVOKE = "com_so_intf_invoke";
    public static final String CONSUMER_ORDER_CHANGE_TO_OUTTER = "com_order_change_to_outter";
    public static final String CONSUMER_SO_INTERFACE_FAIL = "com_so_intf_fail";
    public static final String CONSUMER_ORDER_SOTRACK = "consumer_order_sotrack";
    public static final String CONSUMER_ORDER_NOTIFY_LOG = "consumer_notify_log";
    public static final String CONSUMER_APPLY_INVOICE_CALL = "consumer_apply_invoice_call";
    public static final String CONSUMER_RED_INVOICE_CALL = "consumer_red_invoice_call";

    //RMQ 接口 订单提供信息推送给快递
    public static final String CONSUMER_SO_PACKAGE_DELIVERY = "consumer_package_delivery";

    /**
     * Shares its suffix text with TOPIC_PG_INST_STAT_CHG but not its prefix.
     */
    public static final String CONSUMER_PG_INST_STAT_CHG = "com_pg_inst_stat_chg";

    //订单  error日志类型
    public static final int ORDER_ERROR_LOG_1 = 1;
    /**
     * The log codes run from 1 to 200. 55 and 51 are declared between 5 and 6, so the declaration
     * order is not the numeric order.
     */
    public static final int ORDER_ERROR_LOG_2 = 2;
    public static final int ORDER_ERROR_LOG_3 = 3;
    public static final int ORDER_ERROR_LOG_4 = 4;
    public static final int ORDER_ERROR_LOG_5 = 5;
    public static final int ORDER_ERROR_LOG_55 = 55;
    public static final int ORDER_ERROR_LOG_51 = 51;
    public static final int ORDER_ERROR_LOG_6 = 6;
    public static final int ORDER_ERROR_LOG_7 = 7;
    public static final int ORDER_ERROR_LOG_8 = 8;
    public static final int ORDER_ERROR_LOG_9 = 9;
    public static final int ORDER_ERROR_LOG_10 = 10;
    public static final int ORDER_ERROR_LOG_20 = 20;
    public static final int ORDER_ERROR_LOG_30 = 30;
    public static final int ORDER_ERROR_LOG_40 = 40;
    public static final int ORDER_ERROR_LOG_50 = 50;
    public static final int ORDER_ERROR_LOG_60 = 60;
    public static final int ORDER_ERROR_LOG_70 = 70;
    public static final int ORDER_ERROR_LOG_88 = 88;
    public static final int ORDER_ERROR_LOG_99 = 99;
    public static final int ORDER_ERROR_LOG_100 = 100;
    public static final int ORDER_ERROR_LOG_200 = 200;

    public static final String BLSH_SYS_SOURCE = "BLSH";

    /**
     * Integer pair, 0 and 1.
     */
    public static final Integer EXPECT_RECEIVE_TYPE_0 = 0;
    public static final Integer EXPECT_RECEIVE_TYPE_1 = 1;


    //京东第三方发货，确认接单
    public static final Integer THIRD_DELIVERY_CONFIRM_ACCEPT=1025;


    /**
     *  商品销售模式（SO_ITEM.sale_type）
     */
    public static final Integer PRODUCT_SALE_TYPE_1 = 1;
    /**
     * The sale types run from 1 to 4 with no zero code, so an unset 0 matches none of them.
     */
    public static final Integer PRODUCT_SALE_TYPE_2 = 2;
    public static final Integer PRODUCT_SALE_TYPE_3 = 3;
    public static final Integer PRODUCT_SALE_TYPE_4 = 4;

    /**
     * so_item_user_audit ,用户信息从什么地方同步数据用
     */

    public static final Integer SYNC_FLAG_1 = 1;
    /**
     * Declared 1 first and then 0. The value decides the meaning, not the order.
     */
    public static final Integer SYNC_FLAG_0 = 0;


    /**
     *
     * 配送状态
     0：未开始配送；
     10：正在配送；
     20：配送结束
     */
    public static final Integer DELIVERY_STATUS_0 = 0;
    public static final Integer DELIVERY_STATUS_10 = 10;
    public static final Integer DELIVERY_STATUS_20 = 20;
    /**
     * so_payment_status_notify 状态
     */
    public static final Integer SYNC_PAYMENT_STATUS_RESULT_99 = 99;
    /**
     * 99 is declared ahead of 0, 1 and 2.
     */
    public static final Integer SYNC_PAYMENT_STATUS_RESULT_0 = 0;
    public static final Integer SYNC_PAYMENT_STATUS_RESULT_1 = 1;
    public static final Integer SYNC_PAYMENT_STATUS_RESULT_2 = 2;


    //上游通知单据消息类型 1 现金订单 2  便利早
    public static final Integer OUTTER_MESSAGE_TYPE_1 = 1;
    /**
     * Four Integer codes: 1, 2, 3 and 25.
     */
    public static final Integer OUTTER_MESSAGE_TYPE_2 = 2;
    public static final Integer OUTTER_MESSAGE_TYPE_3 = 3;
    public static final Integer OUTTER_MESSAGE_TYPE_25 = 25;

    /**
     * These three error codes are Strings and need equals.
     */
    public static final String ORDER_PARAM_CHECK_ERROR = "ODD-1010-12-001";
    public static final String ORDER_SQL_ERROR = "ODD-SQL-001";
    public static final String ORDER_UNKNOW_ERROR = "ODD-UNKNOW-001";

    //系统数据默认company_id
    public static final Long DEFAULT_SYSTEM_COMPANY_ID = -9999l;

    /**
     * so评价类型  0-系统  1-用户
     */
    public static final Integer COMMENT_STATUS_0 = 0;
    public static final Integer COMMENT_STATUS_1 = 1;
    public static final Integer COMMENT_STATUS_2 = 2;

    /**
     * 商品是否已评价 1 已经 2 未评价 0 无
     */
    public static final Integer ITEM_COMMENT_STATUS_0 = 0;
    public static final Integer ITEM_COMMENT_STATUS_1 = 1;
    public static final Integer ITEM_COMMENT_STATUS_2 = 2;

    /**
     * 订单状态发生改变，发送通知给其他系统
     * 同时处理so_order ，so_order_ext
     * 其他系统根据具体业务进行处理
     * 订单状态、退货单明细、换货单明细状态
     */

    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_10 = 10;//订单取消
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_15 = 15;//订单修改
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_20 = 20;//支付状态变更
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_30 = 30;//出库状态变更
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_40 = 40;//配送状态变更
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_50 = 50;//订单完结
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_60 = 60;//订单待完结（京东专用）

    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_0 = 0;//退单
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_4 = 4;//退单进度
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_6 = 6;//退货单明细
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_10 = 10;//退货单配送信息
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_15 = 15;//物流状态不明的商品，完结单据
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_20 = 20;//取消单据
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_30 = 30;//上门取件单生成
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_40 = 40;//上门取件取消
    public static final Integer ORDER_RETURN_STATUS_CHANGE_NOTIFY_OPERATE_50 = 50;//上门取件修改

    public static final Integer ORDER_BROKERAGE_NOTIFY_TYPE_1 = 1;//退单退佣金
    public static final Integer ORDER_BROKERAGE_NOTIFY_TYPE_2 = 2;//代发佣金，正常订单完结单个商品，部分退佣金
    public static final Integer ORDER_BROKERAGE_RECORD_TYPE_1 = 1;//用户
    public static final Integer ORDER_BROKERAGE_RECORD_TYPE_2 = 2;//员工
    public static final Integer ORDER_BROKERAGE_RECORD_TYPE_3 = 3;//退单退佣金
    public static final Integer ORDER_BROKERAGE_RECORD_TYPE_4 = 4;//用户申请代发佣金
    public static final Integer ORDER_BROKERAGE_RECORD_TYPE_5 = 5;//员工申请代发佣金
    public static final Integer ORDER_BROKERAGE_RECORD_TYPE_10 = 10;//用户返佣
    public static final Integer SO_ITEM_PROMOTION_TYPE_1 =1 ;//秒杀
    public static final Integer SO_ITEM_PROMOTION_TYPE_2 =2 ;//砍价
    public static final Integer SO_ITEM_PROMOTION_TYPE_12 =12 ;//砍价
    /**
     * 用户申请代发时间是，已计算佣金
     */
    public static final Integer ORDER_BROKERAGE_SETTLEMENT_0 = 0;//未结算
    public static final Integer ORDER_BROKERAGE_SETTLEMENT_1 = 1;//已结算

    /**
     * 消息推送业务流程的完结状态
     */
    public static final Integer SO_MESSAGE_PUSH_BUSINESS_STATUS_1 = 1;
    public static final Integer SO_MESSAGE_PUSH_BUSINESS_STATUS_2 = 2;

    /**
     * 消息推送
     */
    public static final Integer SO_MESSAGE_PUSH_TYPE_10 = 10;//订单创建成功   √
    public static final Integer SO_MESSAGE_PUSH_TYPE_15 = 15;//订单修改成功  √
    public static final Integer SO_MESSAGE_PUSH_TYPE_20 = 20;//订单合并成功   √
    public static final Integer SO_MESSAGE_PUSH_TYPE_24 = 24;//订单拆分成功   √
    public static final Integer SO_MESSAGE_PUSH_TYPE_26 = 26;//订单完结  √
    public static final Integer SO_MESSAGE_PUSH_TYPE_27 = 27;//来自列表页的订单完结√
    public static final Integer SO_MESSAGE_PUSH_TYPE_28 = 28;//来自列表页的订单取消√
    public static final Integer SO_MESSAGE_PUSH_TYPE_30 = 30;//退换货申请成功(客服介入）  √
    public static final Integer SO_MESSAGE_PUSH_TYPE_40 = 40;//审核通过 √
    public static final Integer SO_MESSAGE_PUSH_TYPE_50 = 50;//换货收货   √
    public static final Integer SO_MESSAGE_PUSH_TYPE_60 = 60;//退货收货   √

    public static final Integer SO_MESSAGE_PUSH_TYPE_70 = 70;//订单开始配送
    public static final Integer SO_MESSAGE_PUSH_TYPE_80 = 80;//订单订单配送
    public static final Integer SO_MESSAGE_PUSH_TYPE_85 = 85;//订单部分配送
    public static final Integer SO_MESSAGE_PUSH_TYPE_90 = 90;//订单部分配送后，再次配送全部并不影响其他单据，其他单据已经结束
    public static final Integer SO_MESSAGE_PUSH_TYPE_95 = 95;//订单部分配送后，再次配送全部会继续配送其他单据，即单据还没有结束


    /**
     * "0" and "1" are Strings equal in text to PARENT_ORDERCODE and STRING_1. The two names
     * compare equal at run time.
     */
    public static final String INVALID_COUPON_0 = "0";
    public static final String INVALID_COUPON_1 = "1";


    /**
     订单来源:
     1代表pc端
     2代表Android
     3代表微信
     4代表ios
     5代表H5
     6代表TV
     */
    public static final Integer SO_ORDER_CHANNEL_PC = 1;
    /**
     * Integer codes 1 to 6 with no 0.
     */
    public static final Integer SO_ORDER_CHANNEL_ANDROID = 2;
    public static final Integer SO_ORDER_CHANNEL_WECHAT = 3;
    public static final Integer SO_ORDER_CHANNEL_IOS = 4;
    public static final Integer SO_ORDER_CHANNEL_H5 = 5;
    public static final Integer SO_ORDER_CHANNEL_TV = 6;

    /**
     * Long objects. Long.valueOf caches only -128 to 127, so DEFAULT_SYSTEM_COMPANY_ID's -9999 may
     * be a different object from another boxed -9999. Compare with equals, or unbox first, rather
     * than with ==.
     */
    public static final Long COMPANY_ID_BLBL = 4l;
    /**
     * These int pairs reuse 0, 1 and 2 across several families: GROUP_BY, COUNT, TIME_AREA_TYPE
     * and ORDER_REMINDER_STATUS.
     */
    public static final int GROUP_BY_HOUR = 1;
    public static final int GROUP_BY_DAY = 2;
    public static final int COUNT_ORDER = 0;
    public static final int COUNT_MONEY = 1;//TOP10统计类型
    public static final int TIME_AREA_TYPE_0 = 0;
    public static final int TIME_AREA_TYPE_1 = 1;
    public static final int ORDER_REMINDER_STATUS_1 = 1;
    public static final int ORDER_REMINDER_STATUS_2 = 2;
    //礼品卡使用状态
    public static final Integer GIFTCARD_STATUS_0 =0;
    /**
     * Shares the value 0 with GIFTCARD_STATUS_0. The status codes are 0, 1, 3 and 4, with 2 not
     * declared.
     */
    public static final Integer GIFTCARD_CANINVALID_0 =0;
    public static final Integer GIFTCARD_STATUS_1 = 1;
    public static final Integer GIFTCARD_STATUS_3 = 3;
    public static final Integer GIFTCARD_STATUS_4 = 4;

    /**
     * 运费险(0：无，1：保价，2：不保价)
     */
    public static final Integer COMB_VLAUE_0=0;
    /**
     * Integer codes 0 to 2.
     */
    public static final Integer COMB_VLAUE_1=1;
    public static final Integer COMB_VLAUE_2=2;

    //是否有售后
    public static final Integer AFTERSALES_FLAG_0 = 0;//无售后
    public static final Integer AFTERSALES_FLAG_1 = 1;//有售后

    /**
     * An Integer holding 8.
     */
    public static final Integer EIGHT_NUM=8;

    //新人预售状态
    public static final int PRESELL_STATUS_10 = 10;//未开始
    /**
     * Six statuses in steps of 10, from 10 to 60. PRESELL_WEB_STATUS below adds 25 and 70, so the
     * two families cannot be mapped one to one.
     */
    public static final int PRESELL_STATUS_20 = 20;//首付中
    public static final int PRESELL_STATUS_30 = 30;//首付成功
    public static final int PRESELL_STATUS_40 = 40;//已支付尾款
    public static final int PRESELL_STATUS_50 = 50;//尾款退款成功
    public static final int PRESELL_STATUS_60 = 60;//订单作废

    //新人预售web状态
    public static final int PRESELL_WEB_STATUS_10 = 10; //未开售
    public static final int PRESELL_WEB_STATUS_20 = 20; //首付中
    public static final int PRESELL_WEB_STATUS_25 = 25; //首付中 待支付
    public static final int PRESELL_WEB_STATUS_30 = 30; //已付款
    public static final int PRESELL_WEB_STATUS_40 = 40; //交易完成
    public static final int PRESELL_WEB_STATUS_50 = 50; //首付款退款成功
    public static final int PRESELL_WEB_STATUS_60 = 60; //作废
    public static final int PRESELL_WEB_STATUS_70 = 70; //已付款 待支付

    //配送方式
    public static final String DISTRIBUTION_EXPRESS_10 = "10";
    /**
     * Strings, not numbers. Integer.valueOf(10) never equals "10", so convert with
     * Integer.parseInt or compare String to String.
     */
    public static final String DISTRIBUTION_EXPRESS_20 = "20";
    public static final String DISTRIBUTION_EXPRESS_30 = "30";
    public static final String DISTRIBUTION_EXPRESS_40 = "40";
    public static final String DISTRIBUTION_EXPRESS_50 = "50";
    public static final String DISTRIBUTION_EXPRESS_60 = "60";

    //账户支付流水SERVICE_FLOW
    public static final Integer ACCOUNT_PAID_FLOW_1 = 1;
    /**
     * This pair and the three below all use 1 and 2, so a value alone does not tell which pair it
     * came from.
     */
    public static final Integer ACCOUNT_PAID_FLOW_2 = 2;
    //账户支付SERVICE_TYPE
    public static final Integer ACCOUNT_PAID_TYPE_1 = 1;
    public static final Integer ACCOUNT_PAID_TYPE_2 = 2;
    //礼品卡支付流水SERVICE_FLOW
    public static final Integer GIFT_CARD_PAID_FLOW_1 = 1;
    public static final Integer GIFT_CARD_PAID_FLOW_2 = 2;
    //礼品卡支付SERVICE_TYPE
    public static final Integer GIFT_CARD_PAID_TYPE_1 = 1;
    public static final Integer GIFT_CARD_PAID_TYPE_2 = 2;

    //终端支付状态
    public static final int CANCEL_TYPE_0 = 0;
    /**
     * A 0/1 pair, separate from the ORDER_CANCEL_TYPE family above.
     */
    public static final int CANCEL_TYPE_1 = 1;
    //是否为货到付款
    public static final Integer IS_PAYMENT_TYPE_COD_1 = 1;
    /**
     * An Integer flag using 1 and 2. It is not linked to ORDER_PAYMENT_TYPE_COD_LIST.
     */
    public static final Integer IS_PAYMENT_TYPE_COD_2 = 2;
    //状态1
    public static final String STRING_1 = "1";
    /**
     * Two more String values, each compared by equals.
     */
    public static final String STRING_CONSUMER_FLAG = "consumerFlag";
    public static final String STRING_CHANNEL = "channel";
    //订单支付来源 0系统1用户
    public static int ORDER_PAYMENT_SOURCE_0 = 0;
    /**
     * Neither this field nor ORDER_PAYMENT_SOURCE_0 is final, so neither is a compile-time
     * constant. Callers read the current value at run time, and any assignment is seen by every
     * later reader.
     */
    public static int ORDER_PAYMENT_SOURCE_1 = 1;
    //历史标志 0否 1是
    public static int HISTORY_FLAG_0 = 0;
    /**
     * Not final either, with the same run-time reading as the payment-source pair above.
     */
    public static int HISTORY_FLAG_1 = 1;

    /**
     * A non-final Integer set to 1. It can be reassigned like the fields above.
     */
    public static Integer INIT_PAYFLOW_VERSION_NUM=1;

    /**
     * 1 代表主单 2代表子单
     */
    public static final Integer ORDER_SPREAD_TYPE_1 = 1;
    /**
     * Integer codes 1 and 2.
     */
    public static final Integer ORDER_SPREAD_TYPE_2 = 2;

    /**
     * 0 取消订单
     * 1 回滚库存
     * 2 优惠券归还
     * 3 优惠券验证失效
     * 4 发券
     * 5 优惠券验证生效
     * 6 取消pop订单
     * 7 下发订单信息给快递100，驿达在物流追踪中使用
     * 8 创建京东订单
     * 9 优惠后价格优化
     * 10 重算促销信息
     * 11 对接wms（公有云）
     * 12 发送DF广告信息
     * 13 订单付款成功通知物流系统
     * */
    public static final Integer CANCEL_ORDER_ROLLBACK_STOCK = 5;


    /**
     * A String compared by equals.
     */
    public static final String QUEUE_TYPE_ODY = "ody";


    /**
     * The sub-type Integer codes step by 10, from 10 to 60.
     */
    public static final Integer QUEUE_SUB_TYPE_PROMOTION = 10;
    public static final Integer QUEUE_SUB_TYPE_DO = 20;
    public static final Integer QUEUE_SUB_TYPE_YIDOU = 30;
    public static final Integer QUEUE_SUB_TYPE_SO_ITEM_CATEGORY = 40;
    public static final Integer QUEUE_SUB_TYPE_RETURN_WX = 50;
    public static final Integer QUEUE_SUB_TYPE_ROLLBACK_PROMOTION = 60;
    /**
     * 配送订单时的是否是商家备注可配置。
     * 1.按照规则取商家备注
     * 2.按照标准取商家备注
     */
    public static final Integer ORDER_REMARK_MERCHANT_1 = 1;
    public static final Integer ORDER_REMARK_MERCHANT_2 = 2;


    //订单是否可以售后，0不可以，1可以
    public static final Integer CAN_SALES_SERVICE_0 = 0;
    public static final Integer CAN_SALES_SERVICE_1 = 1;

    //订单是否可以取消订单的标识，0不可以，1可以
    public static final Integer CAN_CANCEL_ORDER_0 = 0;
    public static final Integer CAN_CANCEL_ORDER_1 = 1;
    /**
     * Non-final static ints holding 1 and 2, readable and assignable like ORDER_PAYMENT_SOURCE_0.
     */
    public static int so_item_delivery_relate_type_order =1;
    public static int so_item_delivery_relate_type_return =2;
    /**
     * The Integer codes 0, 10 and 99, followed by MAX_SYNC_TIME_20, whose value is 20.
     */
    public static final Integer FLAG_0 = 0;
    public static final Integer FLAG_10 = 10;
    public static final Integer FLAG_99 = 99;
    public static final Integer MAX_SYNC_TIME_20 = 20;

    /**
     * 日程组件表
     */
    public static final Integer ORDER_SCHEDULE_STATUS_1 = 1;//拟处理状态
    public static final Integer ORDER_SCHEDULE_STATUS_2 = 2;//处理中
    public static final Integer ORDER_SCHEDULE_STATUS_3 = 3;//待处理
    public static final Integer ORDER_SCHEDULE_STATUS_4 = 4;//待跟进
    public static final Integer ORDER_SCHEDULE_STATUS_5 = 5;//挂起
    public static final Integer ORDER_SCHEDULE_STATUS_6 = 6;//废止
    public static final Integer ORDER_SCHEDULE_STATUS_7 = 7;//拟好评
    public static final Integer ORDER_SCHEDULE_STATUS_8 = 8;//好评
    public static final Integer ORDER_SCHEDULE_STATUS_9 = 9;//完成

    public static final int CAN_REFUND_0=0;//可以维权(申请退款)
    public static final int CAN_REFUND_1=1;//不可以维权(申请退款)

    /**
     * Arrays.asList(0) gives a fixed-size list holding one Integer 0. add and remove throw
     * UnsupportedOperationException, while set(0, x) works. The field is not final, so the
     * reference can also be replaced.
     */
    public static List<Integer> PA_ORDER_AUTH_PASS = Arrays.asList(0);//金融订单拆授权状态-确定不拆分

    public static final Integer BROKERAGESTATUS_0 = 0;
    /**
     * Integer pair, 0 and 1.
     */
    public static final Integer BROKERAGESTATUS_1 = 1;


    public static final Integer IS_BUY_AGAIN_0 = 0;
    /**
     * Integer pair, 0 and 1.
     */
    public static final Integer IS_BUY_AGAIN_1 = 1;

    /**
     * 仓储模块中是否保价0 保价 1 非保价
     */
    public static final Integer IS_GUARANTEE_0 = 0;
    public static final Integer IS_GUARANTEE_1 = 1;

    /**
     * 仓储模块中 0 不可用 1可用
     */
    public static final Integer IS_AVIABLE_0 = 0;
    /**
     * Same numbers as the int IS_AVAILABLE pair. IS_AVIABLE_1.equals(IS_AVAILABLE_1) boxes the int
     * and returns true.
     */
    public static final Integer IS_AVIABLE_1 = 1;

    /**
     * 10 驳回 20 审核通过未出库 30 审核通过已出库
     */
    public static final Integer RETURN_FLAG_10 = 10;
    public static final Integer RETURN_FLAG_20 = 20;
    public static final Integer RETURN_FLAG_30 = 30;
    /**
     * 回库来源pos机
     */
    public static final Integer INDATE_SOURCE_1 = 1;
    /**
     * Declared 1 first and then 0.
     */
    public static final Integer INDATE_SOURCE_0 = 0;
    /**
     * 退货类型
     * 2 纯退款
     * 4 退货退款
     * 11 换货
     */
    public static final Integer RETURN_TYPE_2 = 2;
    /**
     * Three Integer codes, 2, 4 and 11, with nothing in between.
     */
    public static final Integer RETURN_TYPE_4 = 4;
    public static final Integer RETURN_TYPE_11 = 11;
    /**
     * 操作权限
     * 0 不可操作
     * 1 可操作
     */
    public static final Integer IS_OPERATION_0 = 0;
    public static final Integer IS_OPERATION_1 = 1;



    /**
     * 退单状态
     * 21 审核通过
     */
    public static final Integer RETURN_ORDER_STATUS_21 = 21;
    /**
     * Integers holding 21 and 25, the same numbers as the int constants ORDER_STATUS_21 and
     * ORDER_STATUS_25. == against an int unboxes, so it compares values.
     */
    public static final Integer RETURN_ORDER_STATUS_25 = 25;

    /**
     * The value is the same text as the field name.
     */
    public final static String ORDER_TIMELINESS = "ORDER_TIMELINESS";

    /**
     * A literal three-character String. If it is passed to String.split or replaceAll, the plus
     * sign acts as a regular-expression quantifier unless it is wrapped with Pattern.quote.
     */
    public static final String KEY = "O+O";

}
