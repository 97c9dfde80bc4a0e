/*
 * Mutable holder extending BaseVO for one account. It holds four BigDecimal amounts, Integer codes
 * for type, subType, entityType and status, an entityId, and three @Transient extras: userId,
 * mobile and entityIds. Each accessor passes its value straight through, so the class computes
 * nothing and ties no amount to another.
 */
package com.calvatro.social.model.dto;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description 用户账户表
 */
@ApiModel("账户表VO")
public class UserAccountVO extends BaseVO {

    /**
     * No amount is derived from another. For example, setting balanceAmount to 80 and
     * freezenAmount to 20 leaves totalAmount null until a caller sets it, so any arithmetic across
     * these fields must happen outside this class.
     */
    @ApiModelProperty("累计总额，计算开户以来所有总额的增加值，不计算冻结解冻和扣减")
    private BigDecimal cumulateAmount;

    @ApiModelProperty("总额")
    private BigDecimal totalAmount;

    @ApiModelProperty("余额")
    private BigDecimal balanceAmount;

    @ApiModelProperty("冻结数")
    private BigDecimal freezenAmount;

    /**
     * type, subType, entityType and status accept any Integer; the codes listed in the annotations
     * are not enforced here.
     */
    @ApiModelProperty("账户类型，1-积分")
    private Integer type;

    @ApiModelProperty("账户子类型（币种，积分类型）0-默认类型")
    private Integer subType;

    @ApiModelProperty("实体id")
    private Long entityId;

    @ApiModelProperty("实体类型 1-用户")
    private Integer entityType;

    @ApiModelProperty("账户状态 1:正常、2:冻结、3:注销、4:停用")
    private Integer status;

    /**
     * userId and mobile are held apart from entityId; nothing here fills one from the other.
     */
    @Transient
    private Long userId;

    @Transient
    private String mobile;

    /**
     * entityIds is set independently of entityId, and the getter returns the stored list itself,
     * not a copy.
     */
    @Transient
    private List<Long> entityIds;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * attribute setter 、getter
     */
    public void setCumulateAmount(BigDecimal cumulateAmount) {
        this.cumulateAmount = cumulateAmount;
    }

    public BigDecimal getCumulateAmount() {
        return this.cumulateAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getBalanceAmount() {
        return this.balanceAmount;
    }

    public void setFreezenAmount(BigDecimal freezenAmount) {
        this.freezenAmount = freezenAmount;
    }

    public BigDecimal getFreezenAmount() {
        return this.freezenAmount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return this.type;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Integer getSubType() {
        return this.subType;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getEntityId() {
        return this.entityId;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public Integer getEntityType() {
        return this.entityType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return this.status;
    }

    public List<Long> getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(List<Long> entityIds) {
        this.entityIds = entityIds;
    }
}
