/*
 * Carries one member label record between services: its key, name, description, validity settings,
 * label type and discount. It holds plain fields with getters and setters and no checks or derived
 * values, so any field may be null and is passed through unchanged.
 */
package com.calvatro.social.model.remote.member;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 会员标签信息
 */
public class MemberLableInfoDTO implements Serializable {

    /** id 主键 */
    private Long id;
    /** 标签名称 */
    private String labelName;
    /** 标签描述 */
    private String description;
    /** 有效截止时间 */
    private Date effectDeadline;
    /** 有效时间的数量值 */
    private Integer effectTime;
    /** 有效时间的单位：时，天，月 */
    private Integer effectUnit;
    /** 标签类型,默认1，1.内购会员标签 */
    private Integer labeType;
    /**权益折扣**/
    private BigDecimal discount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEffectDeadline() {
        return effectDeadline;
    }

    public void setEffectDeadline(Date effectDeadline) {
        this.effectDeadline = effectDeadline;
    }

    /**
     * Validity is stored two ways, as an absolute deadline and as an amount plus unit. Nothing in
     * this class keeps the two consistent, so code that sets one must adjust the other itself.
     */
    public Integer getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(Integer effectTime) {
        this.effectTime = effectTime;
    }

    public Integer getEffectUnit() {
        return effectUnit;
    }

    /**
     * Any Integer is accepted here without being checked against the hour, day and month units.
     */
    public void setEffectUnit(Integer effectUnit) {
        this.effectUnit = effectUnit;
    }

    public Integer getLabeType() {
        return labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    /**
     * BigDecimal keeps the discount as an exact decimal. No range or null check is applied.
     */
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

}
