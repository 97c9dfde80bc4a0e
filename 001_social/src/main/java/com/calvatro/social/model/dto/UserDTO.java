/*
 * Extends Pagination and implements Serializable, adding user-keyed values and lists (userId,
 * userIdList, memberTypeList, memberLevelIdList, mobile, card ids) and nested UserAccountVO,
 * UcMembershipLevelVO and MemberTypeVO objects. Each accessor passes its value straight through
 * with no checks, and unset fields read null.
 */
package com.calvatro.social.model.dto;

import com.calvatro.page.Pagination;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息表
 */
public class UserDTO extends Pagination implements Serializable {

    @ApiModelProperty("用户id")
    private Long userId;

    private Long companyId;

    /**
     * memberTypeList holds Integer codes while memberTypeInfo holds a MemberTypeVO; the two are
     * set independently, and nothing here keeps them consistent.
     */
    @ApiModelProperty("用户类型枚举列表")
    private List<Integer> memberTypeList;

    @ApiModelProperty("用户等级id列表")
    private List<Long> memberLevelIdList;

    /**
     * pointAccountInfo and growthAccountInfo share the UserAccountVO type, so only the chosen
     * field tells them apart; passing an account to the wrong setter still compiles.
     */
    @ApiModelProperty("积分账户详情")
    private UserAccountVO pointAccountInfo;

    @ApiModelProperty("成长值账户详情")
    private UserAccountVO growthAccountInfo;

    @ApiModelProperty("会员类型详情")
    private UcMembershipLevelVO memberLevelInfo;

    /**
     * noCount is a Boolean, so null, true and false are all possible. Writing if
     * (dto.getNoCount()) when it was never set throws NullPointerException from unboxing.
     */
    @ApiModelProperty("是否忽略列表的总数查询")
    private Boolean noCount;

    /**
     * userIdList and userId are independent; setting one leaves the other unchanged.
     */
    @ApiModelProperty("用户id列表")
    private List<Long> userIdList;

    /**
     * wechatCardId and cardId are both plain Strings, so swapping them compiles; only the
     * annotations tell the card template apart from the user's own card.
     */
    @ApiModelProperty("公众号下微信会员卡的id，指卡面，而不是已经发给用户的卡")
    private String wechatCardId;

    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty("公众号下用户已经领取的微信会员卡id，指用户自己的卡id")
    private String cardId;

    @ApiModelProperty("用户类型")
    private MemberTypeVO memberTypeInfo;

    public MemberTypeVO getMemberTypeInfo() {
        return memberTypeInfo;
    }

    public void setMemberTypeInfo(MemberTypeVO memberTypeInfo) {
        this.memberTypeInfo = memberTypeInfo;
    }

    public String getWechatCardId() {
        return wechatCardId;
    }

    public void setWechatCardId(String wechatCardId) {
        this.wechatCardId = wechatCardId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPointAccountInfo(UserAccountVO pointAccountInfo) {
        this.pointAccountInfo = pointAccountInfo;
    }

    public UserAccountVO getPointAccountInfo() {
        return this.pointAccountInfo;
    }

    public void setGrowthAccountInfo(UserAccountVO growthAccountInfo) {
        this.growthAccountInfo = growthAccountInfo;
    }

    public UserAccountVO getGrowthAccountInfo() {
        return this.growthAccountInfo;
    }

    public void setMemberLevelInfo(UcMembershipLevelVO memberLevelInfo) {
        this.memberLevelInfo = memberLevelInfo;
    }

    public UcMembershipLevelVO getMemberLevelInfo() {
        return this.memberLevelInfo;
    }

    public List<Integer> getMemberTypeList() {
        return memberTypeList;
    }

    public void setMemberTypeList(List<Integer> memberTypeList) {
        this.memberTypeList = memberTypeList;
    }

    public List<Long> getMemberLevelIdList() {
        return memberLevelIdList;
    }

    public void setMemberLevelIdList(List<Long> memberLevelIdList) {
        this.memberLevelIdList = memberLevelIdList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Boolean getNoCount() {
        return noCount;
    }

    public void setNoCount(Boolean noCount) {
        this.noCount = noCount;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
