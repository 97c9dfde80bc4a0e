/*
 * Lists the promotion categories, each with a numeric code, a Chinese label and an optional list
 * of sub-type codes. Only INTEGRAL_MARKETING passes sub-types, namely 3401 and 3402. The enum also
 * holds shared Integer constants for finer promotion codes, gift kinds, platform scope and
 * default-selection flags.
 */
package com.calvatro.social.model;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

/**
 * 促销类型
 *
 */
public enum PromotionTypes {

  /** 单品促销  */
  SINGLE_PROMOTION(1, "单一促销"),

  /** 满减满折促销  */
  CART_PROMOTION(2, "满减、满折促销"),

  /** 买赠促销  */
  GIFT_PROMOTION(3, "赠品促销"),

  /** 套餐促销  */
  COMBO_PROMOTION(4, "套餐促销"),

  /** 包邮促销 */
  FREE_SHIPPING_PROMOTION(5, "包邮促销"),

  /** 优惠券 */
  COUPON(6, "优惠券"),

  /** 推荐码 */
  REFERRAL_CODE(7, "推荐码"),

  /** 社区团购 */
  COMMUNITY_GROUPON(2900, "社区团购"),

  /** 下单助力 */
  ORDER_TO_HELP(3200, "下单助力"),

  /** 新客立减 */
  NEW_CUSTOMERS_REDUCE(3300, "新客立减"),

  /** 积分营销 */
  INTEGRAL_MARKETING(3400, "积分营销", 3401, 3402);

  //促销类型值
  private Integer value;

  //促销说明
  private String description;

  //关联的子类型
  private List<Integer> types = Lists.newArrayList();

  /**
   * These codes are plain boxed constants, not enum members, so getValue never returns them;
   * values such as 1012 lie outside the Integer cache, so compare them with equals rather than ==.
   */
  public static final Integer PROMOTION_SECOND_SKILL = 1012; //秒杀

  public static final Integer PROMOTION_FLASH_PURCHASE = 1013; //快抢

  public static final Integer PROMOTION_FREE_POSTATE_PRICE = 1014; //满额包邮

  public static final Integer PROMOTION_FREE_POSTATE_NUM = 1015; //满件包邮

  public static final Integer PROMOTION_LOTTERY = 5001; //抽奖促销

  public static final Integer PROMOTION_COMBINA_PRICE = 1016; //组合价

  public static final Integer PROMOTION_BUY_PRICE = 1018; //满额满减

  public static final Integer PROMOTION_BUY_NUM = 1019; //满件满减

  public static final Integer PROMOTION_GIFT_PRICE = 1005; //满额赠

  public static final Integer PROMOTION_GIFT_NUM = 1006; //满件赠

  public static final Integer GIFT_BUY_ONE_FREE_ONE = 1007; //买一赠一

  //预售
  public static final Integer PRESALES = 1022;
  //全款预售
  public static final Integer FULL_PAYMENT_PRESALES = 1024;

  //X件特价
  public static final Integer X_OFFER_DISCOUNT = 1032;
  //X件减价
  public static final Integer X_OFFER_PRICE = 1033;
  //满X件特价
  public static final Integer FULL_X_OFFER_DISCOUNT = 1034;

  //赠品类型-商品
  public static final Integer GIFT_TYPE_PRODUCT = 1;
  //赠品类型-优惠券
  public static final Integer GIFT_TYPE_COUPON = 2;


  /**
   * Platform scope flags: 0 covers every platform and 1 only self-operated.
   */
  public static final Integer ALL_PLATFORM = 0;//所有平台
  public static final Integer SELF_SUPPORT = 1;//自运营

  /**
   * Selected is 1 and unselected is 2, not 0, so a missing value of 0 matches neither flag.
   */
  public static final Integer DEFAULT_ISONLINE_TURE = 1;//默认选中

  public static final Integer DEFAULT_ISONLINE_FALSE = 2;//默认未选中

  public Integer getValue(){
    return value;
  }

  public String getDescription(){
    return description;
  }

  /**
   * Returns the constant's own list, not a copy, so a caller who edits it changes it for every
   * later caller.
   */
  public List<Integer> getTypes() {
    return types;
  }

  /**
   * Trailing arguments become the sub-types; with none, types keeps its empty list, while
   * INTEGRAL_MARKETING ends with [3401, 3402]. The null check also covers an explicit null array.
   */
  PromotionTypes(Integer value, String description, Integer... types){
    this.value = value;
    this.description = description;
    if (null != types && types.length > 0) {
      Collections.addAll(this.types, types);
    }
  }

}
