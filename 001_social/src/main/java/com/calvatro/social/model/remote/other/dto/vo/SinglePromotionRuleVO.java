/*
 * Carries one promotion rule as applied to one product: identifiers, priority, condition and
 * content codes, prices and totals, validity and presale dates, display labels, limits and tier
 * rules. Every getter returns its field and every setter stores its argument, with no validation
 * and no value derived from another field. Among instance fields, only isCheckStock, freeShipping
 * and overLimitType start with values; all others start null. Callers fill it through setters and
 * read it back through getters, so keeping related fields consistent, such as price and amount, is
 * up to them.
 */
package com.calvatro.social.model.remote.other.dto.vo;

import com.calvatro.soa.annotation.ApiModelProperty;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionRuleDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 单个促销规则
 */
public class SinglePromotionRuleVO  implements Serializable {

    /**
     * Set explicitly so serialized instances stay readable after compatible field changes;
     * changing it makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2323694845726420459L;

    @ApiModelProperty(desc = "促销ID")
    private Long promotionId;

    /**
     * Boxed and unset by default, so code that compares priorities must handle null before
     * unboxing.
     */
    @ApiModelProperty(desc = "促销优先级")
    private Integer priority;

    /**
     * Stored as a plain code; nothing here checks that a condition type and its conditionValue are
     * set together.
     */
    @ApiModelProperty(desc = "促销条件类型")
    private Integer conditionType;

    @ApiModelProperty(desc = "促销条件限制")
    private Integer conditionValue;

    @ApiModelProperty(desc = "促销类型")
    private Integer contentType;

    @ApiModelProperty(desc = "商品ID")
    private Long mpId;

    @ApiModelProperty(desc = "系列虚码id")
    private Long seriesParentId;

    /**
     * Held as an integer; this class does not interpret it against contentType.
     */
    @ApiModelProperty(desc = "促销幅度")
    private Integer contentValue;

    /**
     * BigDecimal amounts here should be compared with compareTo, since equals also compares scale
     * and treats 10.0 and 10.00 as different.
     */
    @ApiModelProperty(desc = "促销价格")
    private BigDecimal price;

    /**
     * Set separately from price; nothing here keeps it at or above price.
     */
    @ApiModelProperty(desc = "促销后最高价格")
    private BigDecimal highestPrice;

    @ApiModelProperty(desc = "该商品购买数量")
    private Integer buyNum;

    /**
     * With price 20 and buyNum 3, amount stays whatever was last set rather than becoming 60.
     */
    @ApiModelProperty(desc = "促销后总价")
    private BigDecimal amount;

    /**
     * An Integer flag rather than a boolean, so it can be null and must be checked before
     * unboxing.
     */
    @ApiModelProperty(desc = "是否是倍量 ")
    private Integer isSuperposition;

    @ApiModelProperty(desc = "规则Id")
    private Long ruleId;

    /**
     * Date is mutable and is stored by reference; nothing checks that startTime comes before
     * endTime.
     */
    @ApiModelProperty(desc = "有效期 开始时间 ")
    private Date startTime;

    @ApiModelProperty(desc = "有效期 结束时间")
    private Date endTime;

    @ApiModelProperty(desc = "返回标签文字")
    private String iconText;

    @ApiModelProperty(desc = "返回标签图片")
    private String iconUrl;

    /**
     * Held as a String; compared as text, 10 sorts before 9, so numeric ordering needs parsing
     * first.
     */
    @ApiModelProperty(desc = "促销图标权重，用来在展示的时候排序")
    private String iconWeight;

    @ApiModelProperty(desc = "尾款开始时间")
    private Date presellFinalStartTime;

    @ApiModelProperty(desc = "尾款结束时间")
    private Date presellFinalEndTime;

    @ApiModelProperty(desc = "预计发货时间")
    private Date deliveryTime;

    /**
     * The presale amounts are independent fields; the class derives none of them from the others
     * or from finalPaymentAmount.
     */
    @ApiModelProperty(desc = "定金金额")
    private BigDecimal presellDownPrice;

    @ApiModelProperty(desc = "定金抵扣金额")
    private BigDecimal presellOffsetPrice;

    @ApiModelProperty(desc = "总金额")
    private BigDecimal presellTotalPrice;

    @ApiModelProperty(desc = "统一促销前台type")
    private Integer frontPromotionType;

    @ApiModelProperty(desc = "是否可使用优惠券")
    private Integer canUseCoupon;

    /**
     * Boxed like the other flags, so a null here is a separate state from 0.
     */
    @ApiModelProperty(desc = "是否退定金 1：是  0：否")
    private Integer canReturnPremoney;

    /**
     * A Long, unlike the Integer buyNum, so copying between the two needs a conversion.
     */
    @ApiModelProperty(desc = "已预订数量")
    private Long bookNum;

    /**
     * new Integer(1) creates a separate boxed object, so compare it with equals or intValue rather
     * than ==; setIsCheckStock can replace it with any value, null included.
     */
    @ApiModelProperty(desc = "是否校验库存")
    private Integer isCheckStock = new Integer(1);

    @ApiModelProperty(desc = "促销标签背景颜色")
    private String bgColor;

    @ApiModelProperty(desc = "促销限制信息")
    private PromotionLimitDTO limitInfo;

