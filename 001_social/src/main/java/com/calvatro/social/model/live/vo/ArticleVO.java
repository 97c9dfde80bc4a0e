/*
 * Carries a full article record: the editable text and classification fields plus creation, update
 * and first-publish times, a first-publish flag, a view count and the last updating user. It is a
 * plain serializable bean with a getter and setter per field and no logic. Derived values such as
 * viewCount are therefore only as current as whatever filled the object.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.Date;

public class ArticleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    /**
     * java.util.Date is mutable and the getter returns the stored instance itself, so changing the
     * returned Date changes this object; firstPublishTime and updateTime behave the same way.
     */
    private Date createTime;
    private Date firstPublishTime;
    private Long id;
    /**
     * isFirstPublish is an Integer while isTop and status are Byte; each is null when unset, so
     * unboxing one straight into a primitive throws NullPointerException.
     */
    private Integer isFirstPublish;
    private Byte isTop;
    private Byte status;
    private String synopsis;
    private Date updateTime;
    private Long updateUserid;
    /**
     * Boxed Integer, so a missing count reads as null, not 0; incrementing it after unboxing fails
     * on null.
     */
    private Integer viewCount;
    private Long categoryId;
    private Long companyId;
    private Long createUserid;
    private String sharePic;
    private String title;
    /**
     * type is free text with no fixed set of values enforced here.
     */
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getFirstPublishTime() {
        return firstPublishTime;
    }

    public void setFirstPublishTime(Date firstPublishTime) {
        this.firstPublishTime = firstPublishTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsFirstPublish() {
        return isFirstPublish;
    }

    public void setIsFirstPublish(Integer isFirstPublish) {
        this.isFirstPublish = isFirstPublish;
    }

    public Byte getIsTop() {
        return isTop;
    }

    public void setIsTop(Byte isTop) {
        this.isTop = isTop;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
