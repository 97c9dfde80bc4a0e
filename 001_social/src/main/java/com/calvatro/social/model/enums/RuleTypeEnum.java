/*
 * Identifies configuration rules by the triple of type, subType and entityType, and names the bean
 * that handles each rule. A static lookup finds a rule from the triple, and getAfterRule resolves
 * a follow-on rule stored by constant name.
 */
package com.calvatro.social.model.enums;

import java.util.Objects;
import java.util.Optional;

public enum RuleTypeEnum {
    GIFT_CARD_SERVICE_CHARGE(1, 1, 1, "礼品卡提现配置","giftCardServiceChargeRule"),
    GIFT_CARD_SHARE(1, 2, 1, "礼品卡分享配置","giftCardShareRule"),
    /**
     * Shares its bean name with GIFT_CARD_SHARE and differs from it only in subType.
     */
    PICK_UP_CARD_SHARE(1, 3, 1, "提货卡分享配置","giftCardShareRule"),
    ;

    /**
     * Every constant shown uses this constructor, so afterRule is null for all of them.
     */
    RuleTypeEnum(Integer type, Integer subType, Integer entityType, String content,String bean) {
        this(type, subType, entityType, content,bean, null);
    }

    RuleTypeEnum(Integer type, Integer subType, Integer entityType, String content,String bean, String afterRule) {
        this.entityType = entityType;
        this.bean = bean;
        this.type = type;
        this.subType = subType;
        this.content = content;
        this.afterRule = afterRule;
    }

    private String bean;
    private Integer type;
    private Integer subType;
    private String content;
    private Integer entityType;
    private String afterRule;

    /**
     * Overloads the implicit valueOf(String); returns empty if any argument is null or no triple
     * matches, so (1, 3, 1) gives PICK_UP_CARD_SHARE and (1, 4, 1) gives empty.
     */
    public static Optional<RuleTypeEnum> valueOf(Integer type, Integer subType,Integer entityType) {
        if (null != type && null != subType && null != entityType) {
            for (RuleTypeEnum value : RuleTypeEnum.values()) {
                if (Objects.equals(value.type, type) && Objects.equals(value.subType, subType) && Objects.equals(value.entityType, entityType)) {
                    return Optional.of(value);
                }
            }
        }
        return Optional.empty();
    }

    public Integer getSubType() {
        return subType;
    }

    public Integer getType() {
        return type;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public String getBean() {
        return bean;
    }

    /**
     * Returns null when no follow-on rule is set; otherwise valueOf(String) throws
     * IllegalArgumentException if the stored name matches no constant.
     */
    public RuleTypeEnum getAfterRule(){
        if(this.afterRule == null){
            return null;
        }
        return RuleTypeEnum.valueOf(this.afterRule);
    }
}
