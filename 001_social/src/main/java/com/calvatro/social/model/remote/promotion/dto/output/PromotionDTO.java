/*
 * Describes one promotion. It holds its id, type codes, promotion price, start and end times,
 * per-person and total limits, a rule description and a list of PromotionRuleDTO rules. It also
 * holds icon, colour and give-away icon settings. All values are nullable and independent, and no
 * accessor validates, copies or derives anything.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PromotionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String iconText;
    private String iconUrl;
    /**
     * Colour and icon weight values are plain strings stored as given; nothing checks their
     * format.
     */
    private String bgColor;
    private String iconWeight;
    private String fontColor;
    /**
     * frontPromotionType, contentType and promotionType are separate raw Integer codes; nothing in
     * this class relates one to another.
     */
    private Integer frontPromotionType;
    /**
     * The rule list is stored and returned by reference, so editing a getter's result changes this
     * promotion's rules.
     */
    private List<PromotionRuleDTO> ruleList;
    private Long promotionId;
    /**
     * Limits are nullable Integers; comparing one with a primitive quantity unboxes it and throws
     * NullPointerException when unset.
     */
    private Integer individualLimitNum;
    private Integer totalLimitNum;
    private String giveAwayIconText;
    /**
     * The give-away icon is an Integer code kept apart from its String text; setting one leaves
     * the other unchanged.
     */
    private Integer giveAwayIcon;
    /**
     * BigDecimal price; compare with compareTo, since equals also checks scale.
     */
    private BigDecimal promPrice;
    /**
     * Start and end are mutable Date objects shared with callers by reference; nothing ensures the
     * start precedes the end.
     */
    private Date startTime;
    private Date endTime;
    private Integer contentType;
    private Integer promotionType;
    private String ruleDesc;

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

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getIconWeight() {
        return iconWeight;
    }

    public void setIconWeight(String iconWeight) {
        this.iconWeight = iconWeight;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public List<PromotionRuleDTO> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<PromotionRuleDTO> ruleList) {
        this.ruleList = ruleList;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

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

    public String getGiveAwayIconText() {
        return giveAwayIconText;
    }

    public void setGiveAwayIconText(String giveAwayIconText) {
        this.giveAwayIconText = giveAwayIconText;
    }

    public Integer getGiveAwayIcon() {
        return giveAwayIcon;
    }

    public void setGiveAwayIcon(Integer giveAwayIcon) {
        this.giveAwayIcon = giveAwayIcon;
    }

    public BigDecimal getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(BigDecimal promPrice) {
        this.promPrice = promPrice;
    }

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

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }
}