    /**
     * The initializer supplies the 0 default; setFreeShipping can still overwrite it with null.
     */
    @ApiModelProperty(desc = "免邮费类型,默认不免邮, 0: 不免邮，1：单品免邮，2：整单免邮")
    private Integer freeShipping =  0;//0不免邮或者其他 1：单品免邮，2：整单免邮

    /**
     * Nothing ties this mode to ruleList; a tiered mode with a null ruleList is not rejected here.
     */
    @ApiModelProperty(desc = "预售价模式，1是一口价，2是阶梯价")
    private Integer presellPriceMode;

    @ApiModelProperty(desc = "促销规则，用来返回阶梯规则")
    private List<PromotionRuleDTO> ruleList;

    @ApiModelProperty(desc = "尾款金额")
    private BigDecimal finalPaymentAmount;

    /**
     * A set holds each type at most once; null, an empty set and a set containing 0 are three
     * different states for readers to handle.
     */
    @ApiModelProperty(desc = "结算方式，如果有值是0，代表所有都支持")
    private Set<Integer> checkoutTypes;

    @ApiModelProperty(desc = "促销描述")
    private String ruleDesc;

    /**
     * The setter accepts any value, including null, which replaces the default of 1.
     */
    @ApiModelProperty(desc = "超限规则 默认值为1 原价购买")
    private Integer overLimitType = 1;

    @ApiModelProperty(desc = "商品类型")
    private Integer typeOfProduct;

    /**
     * The only field without an ApiModelProperty description; it starts null and has no default.
     */
    private Integer orderLimit;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getConditionType() {
        return conditionType;
    }

    public void setConditionType(Integer conditionType) {
        this.conditionType = conditionType;
    }

    public Integer getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(Integer conditionValue) {
        this.conditionValue = conditionValue;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public Integer getContentValue() {
        return contentValue;
    }

    public void setContentValue(Integer contentValue) {
        this.contentValue = contentValue;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getIsSuperposition() {
        return isSuperposition;
    }

    public void setIsSuperposition(Integer isSuperposition) {
        this.isSuperposition = isSuperposition;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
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

    public String getIconWeight() {
        return iconWeight;
    }

    public void setIconWeight(String iconWeight) {
        this.iconWeight = iconWeight;
    }

    public PromotionLimitDTO getLimitInfo() {
        return limitInfo;
    }

    /**
     * Stores the caller's object itself, so later changes to it show through getLimitInfo.
     */
    public void setLimitInfo(PromotionLimitDTO limitInfo) {
        this.limitInfo = limitInfo;
    }

    public Date getPresellFinalStartTime() {
        return presellFinalStartTime;
    }

    public void setPresellFinalStartTime(Date presellFinalStartTime) {
        this.presellFinalStartTime = presellFinalStartTime;
    }

    public Date getPresellFinalEndTime() {
        return presellFinalEndTime;
    }

    public void setPresellFinalEndTime(Date presellFinalEndTime) {
        this.presellFinalEndTime = presellFinalEndTime;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public BigDecimal getPresellDownPrice() {
        return presellDownPrice;
    }

    public void setPresellDownPrice(BigDecimal presellDownPrice) {
        this.presellDownPrice = presellDownPrice;
    }

    public BigDecimal getPresellOffsetPrice() {
        return presellOffsetPrice;
    }

    public void setPresellOffsetPrice(BigDecimal presellOffsetPrice) {
        this.presellOffsetPrice = presellOffsetPrice;
    }

    public BigDecimal getPresellTotalPrice() {
        return presellTotalPrice;
    }

    public void setPresellTotalPrice(BigDecimal presellTotalPrice) {
        this.presellTotalPrice = presellTotalPrice;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Integer getCanReturnPremoney() {
        return canReturnPremoney;
    }

    public void setCanReturnPremoney(Integer canReturnPremoney) {
        this.canReturnPremoney = canReturnPremoney;
    }

    public Long getBookNum() {
        return bookNum;
    }

    public void setBookNum(Long bookNum) {
        this.bookNum = bookNum;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Integer getPresellPriceMode() {
        return presellPriceMode;
    }

    public void setPresellPriceMode(Integer presellPriceMode) {
        this.presellPriceMode = presellPriceMode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rules through it changes
     * this object.
     */
    public List<PromotionRuleDTO> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<PromotionRuleDTO> ruleList) {
        this.ruleList = ruleList;
    }

    public BigDecimal getFinalPaymentAmount() {
        return finalPaymentAmount;
    }

    public void setFinalPaymentAmount(BigDecimal finalPaymentAmount) {
        this.finalPaymentAmount = finalPaymentAmount;
    }

    /**
     * Returns the stored set itself, so callers that modify it change this object's checkout
     * types.
     */
    public Set<Integer> getCheckoutTypes() {
        return checkoutTypes;
    }

    public void setCheckoutTypes(Set<Integer> checkoutTypes) {
        this.checkoutTypes = checkoutTypes;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    /**
     * Returns 1 for a fresh object, or whatever setIsCheckStock last stored, null included.
     */
    public Integer getIsCheckStock() {
        return isCheckStock;
    }

    public void setIsCheckStock(Integer isCheckStock) {
        this.isCheckStock = isCheckStock;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public Integer getOverLimitType() {
        return overLimitType;
    }

    public void setOverLimitType(Integer overLimitType) {
        this.overLimitType = overLimitType;
    }

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    /**
     * Returns null until setOrderLimit is called.
     */
    public Integer getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(Integer orderLimit) {
        this.orderLimit = orderLimit;
    }

}
