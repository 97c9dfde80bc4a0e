/*
 * Stores a switch setting for one recipient and message category, with an availability flag, as
 * plain data over the SnsBasePO fields.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class MessageSwitchPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * A Byte rather than the Integer used for flags elsewhere in this package, so an int literal
     * must be cast before it can be set, as in setSwitchon((byte) 1).
     */
    private Byte switchon;
    private Long msgCategoryId;
    private Long toUserId;
    private Integer isAvailable;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getSwitchon() {
        return switchon;
    }

    public void setSwitchon(Byte switchon) {
        this.switchon = switchon;
    }

    public Long getMsgCategoryId() {
        return msgCategoryId;
    }

    public void setMsgCategoryId(Long msgCategoryId) {
        this.msgCategoryId = msgCategoryId;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}
