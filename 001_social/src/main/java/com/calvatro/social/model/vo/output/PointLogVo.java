/*
 * Serializable holder for one user points entry: a type code, a description, an amount and a date.
 * Every field starts null and is read and written only through plain getters and setters, with no
 * checks.
 */
package com.calvatro.social.model.vo.output;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户积分信息表
 */
public class PointLogVo implements Serializable {
   
    private static final long serialVersionUID = 5356606902805953111L;

    /**
     * Numeric type code of the entry. No values are defined or checked here, and it stays null
     * until setType is called.
     */
    private Integer type;

    /**
     * 积分描述
     */
    private String pointDesc;

    /**
     * 积分值
     */
    private BigDecimal point;

    /**
     * 积分日期
     */
    private Date pointDate;

  

    /**
     * 积分描述
     * @return point_desc 积分描述
     */
    public String getPointDesc() {
        return pointDesc;
    }

    /**
     * 积分描述
     * @param pointDesc 积分描述
     */
    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    /**
     * 积分值
     * @return point 积分值
     */
    public BigDecimal getPoint() {
        return point;
    }

    /**
     * 积分值
     * @param point 积分值
     */
    public void setPoint(BigDecimal point) {
        this.point = point;
    }

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Date getPointDate() {
		return pointDate;
	}

	public void setPointDate(Date pointDate) {
		this.pointDate = pointDate;
	}
}
