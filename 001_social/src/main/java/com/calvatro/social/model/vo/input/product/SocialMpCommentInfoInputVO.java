/*
 * Serializable record of one comment and its context, held in plain fields with no logic:
 * identifiers (id, commentId, companyId, sysSource), mp fields (mpId, mpName, thirdMpCode), order
 * fields (orderId, orderCode, outOrderCode, soItemId, orderCreateTime), the user's id, username
 * and image, the text and a rate, and flag and audit values (isAvailable, isDeleted, createUserid,
 * createTime, updateTime). No field is checked or defaulted, so each holds whatever the caller
 * last set, or null.
 */
package com.calvatro.social.model.vo.input.product;

import java.io.Serializable;
import java.util.Date;

public class SocialMpCommentInfoInputVO implements Serializable {

    /**
     * Fixed at 1, so Java serialization reads streams written before fields were added or removed;
     * fields missing from a stream come back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * thirdMpCode and outOrderCode are free text with no format check.
     */
    private String thirdMpCode;
    private String outOrderCode;
    /**
     * A String id beside the Long id below; nothing here keeps the two in step, and moving between
     * them needs Long.parseLong or toString.
     */
    private String commentId;
    private Long id;
    private Long companyId;
    private String sysSource;
    private Long mpId;
    private String mpName;
    private Long orderId;
    private String orderCode;
    private Long soItemId;
    private Long userId;
    private String userUsername;
    private String userImg;
    private String content;
    /**
     * Boxed Integer with no bound checked here, so any number or null is stored as given.
     */
    private Integer rate;
    /**
     * Date is mutable and the getters return the stored object, so changing a returned Date
     * changes this record too; updateTime and createTime behave the same way.
     */
    private Date orderCreateTime;
    /**
     * Integer flags, not booleans: null is a third state, and unboxing an unset flag into int
     * throws NullPointerException.
     */
    private Integer isAvailable;
    private Integer isDeleted;
    private Long createUserid;
    private Date updateTime;
    private Date createTime;

    public String getThirdMpCode() {
        return thirdMpCode;
    }

    public void setThirdMpCode(String thirdMpCode) {
        this.thirdMpCode = thirdMpCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserUsername() {
        return userUsername;
    }

    public void setUserUsername(String userUsername) {
        this.userUsername = userUsername;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
