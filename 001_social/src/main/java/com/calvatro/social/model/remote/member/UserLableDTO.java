/*
 * Links a user to a member identity label for API exchange. The Swagger annotations give each
 * field its description in the generated docs.
 */
package com.calvatro.social.model.remote.member;

import io.swagger.annotations.ApiModelProperty;

public class UserLableDTO {
    @ApiModelProperty("用户id")
    private Long userId;
    /**  会员身份标签id **/
    @ApiModelProperty("会员身份标签id")
    private String memberLabelId;

    /** 标签类型,默认1，1.内购会员标签 */
    @ApiModelProperty("标签类型:默认1，1.内购会员标签")
    private Integer labeType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * The label id is a String here, while MemberLableInfoDTO keys labels by Long, so matching the
     * two needs a conversion.
     */
    public String getMemberLabelId() {
        return memberLabelId;
    }

    public void setMemberLabelId(String memberLabelId) {
        this.memberLabelId = memberLabelId;
    }

    public Integer getLabeType() {
        return labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }
}
