/*
 * Holds the writable fields of an article: title, content, synopsis, share picture, category,
 * company, top flag, status and creator and updater details. It is a serializable bean with no
 * behaviour of its own. Every setter stores its argument as given and every getter returns it, so
 * any validation or defaulting happens in the code that fills or reads the object.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;

public class ArticleInputVO implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after compatible edits to the
     * class; changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String createHeadPicUrl;
    private String createUsername;
    /**
     * Boxed Byte rather than byte, so an unset flag stays null and can be told apart from an
     * explicit 0; unboxing a null value throws NullPointerException.
     */
    private Byte isTop;
    private Byte status;
    private Long companyId;
    private String content;
    private Long createUserid;
    /**
     * All identifier fields here are boxed Long, so an object built without an id reports null
     * rather than 0.
     */
    private Long id;
    private String title;
    private String type;
    private Long updateUserid;
    private Long categoryId;
    private String sharePic;
    private String synopsis;

    public String getCreateHeadPicUrl() {
        return createHeadPicUrl;
    }

    public void setCreateHeadPicUrl(String createHeadPicUrl) {
        this.createHeadPicUrl = createHeadPicUrl;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
