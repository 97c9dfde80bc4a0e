package ody.soa.social.response;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import ody.soa.social.support.SocialSoaModel;

/**
 * Price and stock of one product (the plain-valued fields of the business ProductPriceStockVO).
 */
public class PriceStockListResponse extends SocialSoaModel<PriceStockListResponse> {

    private static final long serialVersionUID = 1L;

    private Long mpId;
    private Integer allSaleCount;
    private BigDecimal availablePrice;
    private String availablePriceText;
    private BigDecimal balancePayment;
    private Integer frontPromotionType;
    private Long groupId;
    private BigDecimal highestPrice;
    private Integer individualLimitNum;
    private BigDecimal ingredientFloatPrice;
    private BigDecimal innerPurchasePrice;
    private Boolean innerPurchasePriceFlag;
    private Integer isPresell;
    private Integer isSeckill;
    private Integer lackOfStock;
    private Integer limitNum;
    private Integer managementState;
    private BigDecimal marketPrice;
    private BigDecimal memberPrice;
    private BigDecimal membershipPrice;
    private Integer orderLimit;
    private Integer orderMultiple;
    private Integer orderStartNum;
    private BigDecimal originalPrice;
    private BigDecimal percentage;
    private BigDecimal preferentialPrice;
    private Integer presellBookedNum;
    private BigDecimal presellDownPrice;
    private BigDecimal presellOffsetPrice;
    private BigDecimal presellTotalPrice;
    private BigDecimal price;
    private Integer promotionDiscount;
    private Date promotionEndTime;
    private List<String> promotionIconTexts;
    private List<String> promotionIconUrls;
    private Long promotionId;
    private BigDecimal promotionPrice;
    private Date promotionStartTime;
    private Integer promotionStatus;
    private Integer promotionType;
    private List<Integer> promotionTypeList;
    private String proportionNum;
    private BigDecimal purchasePricesWithTax;
    private BigDecimal salePricesWithTax;
    private Long stockNum;
    private String stockText;
    private BigDecimal subAddPrice;
    private BigDecimal tax;
    private Integer totalLimitNum;
    private Integer type;
    private Long volume4sale;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getAllSaleCount() {
        return allSaleCount;
    }

    public void setAllSaleCount(Integer allSaleCount) {
        this.allSaleCount = allSaleCount;
    }

    public BigDecimal getAvailablePrice() {
        return availablePrice;
    }

    public void setAvailablePrice(BigDecimal availablePrice) {
        this.availablePrice = availablePrice;
    }

    public String getAvailablePriceText() {
        return availablePriceText;
    }

    public void setAvailablePriceText(String availablePriceText) {
        this.availablePriceText = availablePriceText;
    }

    public BigDecimal getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(BigDecimal balancePayment) {
        this.balancePayment = balancePayment;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

    public Integer getIndividualLimitNum() {
        return individualLimitNum;
    }

    public void setIndividualLimitNum(Integer individualLimitNum) {
        this.individualLimitNum = individualLimitNum;
    }

    public BigDecimal getIngredientFloatPrice() {
        return ingredientFloatPrice;
    }

    public void setIngredientFloatPrice(BigDecimal ingredientFloatPrice) {
        this.ingredientFloatPrice = ingredientFloatPrice;
    }

    public BigDecimal getInnerPurchasePrice() {
        return innerPurchasePrice;
    }

    public void setInnerPurchasePrice(BigDecimal innerPurchasePrice) {
        this.innerPurchasePrice = innerPurchasePrice;
    }

    public Boolean getInnerPurchasePriceFlag() {
        return innerPurchasePriceFlag;
    }

    public void setInnerPurchasePriceFlag(Boolean innerPurchasePriceFlag) {
        this.innerPurchasePriceFlag = innerPurchasePriceFlag;
    }

    public Integer getIsPresell() {
        return isPresell;
    }

    public void setIsPresell(Integer isPresell) {
        this.isPresell = isPresell;
    }

    public Integer getIsSeckill() {
        return isSeckill;
    }

    public void setIsSeckill(Integer isSeckill) {
        this.isSeckill = isSeckill;
    }

    public Integer getLackOfStock() {
        return lackOfStock;
    }

    public void setLackOfStock(Integer lackOfStock) {
        this.lackOfStock = lackOfStock;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    public BigDecimal getMembershipPrice() {
        return membershipPrice;
    }

    public void setMembershipPrice(BigDecimal membershipPrice) {
        this.membershipPrice = membershipPrice;
    }

    public Integer getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(Integer orderLimit) {
        this.orderLimit = orderLimit;
    }

    public Integer getOrderMultiple() {
        return orderMultiple;
    }

    public void setOrderMultiple(Integer orderMultiple) {
        this.orderMultiple = orderMultiple;
    }

    public Integer getOrderStartNum() {
        return orderStartNum;
    }

    public void setOrderStartNum(Integer orderStartNum) {
        this.orderStartNum = orderStartNum;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public BigDecimal getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(BigDecimal preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public Integer getPresellBookedNum() {
        return presellBookedNum;
    }

    public void setPresellBookedNum(Integer presellBookedNum) {
        this.presellBookedNum = presellBookedNum;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(Integer promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public Date getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(Date promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public List<String> getPromotionIconTexts() {
        return promotionIconTexts;
    }

    public void setPromotionIconTexts(List<String> promotionIconTexts) {
        this.promotionIconTexts = promotionIconTexts;
    }

    public List<String> getPromotionIconUrls() {
        return promotionIconUrls;
    }

    public void setPromotionIconUrls(List<String> promotionIconUrls) {
        this.promotionIconUrls = promotionIconUrls;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public Date getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(Date promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public Integer getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(Integer promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public List<Integer> getPromotionTypeList() {
        return promotionTypeList;
    }

    public void setPromotionTypeList(List<Integer> promotionTypeList) {
        this.promotionTypeList = promotionTypeList;
    }

    public String getProportionNum() {
        return proportionNum;
    }

    public void setProportionNum(String proportionNum) {
        this.proportionNum = proportionNum;
    }

    public BigDecimal getPurchasePricesWithTax() {
        return purchasePricesWithTax;
    }

    public void setPurchasePricesWithTax(BigDecimal purchasePricesWithTax) {
        this.purchasePricesWithTax = purchasePricesWithTax;
    }

    public BigDecimal getSalePricesWithTax() {
        return salePricesWithTax;
    }

    public void setSalePricesWithTax(BigDecimal salePricesWithTax) {
        this.salePricesWithTax = salePricesWithTax;
    }

    public Long getStockNum() {
        return stockNum;
    }

    public void setStockNum(Long stockNum) {
        this.stockNum = stockNum;
    }

    public String getStockText() {
        return stockText;
    }

    public void setStockText(String stockText) {
        this.stockText = stockText;
    }

    public BigDecimal getSubAddPrice() {
        return subAddPrice;
    }

    public void setSubAddPrice(BigDecimal subAddPrice) {
        this.subAddPrice = subAddPrice;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Integer getTotalLimitNum() {
        return totalLimitNum;
    }

    public void setTotalLimitNum(Integer totalLimitNum) {
        this.totalLimitNum = totalLimitNum;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getVolume4sale() {
        return volume4sale;
    }

    public void setVolume4sale(Long volume4sale) {
        this.volume4sale = volume4sale;
    }
}
