/*
 * Full description of one promotion for clients. It holds ids, type codes, display text, icon and
 * colours, schedule, weight, purchase limits, a jump page, and nested lists of PromotionRuleVO
 * rules and PromotionGiftDetailVO gift tiers. Defaults are isJumpPage 1 and both purchase limits
 * -1; the remaining fields start null. promPrice stays available to Java callers but is kept out
 * of Jackson JSON by @JsonIgnore on its getter. The two give-away icon fields use the project's
 * own annotations instead of the Swagger ones.
 */
package com.calvatro.social.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.calvatro.db.annotation.Transient;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ApiModel
public class PromotionVO implements  Serializable {

    /**
     * id and promotionId are separate Long fields, and nothing here keeps them equal or linked.
     */
    private Long id;
    /**
     * 促销描述
     */
    @ApiModelProperty(value = "促销描述")
    private String description;

    /**
     * 促销Id
     */
    @ApiModelProperty(value = "促销id")
    private Long promotionId;

    /**
     *  促销类型
     *  1，单一促销
     *  2，满额促销
     *  3，满量促销
     *  4.赠送类促销
     */
    @ApiModelProperty(value = "促销类型 1，单一促销 2， 满额促销 3，满量促销 4.赠送类促销")
    private Integer promotionType;

    /**
     * 前端促销类型
     */
    private Integer frontPromotionType;

    /**
     * 1.特价 2.折扣 3.折价 4.搭赠 5.买一赠一 6.代理商 7.单品直降 8.单品折扣，单一促销：1,7,8；满减：3；满折：2,；满赠：4,5
     */
    @ApiModelProperty(value = "1.特价 2.折扣 3.折价 4.搭赠 5.买一赠一 6.代理商 7.单品直降 8.单品折扣，单一促销：1,7,8；满减：3；满折：2,；满赠：4,5")
    private Integer contentType;

    private String url;
    /**
     * 促销类型文案 满减、满赠等
     */
    @ApiModelProperty(value = "促销类型文案 满减、满赠等")
    private String iconText;

    /**
     * 促销类型的icon图片url
     */
    @ApiModelProperty(value = "促销类型的icon图片url")
    private String iconUrl;
    /**
     * 背景颜色
     */
    private String bgColor;

    /**
     * 字体颜色
     */
    private String fontColor;

    /**
     *  促销限时价格
     */
    private BigDecimal promPrice;

    /**
     * 促销权重
     */
    private Integer weight;

    /**
     * 促销开始时间
     */
    @ApiModelProperty(value = "促销开始时间")
    private Date startTime;
    /**
     * 促销结束时间
     */
    @ApiModelProperty(value = "促销结束时间")
    private Date endTime;
    /**
     * 促销规则，详细见promotionRuleVO描述
     */
    @ApiModelProperty(value = "促销规则，详细见promotionRuleVO描述")
    private List<PromotionRuleVO> promotionRuleList;
    /**
     * 促销赠品，详细见promotionGiftDetailVO描述
     */
    @ApiModelProperty(value = "促销赠品，详细见promotionGiftDetailVO描述")
    private List<PromotionGiftDetailVO> promotionGiftDetailList;

    /**
     * 是否跳转到独立页面，0 否 1 是
     */
    private Integer isJumpPage = 1;

    /**
     * 跳转的独立页面url
     */
    private String jumpPageUrl;

    /**
     * 促销单用户最大可购次数
     */
    private Integer individualLimitNum = -1;

    /**
     * 促销最大可购件数
     */
    private Integer totalLimitNum = -1;

    /**
     * These two fields use com.calvatro annotations rather than io.swagger ones, so tools that
     * read only Swagger annotations will not pick up their descriptions.
     */
    @com.calvatro.soa.annotation.ApiModelProperty(desc = "赠送药类型标识")
    @Transient
    private Integer giveAwayIcon;

    @com.calvatro.soa.annotation.ApiModelProperty(desc = "赠送药类型标识内容")
    @Transient
    private String giveAwayIconText;

    public Integer getGiveAwayIcon() {
        return giveAwayIcon;
    }

    public void setGiveAwayIcon(Integer giveAwayIcon) {
        this.giveAwayIcon = giveAwayIcon;
    }

    public String getGiveAwayIconText() {
        return giveAwayIconText;
    }

    public void setGiveAwayIconText(String giveAwayIconText) {
        this.giveAwayIconText = giveAwayIconText;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns a constant only to whoever calls it. Java serialization takes a class's id from a
     * static final serialVersionUID field, not from a method.
     */
    public static long getSerialVersionUID() {
        return -8535011620670169936L;
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the stored Date instance. Date is mutable, so a caller calling setTime on it changes
     * this promotion's start time.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list, or null when unset; callers iterating it must check for null.
     */
    public List<PromotionRuleVO> getPromotionRuleList() {
        return promotionRuleList;
    }

    public void setPromotionRuleList(List<PromotionRuleVO> promotionRuleList) {
        this.promotionRuleList = promotionRuleList;
    }

    public List<PromotionGiftDetailVO> getPromotionGiftDetailList() {
        return promotionGiftDetailList;
    }

    public void setPromotionGiftDetailList(List<PromotionGiftDetailVO> promotionGiftDetailList) {
        this.promotionGiftDetailList = promotionGiftDetailList;
    }

    /**
     * Integer weight, stored as given; no ordering is applied to it here.
     */
    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Returns 1 unless set. An object built without setIsJumpPage therefore reports a jump, even
     * while jumpPageUrl is still null.
     */
    public Integer getIsJumpPage() {
        return isJumpPage;
    }

    public void setIsJumpPage(Integer isJumpPage) {
        this.isJumpPage = isJumpPage;
    }

    public String getJumpPageUrl() {
        return jumpPageUrl;
    }

    public void setJumpPageUrl(String jumpPageUrl) {
        this.jumpPageUrl = jumpPageUrl;
    }

    /**
     * Starts at -1, as totalLimitNum does, so callers must handle -1 before treating the value as
     * a count; 0 and 3, for example, are distinct stored values.
     */
    public Integer getIndividualLimitNum() {
        return individualLimitNum;
    }

    public void setIndividualLimitNum(Integer individualLimitNum) {
        this.individualLimitNum = individualLimitNum;
    }

    public Integer getTotalLimitNum() {
        return totalLimitNum;
    }

    public void setTotalLimitNum(Integer totalLimitNum) {
        this.totalLimitNum = totalLimitNum;
    }
    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * 此字段在json序列化时不返回给客户端
     */
    @JsonIgnore
    public BigDecimal getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(BigDecimal promPrice) {
        this.promPrice = promPrice;
    }
}
