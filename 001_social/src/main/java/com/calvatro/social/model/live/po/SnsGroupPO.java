/*
 * Carries a group record as a serializable bean on top of SnsBasePO, with the ids of the creator
 * and the last updater, a cover URL, the name, a status byte and the owner's name. The setters
 * store values unchecked, so a fresh instance has every field null.
 */
package com.calvatro.social.model.live.po;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;

public class SnsGroupPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Stores a user id, while groupOwnerName stores a display string; the two are set separately
     * and nothing here keeps them consistent.
     */
    private Long updateBy;
    private Long createBy;
    private String groupCoverUrl;
    private String groupName;
    /**
     * A Byte, so only -128 to 127 fit, and null means it was never set.
     */
    private Byte status;
    private String groupOwnerName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public String getGroupCoverUrl() {
        return groupCoverUrl;
    }

    public void setGroupCoverUrl(String groupCoverUrl) {
        this.groupCoverUrl = groupCoverUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getGroupOwnerName() {
        return groupOwnerName;
    }

    public void setGroupOwnerName(String groupOwnerName) {
        this.groupOwnerName = groupOwnerName;
    }
}
