/*
 * Serializable parameter bundle of two text fields, level and type, plus a numeric member id,
 * filled through setters and read back through getters with no validation.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

public class QueryPriceSheet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberLevel;
    private String memberType;
    /**
     * Boxed Long, so a caller can leave the id out as null; unboxing an unset value into a long
     * throws NullPointerException.
     */
    private Long memberId;

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
