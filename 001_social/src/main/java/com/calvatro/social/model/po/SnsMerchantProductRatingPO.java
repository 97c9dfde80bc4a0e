/*
 * Holds the aggregated rating figures for one product. These include ids for the product, its main
 * product, merchant and shop, a channel code, the average and positive rate, and counters for
 * raters, for each score from one to five, and for the positive, moderate and negative buckets.
 * Every method is a bare getter or setter, so nothing here recomputes rate or positiveRate from
 * the counters. Nothing checks that the five per-score counts add up to ratingUserCount either, so
 * keeping them consistent is up to whoever writes them.
 */
package com.calvatro.social.model.po;

public class SnsMerchantProductRatingPO extends SnsBasePO {
    /**
     * 主键
     */
    private Long id;

    /**
     * 商品ID
     */
    private Long mpId;

    /**
     * 主mp_id
     */
    private Long mainMpId;

    /**
     * 商家id
     */
    private Long merchantId;

    /**
     * 好评占比
     */
    private Short positiveRate;

    /**
     * 平均分
     */
    private Double rate = 0.0;

    /**
     * 评分的用户数
     */
    private Integer ratingUserCount = 0;

    /**
     * 评1分的用户数
     */
    private Integer ratingOneUserCount = 0;

    /**
     * 评2分的用户数
     */
    private Integer ratingTwoUserCount = 0;

    /**
     * 评3分的用户数
     */
    private Integer ratingThreeUserCount = 0;

    /**
     * 评4分的用户数
     */
    private Integer ratingFourUserCount = 0;

    /**
     * 评5分的用户数
     */
    private Integer ratingFiveUserCount = 0;

    /**
     * 好评数
     */
    private Integer positiveCount = 0;

    /**
     * moderateCount and negativeCount start at 0 like the other counters, so a new instance
     * reports zero in every bucket rather than null.
     */
    private Integer moderateCount = 0;

    private Integer negativeCount = 0;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 贸易公司ID
     */
    private Long shopId;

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

    /**
     * positiveRate is the only figure with no initializer. It reads null on a new instance, while
     * rate reads 0.0 and every counter reads 0.
     */
    public Short getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(Short positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Double getRate() {
        return rate;
    }

    /**
     * Every setter here accepts null, which replaces the 0 or 0.0 default. A caller that unboxes
     * the getter's result then gets a NullPointerException.
     */
    public void setRate(Double rate) {
        this.rate = rate;
    }

    /**
     * For example, recording 2 users at score one and 3 at score five takes three setter calls:
     * one for each of those counters and one setting ratingUserCount to 5. None of these calls
     * updates the others.
     */
    public Integer getRatingUserCount() {
        return ratingUserCount;
    }

    public void setRatingUserCount(Integer ratingUserCount) {
        this.ratingUserCount = ratingUserCount;
    }

    public Integer getRatingOneUserCount() {
        return ratingOneUserCount;
    }

    public void setRatingOneUserCount(Integer ratingOneUserCount) {
        this.ratingOneUserCount = ratingOneUserCount;
    }

    public Integer getRatingTwoUserCount() {
        return ratingTwoUserCount;
    }

    public void setRatingTwoUserCount(Integer ratingTwoUserCount) {
        this.ratingTwoUserCount = ratingTwoUserCount;
    }

    public Integer getRatingThreeUserCount() {
        return ratingThreeUserCount;
    }

    public void setRatingThreeUserCount(Integer ratingThreeUserCount) {
        this.ratingThreeUserCount = ratingThreeUserCount;
    }

    public Integer getRatingFourUserCount() {
        return ratingFourUserCount;
    }

    public void setRatingFourUserCount(Integer ratingFourUserCount) {
        this.ratingFourUserCount = ratingFourUserCount;
    }

    public Integer getRatingFiveUserCount() {
        return ratingFiveUserCount;
    }

    public void setRatingFiveUserCount(Integer ratingFiveUserCount) {
        this.ratingFiveUserCount = ratingFiveUserCount;
    }

    public Integer getPositiveCount() {
        return positiveCount;
    }

    public void setPositiveCount(Integer positiveCount) {
        this.positiveCount = positiveCount;
    }

    public Integer getModerateCount() {
        return moderateCount;
    }

    public void setModerateCount(Integer moderateCount) {
        this.moderateCount = moderateCount;
    }

    public Integer getNegativeCount() {
        return negativeCount;
    }

    public void setNegativeCount(Integer negativeCount) {
        this.negativeCount = negativeCount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
