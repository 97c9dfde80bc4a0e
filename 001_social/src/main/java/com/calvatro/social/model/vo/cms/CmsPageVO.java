/*
 * Holds the settings of one CMS page as a plain serializable bean, including its name, language,
 * start and end dates, several ids, share and page-meta text, background styling, and several
 * Integer flags. Each instance field is private, starts null and changes only through its setter.
 * The getters and setters neither check nor convert values, so keeping fields consistent with each
 * other, such as a start date before an end date, is left to callers. Every field type is
 * serializable, so the whole object can go through Java serialization as it is.
 */
package com.calvatro.social.model.vo.cms;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.Date;

/**
 * cms页面信息
 */
@ApiModel(value = "cms页面VO")
public class CmsPageVO implements Serializable {


    /**
     * A fixed value keeps the serialized form readable after the class is recompiled; changing it
     * makes data already serialized with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6372556600922176951L;
    /**
     * 主键
     */
    private Long id;
    /**
     * 页面名称
     */
    private String name;

    /**
     * 语言code
     */
    private String lang;

    /**
     * 显示标题
     */
    private String displayTitle;

    /**
     * 有效期开始时间
     */
    private Date startDate;
    /**
     * 有效期结束时间
     */
    private Date endDate;

    /**
     * 分类id
     */
    private Long categoryId;

    private Long templateId;


    private String coverImage;

    /**
     * 是否显示轮播图
     */
    private Integer showHeadline;

    /**
     * 页面关键字
     */
    private String keywords;

    /**
     * 页面描述
     */
    private String description;

    /**
     * 分享标题
     */
    private String shareTitle;

    /**
     * 分享图片
     */
    private String shareImg;

    /**
     * 分享描述
     */
    private String shareDesc;

    /**
     * 自定义css
     */
    private String customStyle;

    /**
     * 背景图片
     */
    private String bgImg;

    /**
     * 背景图片铺满方式
     */
    private Integer bgRepeat;


    /**
     * bgColor, platform and type have no descriptive comment and no validation here; platform and
     * type are boxed Integers, so an unset value is null rather than 0.
     */
    private String bgColor;
    private Integer platform;
    private Integer type;
    /**
     * 是否草稿
     */
    private Integer isDraft;


    /**
     * A boxed Integer that stays null until set, so unboxing it into an int, for example in a
     * comparison with an int literal, throws NullPointerException.
     */
    private Integer showSections;


    /**
     * 是否定时发布
     */
    private Integer isTimingRelease;

    /**
     * 发布时间
     */
    private Date releaseDate;
    /**
     * 是否系统模板
     */
    private Integer isSystemTemplate;
    /**
     * 备注
     */
    private String remark;

    /**
     * 文章链接地址
     */
    private String articleLink;

    /*公司id*/
    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show through
     * getStartDate; nothing here checks that it comes before endDate.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }


    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Accepts any Integer, including null; the class does not limit it to particular values.
     */
    public void setShowHeadline(Integer showHeadline) {
        this.showHeadline = showHeadline;
    }

    public Integer getShowHeadline() {
        return showHeadline;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setCustomStyle(String customStyle) {
        this.customStyle = customStyle;
    }

    public String getCustomStyle() {
        return customStyle;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgRepeat(Integer bgRepeat) {
        this.bgRepeat = bgRepeat;
    }

    public Integer getBgRepeat() {
        return bgRepeat;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    /**
     * By JavaBeans naming rules this getter exposes a property called isDraft, keeping the is
     * prefix, because the return type is Integer rather than boolean.
     */
    public Integer getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(Integer isDraft) {
        this.isDraft = isDraft;
    }

    public void setShowSections(Integer showSections) {
        this.showSections = showSections;
    }

    public Integer getShowSections() {
        return showSections;
    }

    /**
     * Not tied to releaseDate: setting this flag neither requires nor fills in a release date, and
     * a release date can be set while the flag is off.
     */
    public void setIsTimingRelease(Integer isTimingRelease) {
        this.isTimingRelease = isTimingRelease;
    }

    public Integer getIsTimingRelease() {
        return isTimingRelease;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setIsSystemTemplate(Integer isSystemTemplate) {
        this.isSystemTemplate = isSystemTemplate;
    }

    public Integer getIsSystemTemplate() {
        return isSystemTemplate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getArticleLink() {
        return articleLink;
    }

    public void setArticleLink(String articleLink) {
        this.articleLink = articleLink;
    }

    /**
     * Returned as stored and possibly null, since nothing in the class requires a company id to be
     * set.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
