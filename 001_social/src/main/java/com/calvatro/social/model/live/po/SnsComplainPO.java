/*
 * Carries a complaint record as a serializable bean on top of SnsBasePO. It pairs the submitted
 * content and contentTitle with the replayContent, replayContentTitle and replayTime values,
 * together with contact details and a status byte. Every field is a wrapper type, a String or a
 * Date, so each starts as null, and the setters store whatever they are given without validation.
 */
package com.calvatro.social.model.live.po;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;
import java.util.Date;

public class SnsComplainPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Stored as a plain Long with no link enforced here to any other record.
     */
    private Long platformId;
    /**
     * Integer, so null when unset; unboxing a null into int throws NullPointerException.
     */
    private Integer referenceType;
    /**
     * The getter hands back the stored Date reference, so changes made through it show up in this
     * bean.
     */
    private Date replayTime;
    private String replayContent;
    private String contentTitle;
    private String replayContentTitle;
    private String content;
    /**
     * Kept as free text; nothing here restricts its form or length.
     */
    private String appCode;
    private String contactName;
    /**
     * No format check on the phone text; whatever the setter receives is stored.
     */
    private String contactPhone;
    /**
     * Byte range is -128 to 127, so a larger int cast into it wraps around before it is stored.
     */
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public Integer getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(Integer referenceType) {
        this.referenceType = referenceType;
    }

    public Date getReplayTime() {
        return replayTime;
    }

    public void setReplayTime(Date replayTime) {
        this.replayTime = replayTime;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getReplayContentTitle() {
        return replayContentTitle;
    }

    public void setReplayContentTitle(String replayContentTitle) {
        this.replayContentTitle = replayContentTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
