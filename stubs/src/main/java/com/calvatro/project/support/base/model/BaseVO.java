// Replacement for the platform's entity framework: base of view objects (id, company and create/update time).
package com.calvatro.project.support.base.model;

import com.calvatro.project.base.IEntity;

import java.io.Serializable;
import java.util.Date;

public class BaseVO implements IEntity, Serializable {
    private Long id;
    private Long companyId;
    private Date createTime;
    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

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

}
