/*
 * Describes a member interests group for Swagger: a name, a preformatted creation time string and
 * the list of InterestsVO entries in the group.
 */
package com.calvatro.social.model.dto;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "会员权益组表VO")
public class InterestsGroupVO extends BaseVO {

	@ApiModelProperty(value ="权益组名称")
	private String name;

	/**
	 * This and interestsList carry the project's Transient annotation, which name does not;
	 * createTimeStr holds text, so no date formatting happens here.
	 */
	@Transient
	@ApiModelProperty( value ="日期格式化")
	private String createTimeStr;

	@Transient
	@ApiModelProperty(value = "权益列表")
	private List<InterestsVO> interestsList;

	public List<InterestsVO> getInterestsList() {
		return interestsList;
	}

	public void setInterestsList(List<InterestsVO> interestsList) {
		this.interestsList = interestsList;
	}

	public void setName(String name) {
		this.name = name;
	}


	public String getName() {
		return name;
	}

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
