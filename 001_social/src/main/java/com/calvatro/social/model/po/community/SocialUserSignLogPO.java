/*
 * Records a single check-in by a user: when it happened, the points it earned, a code and message,
 * and the running total and consecutive counts at that moment. It extends BasePO, is serializable,
 * and its fields are plain holders.
 */
package com.calvatro.social.model.po.community;

import com.calvatro.social.model.po.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * （每次签到信息，记录签到累积天数）
 * 
 */
public class SocialUserSignLogPO extends BasePO implements Serializable {


	/**
	 * Serialization identifier; keep it stable so stored or transmitted instances still
	 * deserialize.
	 */
	private static final long serialVersionUID = -7100307645645678148L;

	/**
	 * 用户id
	 */
	private Long userId;
	
	/**
	 * 签到时间
	 */
	private Date signTime;
	
	/**
	 *获取积分 
	 */
	private Integer signPoint;
	
	/**
	 * 签到日志code
	 */
	private String signCode;
	
	/**
	 * 签到描述
	 */
	private String signMessage;
	
	/**
	 * 累积签到数
	 */
	private Integer totalNum;
	
	/**
	 * 连续签到数
	 */
	private Integer continueNum;
	

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Date getSignTime() {
		return signTime;
	}

	public void setSignTime(Date signTime) {
		this.signTime = signTime;
	}

	public Integer getSignPoint() {
		return signPoint;
	}

	public void setSignPoint(Integer signPoint) {
		this.signPoint = signPoint;
	}

	public String getSignCode() {
		return signCode;
	}

	public void setSignCode(String signCode) {
		this.signCode = signCode;
	}

	public String getSignMessage() {
		return signMessage;
	}

	public void setSignMessage(String signMessage) {
		this.signMessage = signMessage;
	}

	/**
	 * Both counts are stored as given and nothing here relates them; a user with 10 check-ins
	 * whose last 3 are unbroken would hold totalNum 10 and continueNum 3.
	 */
	public Integer getContinueNum() {
		return continueNum;
	}

	public void setContinueNum(Integer continueNum) {
		this.continueNum = continueNum;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}
	

}
