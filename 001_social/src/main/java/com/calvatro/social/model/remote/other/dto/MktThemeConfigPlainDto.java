/*
 * Holds the plain form of a marketing theme's settings: sets of platform, user scope, weekday,
 * checkout mode, member type and level, lottery behavior, payment type and member card theme
 * codes, plus free shipping, coupon and overlimit values. Sets start empty and the three Integer
 * fields start at 0, 0 and 1, so a new instance has no null fields until a setter stores one.
 * updateFreeShipping is the only method with logic, and it merges an incoming free shipping value
 * into the current one.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class MktThemeConfigPlainDto implements Serializable {

    /**
     * Keeping this value fixed lets compatible changes, such as an added field, still read
     * instances serialized earlier; changing it breaks that.
     */
    private static final long serialVersionUID = 6461590010670104930L;

    /****
     * 平台（页面类型）： 多选 Set
     */
    private Set<Integer> platforms = new HashSet<>();

    /**
     * 用户范围： 多选 Set
     */
    private Set<Integer> userScopes = new HashSet<>();

    /**
     * 周期时间（星期）
     */
    private Set<Integer> cycleTimeWeeks = new HashSet<>();

    /**
     * The default of 0 is the starting point for updateFreeShipping, so any larger value passed in
     * replaces it.
     */
    private Integer freeShipping = 0;

    private Integer canUseCoupon = 0;

    /**
     * 结算方式
     */
    private Set<Integer> checkoutModeList = new HashSet<>();

    /**
     * 用户类型
     */
    private Set<String> memberTypes = new HashSet<>();

    /**
     * 用户等级
     */
    private Set<String> memberLevels = new HashSet<>();

    /**
     * 抽奖行为范围
     */
    private Set<Integer> lotteryBehaviorScopeList = new HashSet<>();

    /**
     * 支付方式
     */
    private Set<Integer> paymentTypes = new HashSet<>();

    /**
     * 会员卡主题
     */
    private Set<String> memberCardThemeList = new HashSet<>();


    /**
     * 超额购买类型
     */
    private Integer overlimitType = 1;

    public Set<String> getMemberCardThemeList() {
        return memberCardThemeList;
    }

    public void setMemberCardThemeList(Set<String> memberCardThemeList) {
        this.memberCardThemeList = memberCardThemeList;
    }

    public Set<Integer> getLotteryBehaviorScopeList() {
        return lotteryBehaviorScopeList;
    }

    public void setLotteryBehaviorScopeList(Set<Integer> lotteryBehaviorScopeList) {
        this.lotteryBehaviorScopeList = lotteryBehaviorScopeList;
    }

    public Set<String> getMemberTypes() {
        return memberTypes;
    }

    public void setMemberTypes(Set<String> memberTypes) {
        this.memberTypes = memberTypes;
    }

    public Set<String> getMemberLevels() {
        return memberLevels;
    }

    public void setMemberLevels(Set<String> memberLevels) {
        this.memberLevels = memberLevels;
    }

    public Set<Integer> getPlatforms() {
        // Getters hand out the live HashSet, so callers can add codes in place. A HashSet drops
        // duplicates and keeps no order, so adding 3 twice leaves one element.
        return platforms;
    }

    public void setPlatforms(Set<Integer> platforms) {
        // Setters replace the set reference as given, including null, after which the getter
        // returns null instead of an empty set.
        this.platforms = platforms;
    }

    public Set<Integer> getUserScopes() {
        return userScopes;
    }

    public void setUserScopes(Set<Integer> userScopes) {
        this.userScopes = userScopes;
    }

    public Set<Integer> getCycleTimeWeeks() {
        return cycleTimeWeeks;
    }

    public void setCycleTimeWeeks(Set<Integer> cycleTimeWeeks) {
        this.cycleTimeWeeks = cycleTimeWeeks;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Set<Integer> getCheckoutModeList() {
        return checkoutModeList;
    }

    public void setCheckoutModeList(Set<Integer> checkoutModeList) {
        this.checkoutModeList = checkoutModeList;
    }

    public Set<Integer> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(Set<Integer> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public Integer getOverlimitType() {
        return overlimitType;
    }

    public void setOverlimitType(Integer overlimitType) {
        this.overlimitType = overlimitType;
    }

    // 保留较大的包邮值；当前为空时直接采用传入值
    public void updateFreeShipping(Integer freeShipping) {
        // When both values are present the larger one wins: current 0 with incoming 1 gives 1,
        // while current 2 with incoming 1 stays 2, and equal values change nothing.
        if (freeShipping != null && this.getFreeShipping() != null) {
            if (this.getFreeShipping() < freeShipping) {
                this.setFreeShipping(freeShipping);
            }
        } else if (this.getFreeShipping() == null) {
            this.setFreeShipping(freeShipping);
        }
    }
}
