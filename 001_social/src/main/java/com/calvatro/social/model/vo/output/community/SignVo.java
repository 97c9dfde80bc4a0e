/*
 * Sign-in summary returned to clients: total and consecutive sign-in counts, whether the user has
 * signed, and the dates signed. All values are set by callers, and nothing here computes them or
 * checks them against each other.
 */
package com.calvatro.social.model.vo.output.community;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ApiModel
public class SignVo implements Serializable {

    private static final long serialVersionUID = 4572461874370146684L;

    @ApiModelProperty("总签到次数")
    private int totalSignNum;

    @ApiModelProperty("连续签到次数")
    private int continueSignNum;


    /**
     * Integer rather than int, so it is null until set; the annotation gives 0 for no and 1 for
     * yes.
     */
    @ApiModelProperty("是否已经签到：0否 1是")
    private Integer isSigned;


    /**
     * Starts as an empty list, so the getter returns a non-null list until setSignDayList replaces
     * it, which may set null.
     */
    @ApiModelProperty("签到时间")
    private List<Date> signDayList = new ArrayList<>();

    public int getTotalSignNum() {
        return totalSignNum;
    }

    public void setTotalSignNum(int totalSignNum) {
        this.totalSignNum = totalSignNum;
    }

    public int getContinueSignNum() {
        return continueSignNum;
    }

    public void setContinueSignNum(int continueSignNum) {
        this.continueSignNum = continueSignNum;
    }

    public List<Date> getSignDayList() {
        return signDayList;
    }

    public void setSignDayList(List<Date> signDayList) {
        this.signDayList = signDayList;
    }

	public Integer getIsSigned() {
		return isSigned;
	}

	public void setIsSigned(Integer isSigned) {
		this.isSigned = isSigned;
	}

}
