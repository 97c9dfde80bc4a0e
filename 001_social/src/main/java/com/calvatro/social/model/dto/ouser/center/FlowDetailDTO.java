/*
 * Serializable carrier for a single account flow. It holds the user and company, the amount moved
 * and amount returned, two deadlines and a transaction time, the transaction, action, business and
 * rule identifiers, and order and reference numbers. It also holds source, account type, channel
 * and a list of per-item details. It has no logic: every value goes in and out through a plain
 * accessor. Jackson binding tolerates extra JSON properties.
 */
package com.calvatro.social.model.dto.ouser.center;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Without ignoreUnknown, Jackson throws UnrecognizedPropertyException for a JSON property with no
 * matching setter; with it, such properties are silently dropped, so senders can include fields
 * this class does not have.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class FlowDetailDTO implements Serializable {
	private static final long serialVersionUID = 4911288573291425632L;
	private Long    userId;
    private Integer amount;
    private Integer amountBack;
    /**
     * The field name starts with a capital letter, but Jackson derives the property from
     * getDeadline and setDeadline. It therefore reads and writes this value under the name
     * "deadline".
     */
    private Date    Deadline;
    private Date    freezeDeadline;
    private Integer transType;
    private String  orderNo;
    private Long    companyId;
    private Date    amountTransTime;
    private String  remark;
    /**
     * The list reference is stored and returned as is, with no copy. Changes made through the
     * caller's list or through the getter's result therefore show up in this object.
     */
    private List<AccountDetailInputDTO> listDetail;
    private Integer actionType;
    private Long	ruleId;
    //business type
    private Integer busiType;
    private String refNo;
    private String sysSource;
    private String accountType;
    private String ut;
    private String channelCode;
    


	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}

	public Integer getTransType() {
		return transType;
	}

	public void setTransType(Integer transType) {
		this.transType = transType;
	}

	public String getUt() {
		return ut;
	}

	public void setUt(String ut) {
		this.ut = ut;
	}
	
    public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	 public Long getRuleId() {
			return ruleId;
	}

	public void setRuleId(Long ruleId) {
			this.ruleId = ruleId;
	}

	public Integer getActionType() {
		return actionType;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	public Integer getAmountBack() {
		return amountBack;
	}

	public void setAmountBack(Integer amountBack) {
		this.amountBack = amountBack;
	}

	public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Date getDeadline() {
        return Deadline;
    }

    /**
     * No "this." is needed here because the parameter is named deadline and the field is Deadline.
     * Java names are case-sensitive, so the parameter does not shadow the field.
     */
    public void setDeadline(Date deadline) {
        Deadline = deadline;
    }

    public Date getFreezeDeadline() {
        return freezeDeadline;
    }

    public void setFreezeDeadline(Date freezeDeadline) {
        this.freezeDeadline = freezeDeadline;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getAmountTransTime() {
        return amountTransTime;
    }

    public void setAmountTransTime(Date amountTransTime) {
        this.amountTransTime = amountTransTime;
    }

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<AccountDetailInputDTO> getListDetail() {
		return listDetail;
	}

	public void setListDetail(List<AccountDetailInputDTO> listDetail) {
		this.listDetail = listDetail;
	}

	public Integer getBusiType() {
		return busiType;
	}

	public void setBusiType(Integer busiType) {
		this.busiType = busiType;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	
}
