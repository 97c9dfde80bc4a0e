/*
 * Holds a product comment: the rating and text, the order and order item it refers to, product and
 * category ids, review fields, reply and display flags, and a snapshot of the commenting user.
 * Every field is boxed and independent, so null means unset, and no setter validates, derives or
 * updates another field. As an SnsBasePO subclass it can call init() to fill the audit defaults
 * that are still null.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

public class SnsMerchantProductCommentPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * mpId and mainMpId are separate ids with no link enforced here; a row may carry the same
     * value in both or different ones, and neither setter fills the other.
     */
    private Long mpId;
    private Long mainMpId;
    private Long merchantId;
    /**
     * checkFlag, auditTime, auditorName and auditorId are set one by one; nothing here stamps
     * auditTime or the auditor when checkFlag changes, so a caller recording a review must set all
     * of them together.
     */
    private Integer checkFlag;
    /**
     * rate is an unbounded Integer; any scale or range check belongs to the caller, and rateFlag
     * further down is stored on its own, not derived from rate.
     */
    private Integer rate;
    private String channelCode;
    /**
     * The Date setters keep the object passed in and the getters return that same object, so
     * mutating it afterwards changes this row too; this holds for auditTime, orderCreateTime and
     * addTime.
     */
    private Date auditTime;
    private String auditorName;
    private Long auditorId;
    /**
     * topflag, hasReply, canEdit, hasPic, isHideUserName, isAdd and isAvailable are Integer flags
     * rather than Booleans; unboxing any of them while null throws NullPointerException, so
     * compare them by value.
     */
    private Integer topflag;
    /**
     * Nothing in this class sets hasReply from reply data; it holds only the value last passed to
     * its setter.
     */
    private Integer hasReply;
    private Integer canEdit;
    private String content;
    /**
     * contentLength is stored, not computed: setContent and setContentAdd leave it untouched, so
     * it changes only through its own setter.
     */
    private Integer contentLength;
    private Integer commentType;
    private Long soItemId;
    private String mpName;
    private String mpCode;
    private Long categoryId;
    /**
     * categoryId, categoryLevel1 and categoryLevel2 are three separate Longs, and nothing here
     * checks one against another.
     */
    private Long categoryLevel1;
    private Long categoryLevel2;
    private String userUsername;
    private String contentAdd;
    private Date orderCreateTime;
    private String mpAttr;
    /**
     * addTime, contentAdd and isAdd have no link enforced here; setting contentAdd neither stamps
     * addTime nor sets isAdd.
     */
    private Date addTime;
    private Integer upNum;
    /**
     * orderId, orderItemId, orderCode and mainOrderCode, like soItemId above, are held
     * independently, so a row may carry ids and codes that disagree unless the caller keeps them
     * aligned.
     */
    private Long orderId;
    private Long orderItemId;
    private Integer hasPic;
    private Integer isHideUserName;
    private String sysSource;
    private Integer isAdd;
    /**
     * parentId is a plain Long; nothing here checks that it is set, names an existing row, or
     * differs from id.
     */
    private Long parentId;
    /**
     * thirdCommentId is a String while the other ids are Longs, so it is compared with equals
     * rather than ==, and nothing here converts it to a number.
     */
    private String thirdCommentId;
    private Long platformId;
    private String mainOrderCode;
    private Integer rateFlag;
    /**
     * Setting userId does not fill userUsername, userImg or userNickname; those keep whatever was
     * last set.
     */
    private Long userId;
    private String orderCode;
    private Integer isAvailable;
    private Long shopId;
    private String userImg;
    private String userNickname;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMainMpId() {
        return mainMpId;
    }

    public void setMainMpId(Long mainMpId) {
        this.mainMpId = mainMpId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public Long getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(Long auditorId) {
        this.auditorId = auditorId;
    }

    public Integer getTopflag() {
        return topflag;
    }

    public void setTopflag(Integer topflag) {
        this.topflag = topflag;
    }

    public Integer getHasReply() {
        return hasReply;
    }

    public void setHasReply(Integer hasReply) {
        this.hasReply = hasReply;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentLength() {
        return contentLength;
    }

    public void setContentLength(Integer contentLength) {
        this.contentLength = contentLength;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCategoryLevel1() {
        return categoryLevel1;
    }

    public void setCategoryLevel1(Long categoryLevel1) {
        this.categoryLevel1 = categoryLevel1;
    }

    public Long getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(Long categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }

    public String getUserUsername() {
        return userUsername;
    }

    public void setUserUsername(String userUsername) {
        this.userUsername = userUsername;
    }

    public String getContentAdd() {
        return contentAdd;
    }

    public void setContentAdd(String contentAdd) {
        this.contentAdd = contentAdd;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getMpAttr() {
        return mpAttr;
    }

    public void setMpAttr(String mpAttr) {
        this.mpAttr = mpAttr;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Integer getUpNum() {
        return upNum;
    }

    public void setUpNum(Integer upNum) {
        this.upNum = upNum;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getIsHideUserName() {
        return isHideUserName;
    }

    public void setIsHideUserName(Integer isHideUserName) {
        this.isHideUserName = isHideUserName;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getThirdCommentId() {
        return thirdCommentId;
    }

    public void setThirdCommentId(String thirdCommentId) {
        this.thirdCommentId = thirdCommentId;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public String getMainOrderCode() {
        return mainOrderCode;
    }

    public void setMainOrderCode(String mainOrderCode) {
        this.mainOrderCode = mainOrderCode;
    }

    public Integer getRateFlag() {
        return rateFlag;
    }

    public void setRateFlag(Integer rateFlag) {
        this.rateFlag = rateFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
