/*
 * Serializable set of inputs that describe a points event: user and company, two rule-type codes
 * and a type, the business and activity context, an order value with its product list, a reward
 * count, reference type and number, and a channel. The class holds no logic; each value is a
 * nullable field behind a plain accessor. Jackson skips JSON properties with no matching setter
 * instead of failing.
 */
package com.calvatro.social.model.dto.ouser.center;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 积分对象：输入对象
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PointMainInputDTO implements Serializable {

	private static final long serialVersionUID = 4685802545134928667L;
	private Integer type;
	/**
	 * ruleTypeNew is stored separately from ruleType, and neither setter touches the other field,
	 * so callers decide which one is filled.
	 */
	private Integer ruleTypeNew;
	private Long userId;
    private Integer  ruleType;
    private Long companyId;
    /**
     * The product list is kept by reference, so later changes to the caller's list are visible
     * through getProductList.
     */
    private List<ProductInfoInputDTO> productList;
    /**
     * BigDecimal keeps the order value exact in decimal. For example, 0.10 plus 0.20 gives exactly
     * 0.30, whereas double arithmetic would give 0.30000000000000004.
     */
    private BigDecimal orderValue;
    private Integer busiType;
    private String activityId;
    /**
     * activityId and listActivityId are independent fields. Nothing here requires either one to be
     * set or keeps one inside the other.
     */
    private List<String> listActivityId;
    private Integer activityType;
    private String titleId;
    /**
     * Because rewardCnt is an Integer, an unset count stays null and is distinguishable from an
     * explicit 0.
     */
    private Integer rewardCnt;
    private String ut;
    private String refType;
    private String refNo;
    private String channelCode;
    
    

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getRuleTypeNew() {
		return ruleTypeNew;
	}

	public void setRuleTypeNew(Integer ruleTypeNew) {
		this.ruleTypeNew = ruleTypeNew;
	}

	public String getUt() {
		return ut;
	}

	public void setUt(String ut) {
		this.ut = ut;
	}

	public String getRefType() {
		return refType;
	}

	public void setRefType(String refType) {
		this.refType = refType;
	}

	public List<String> getListActivityId() {
		return listActivityId;
	}

	public void setListActivityId(List<String> listActivityId) {
		this.listActivityId = listActivityId;
	}

	public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;

    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<ProductInfoInputDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductInfoInputDTO> productList) {
        this.productList = productList;
    }

    public BigDecimal getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(BigDecimal orderValue) {
        this.orderValue = orderValue;
    }

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public Integer getActivityType() {
		return activityType;
	}

	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}

	public Integer getRewardCnt() {
		return rewardCnt;
	}

	public void setRewardCnt(Integer rewardCnt) {
		this.rewardCnt = rewardCnt;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public Integer getBusiType() {
		return busiType;
	}

	public void setBusiType(Integer busiType) {
		this.busiType = busiType;
	}

}
