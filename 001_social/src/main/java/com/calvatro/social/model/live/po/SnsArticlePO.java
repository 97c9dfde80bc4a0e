/*
 * Carries an article record as a serializable bean on top of SnsBasePO. Each field is a wrapper
 * type or a reference, so any of them can be null until set. The setters store values as given,
 * with no checks or conversions, and no field depends on another. Related values such as
 * categoryId and categoryName are kept side by side, and nothing here keeps them in step.
 */
package com.calvatro.social.model.live.po;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;
import java.util.Date;

public class SnsArticlePO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Integer rather than int, so an unset value stays null and reads back as null rather than
     * zero.
     */
    private Integer review;
    /**
     * Set independently of categoryId; changing one leaves the other as it was.
     */
    private String categoryName;
    private Long categoryId;
    /**
     * The getter returns the same Date object that the setter stored, so a caller that mutates it
     * changes this bean too.
     */
    private Date firstPublishTime;
    /**
     * Held as an Integer, while the nearby isTop and status flags are Byte, so values copied
     * between these fields need a type conversion.
     */
    private Integer isFirstPublish;
    /**
     * Byte holds -128 to 127; a wider value cast into it wraps around, so 200 is stored as -56.
     */
    private Byte isTop;
    private Byte status;
    private String synopsis;
    /**
     * Integer caps at 2147483647; adding one more to that in int arithmetic wraps to a negative
     * number, and unboxing a null value throws NullPointerException.
     */
    private Integer viewCount;
    private String content;
    private String sharePic;
    private String title;
    private String type;
    /**
     * Another Integer flag that defaults to null, so callers that unbox it must check for null
     * first.
     */
    private Integer isAvailable;
    private String typeName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getReview() {
        return review;
    }

    public void setReview(Integer review) {
        this.review = review;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Date getFirstPublishTime() {
        return firstPublishTime;
    }

    public void setFirstPublishTime(Date firstPublishTime) {
        this.firstPublishTime = firstPublishTime;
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

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
