/*
 * Logs one sending of a message: which message id, when, how, whether it has been read and whether
 * the row is available, as plain data over the SnsBasePO fields.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

public class MessageSendLogPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Id of the MessagePO being logged; nothing here stops several log rows from sharing one id.
     */
    private Long msgId;
    private Date sendTime;
    private Integer isAvailable;
    private Integer sendType;
    /**
     * Integer rather than boolean, so a row never marked either way holds null.
     */
    private Integer isRead;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }
}
