/*
 * Serializable record with an id, user and company ids, an integer status and create and update
 * times; FanCountIdsVO extends it with an id list.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.Date;

public class FanCountVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date createTime;
    /**
     * Date is mutable and both accessors pass the same Date object through, so changing a returned
     * Date changes this record.
     */
    private Date updateTime;
    private Long id;
    private Long userId;
    private Long companyId;
    private Integer status;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
