/*
 * Holds one tracking record for an order step: a type code, an operation node number, content
 * text, the time, the module and the operating user. Values pass through setters and getters
 * unchanged. The class overrides neither toString nor equals nor hashCode. As a result, logs show
 * only the class name and identity hash, and two instances with identical values are not equal.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.util.Date;

public class SoTrackResultDTO implements Serializable {

    /**
     * A fixed serial version keeps previously serialized records readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = -1488571139531774602L;

    /**
     * 追踪类型
     */
    private Integer trackType;
    /**
     * 操作节点
     */
    private Integer operateNo;
    /**
     * 操作内容
     */
    private String operateContent;
    /**
     * 操作时间
     */
    private Date operateDate;

    /**
     * 操作模块
     */
    private String operateMoudle;

    /**
     * 操作用户
     */
    private String operateUser;

    public String getOperateMoudle() {
        return operateMoudle;
    }

    public void setOperateMoudle(String operateMoudle) {
        this.operateMoudle = operateMoudle;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public Integer getTrackType() {
        return trackType;
    }

    public void setTrackType(Integer trackType) {
        this.trackType = trackType;
    }

    public Integer getOperateNo() {
        return operateNo;
    }

    public void setOperateNo(Integer operateNo) {
        this.operateNo = operateNo;
    }

    public String getOperateContent() {
        return operateContent;
    }

    public void setOperateContent(String operateContent) {
        this.operateContent = operateContent;
    }

    /**
     * The Date is returned as stored, so changing it through the result changes this record's
     * operation time.
     */
    public Date getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(Date operateDate) {
        this.operateDate = operateDate;
    }
}
