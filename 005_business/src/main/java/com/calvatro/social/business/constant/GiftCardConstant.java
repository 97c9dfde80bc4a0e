/*
 * Links each gift or pick-up card type code to a social rule sub type and to a default share image
 * code. Types 33 and 34 are gift cards and map to sub type 2 and defaultGiftCard. Types 35 and 36
 * are pick-up cards and map to sub type 3 and defaultPickUpCard. Both maps are built from the type
 * constants, so changing a type code changes its map key as well.
 */
package com.calvatro.social.business.constant;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class GiftCardConstant {

    /**
     * Plain camelCase strings; callers that use them as parameter or map keys must match this
     * spelling exactly.
     */
    public static final String CHAR_USER_ID = "userId";
    public static final String CHAR_CARD_CODE = "cardCode";
    public static final String CHAR_CARD_ID = "cardId";

    //礼品卡类型-电子卡
    public static final Integer TYPE_ELECTRONIC_GIFT = 33;
    //礼品卡类型-实物卡
    public static final Integer TYPE_PHYSICAL_GIFT = 34;
    //提货卡类型-电子卡
    public static final Integer TYPE_ELECTRONIC_PICK_UP = 35;
    //提货卡类型-实物卡
    public static final Integer TYPE_PHYSICAL_PICK_UP = 36;

    // 礼品卡关联社交的类型类型
    public static final int SOCIAL_RULE_TYPE_COMMON = 1;

    // 关联实体类型
    public static final int SOCIAL_RULE_ENTITY_TYPE_CARD = 1; //卡券实体

    // 关联大类型
    public static final int SOCIAL_RULE_SUB_TYPE_CARD = 2; //卡券大类型
    public static final int SOCIAL_RULE_SUB_TYPE_CARD_PICK_UP = 3; //提货卡大类型


    /**
     * ImmutableMap.of rejects duplicate keys when the class loads and rejects later puts. get(35)
     * returns 3. Any type not listed, or a null key, gives null, so callers must handle a missing
     * rule.
     */
    public static final Map<Integer, Integer> GIFT_CARD_TYPE_RULE_MAP = ImmutableMap.of(
            TYPE_ELECTRONIC_GIFT,SOCIAL_RULE_SUB_TYPE_CARD,
            TYPE_PHYSICAL_GIFT,SOCIAL_RULE_SUB_TYPE_CARD,
            TYPE_ELECTRONIC_PICK_UP,SOCIAL_RULE_SUB_TYPE_CARD_PICK_UP,
            TYPE_PHYSICAL_PICK_UP,SOCIAL_RULE_SUB_TYPE_CARD_PICK_UP
    );

    //系统中礼品卡的缺省分享图片
    public static final String CODE_CATEGORY_GIFT_CARD_SYS_IMAGE = "GIFT_CARD_SYS_IMAGE";
    public static final String CODE_CATEGORY_CODE_DEFAULT_GIFT_CARD = "defaultGiftCard";
    public static final String CODE_CATEGORY_CODE_DEFAULT_PICK_UP_CARD = "defaultPickUpCard";
    /**
     * Example: get(34) gives defaultGiftCard, which goes with the GIFT_CARD_SYS_IMAGE category
     * above.
     */
    public static final Map<Integer, String> GIFT_CARD_TYPE_SHARE_IMAGE_MAP = ImmutableMap.of(
            TYPE_ELECTRONIC_GIFT,CODE_CATEGORY_CODE_DEFAULT_GIFT_CARD,
            TYPE_PHYSICAL_GIFT,CODE_CATEGORY_CODE_DEFAULT_GIFT_CARD,
            TYPE_ELECTRONIC_PICK_UP,CODE_CATEGORY_CODE_DEFAULT_PICK_UP_CARD,
            TYPE_PHYSICAL_PICK_UP,CODE_CATEGORY_CODE_DEFAULT_PICK_UP_CARD
    );

}
