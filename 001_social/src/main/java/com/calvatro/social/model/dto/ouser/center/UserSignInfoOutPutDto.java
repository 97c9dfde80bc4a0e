/*
 * Serializable pair of sign-in counters, a running total and a consecutive streak, each a nullable
 * Integer behind a plain getter and setter with no checks.
 */
package com.calvatro.social.model.dto.ouser.center;

import java.io.Serializable;

public class UserSignInfoOutPutDto implements Serializable {

	private static final long serialVersionUID = -5817748544639602547L;

	//累计签到次数
	private Integer signSum;

	//连续签到
	private Integer serialSign;

	public Integer getSignSum() {
		return signSum;
	}

	public void setSignSum(Integer signSum) {
		this.signSum = signSum;
	}

	public Integer getSerialSign() {
		return serialSign;
	}

	public void setSerialSign(Integer serialSign) {
		this.serialSign = serialSign;
	}


	
}
