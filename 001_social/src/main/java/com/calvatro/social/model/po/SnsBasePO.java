package com.calvatro.social.model.po;

import com.calvatro.application.common.po.BaseBizPO;
import java.io.Serializable;
import java.util.Date;

/**
 * Audit columns shared by the social tables; as a BaseBizPO, GlobalUpdateInterceptor fills them (the company among
 * them) on insert and update, also on the rows of a batch insert.
 */
public class SnsBasePO extends BaseBizPO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * init() never touches the two IP fields, so they stay null unless set.
     */
    private String createUserip;
    private String updateUserip;

    /**
     * Fills the defaults of a new row: not deleted, version 0, created and updated now.
     */
    public void init() {
        // One Date serves both times, so a row with both empty gets equal create and update times.
        Date now = new Date();
        // Each default applies only to a null field. Values set before init() survive, and a
        // second call changes nothing.
        if (getIsDeleted() == null) {
            setIsDeleted(0);
        }
        if (getVersionNo() == null) {
            setVersionNo(0);
        }
        if (getCreateTime() == null) {
            setCreateTime(now);
        }
        if (getUpdateTime() == null) {
            setUpdateTime(now);
        }
    }


    public String getCreateUserip() {
        return createUserip;
    }

    public void setCreateUserip(String createUserip) {
        this.createUserip = createUserip;
    }

    public String getUpdateUserip() {
        return updateUserip;
    }

    public void setUpdateUserip(String updateUserip) {
        this.updateUserip = updateUserip;
    }
}
