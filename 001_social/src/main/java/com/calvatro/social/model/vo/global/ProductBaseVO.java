/*
 * Carries one product's display data as a serializable bean: identity and catalogue fields, stock
 * figures, several price fields, promotion and presale fields, a separate forcast promotion group,
 * and lists of icon texts and URLs. It extends ScalingImage and answers its getSrcImgUrl hook with
 * null. Every field is a wrapper, String, Date, BigDecimal, enum-typed value or collection, and
 * each accessor reads or replaces its field directly, with no checks, copies or derived values.
 * Three collections start empty; every other field starts null until a setter fills it.
 */
package com.calvatro.social.model.vo.global;

import com.calvatro.social.utils.img.ScalingImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeSet;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class ProductBaseVO extends ScalingImage implements Serializable {

    /**
     * Fixed at 1L, so previously serialized instances can still be read while the field layout
     * stays compatible; changing this value makes those earlier forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * mpId is the only field the one-argument constructor sets; productId further down is a
     * separate Long, and nothing here links the two.
     */
    private Long mpId;
    private Integer managementState;
    private Long promotionId;
    /**
     * stockNum is a Long that may be null; unboxing a null value to long throws
     * NullPointerException.
     */
    private Long stockNum;
    /**
     * BigDecimal fields keep their scale, so equals treats 10.0 and 10.00 as different while
     * compareTo treats them as equal; compare prices with compareTo.
     */
    private BigDecimal availablePrice;
    private Integer type;
    private String brandName;
    private Integer promotionType;
    private String categoryName;
    private Long categoryTreeNodeId;
    private String merchantName;
    private Long volume4sale;
    private String calculationUnit;
    private String standard;
    private Integer orderStartNum;
    private Integer orderMultiple;
    private Integer isRent;
    private Integer isSeries;
    private String saleIconUrl;
    private Integer status;
    /**
     * stockShowMode, stockMax and stockMin are independent fields; no setter keeps stockMin at or
     * below stockMax, and changing the mode leaves both bounds as they were.
     */
    private StockShowModeEnum stockShowMode;
    private Long stockMax;
    private Long stockMin;
    private Integer isPresell;
    private BigDecimal price;
    private BigDecimal tax;
    /**
     * The text form is stored apart from availablePrice, so setting one leaves the other
     * unchanged, and the two can disagree.
     */
    private String availablePriceText;
    private Integer isSeckill;
    /**
     * presellDownPrice, presellOffsetPrice and presellTotalPrice are stored independently; no
     * method here computes one from the others or checks that they add up.
     */
    private BigDecimal presellDownPrice;
    private BigDecimal presellOffsetPrice;
    private BigDecimal presellTotalPrice;
    /**
     * Starts as a TreeSet, so added icons are ordered by PromotionIconVO.compareTo: lower weight
     * first, with a null weight counted as 999, then iconText, then iconUrl, with null before
     * non-null. For example, weights 5, null and 1 iterate as 1, 5, then the null one, and two
     * icons with equal weight, text and URL but different colours keep only the first added.
     * Adding a null element throws NullPointerException.
     */
    private Set<PromotionIconVO> promotionIcon = new TreeSet<>();
    private BigDecimal promotionPrice;
    private Integer promotionDiscount;
    /**
     * Unlike the icon lists below, promotionTypeList starts null, so callers must check for null
     * before adding to it.
     */
    private List<Integer> promotionTypeList;
    /**
     * Starts as an empty ArrayList, so adding to the getter's result works without a null check
     * until a setter stores null; this list and promotionIconUrls are separate, and nothing keeps
     * their sizes or order aligned.
     */
    private List<String> promotionIconTexts = new ArrayList<>();
    private List<String> promotionIconUrls = new ArrayList<>();
    /**
     * Date is mutable and the getters return the stored instance, so changing a returned Date
     * changes this object; nothing checks that promotionStartTime comes before promotionEndTime.
     */
    private Date promotionStartTime;
    private BigDecimal highestPrice;
    private Date promotionEndTime;
    /**
     * totalLimitNum, individualLimitNum, limitNum and orderLimit are four separate Integers; none
     * is derived from another, each stays null until set, and unboxing a null one to int throws
     * NullPointerException.
     */
    private Integer totalLimitNum;
    private Integer individualLimitNum;
    private Integer allSaleCount;
    private Integer limitNum;
    private Integer orderLimit;
    private Integer frontPromotionType;
    private Integer promotionStatus;
    /**
     * The presell final start and end times are independent Dates with no ordering check between
     * them.
     */
    private Date presellFinalStartTime;
    private Date presellFinalEndTime;
    private Date deliveryTime;
    private BigDecimal balancePayment;
    private Integer presellBookedNum;
    private BigDecimal memberPrice;
    private BigDecimal marketPrice;
    private BigDecimal preferentialPrice;
    private BigDecimal recommendRetailPrice;
    /**
     * The six forcast fields form a second promotion record beside promotionId, promotionType and
     * promotionPrice; setting one group never touches the other.
     */
    private Integer forcastPromotionType;
    private BigDecimal forcastPromotionPrice;
    private Long forcastPromotionId;
    private BigDecimal forcastPreferentialPrice;
    private Date forcastPromotionStartTime;
    private Date forcastPromotionEndTime;
    private Long productId;
    private String name;
    private Long brandId;
    private Long categoryId;
    private String code;
    private String subTitle;
    private Long merchantSeriesId;
    private Long companyId;
    private Long merchantId;
    private Integer saleType;
    private String placeOfOrigin;
    private Integer returnDays;
    private String thirdMerchantProductCode;
    /**
     * isBargain is a String, unlike the Integer isRent and isSeries fields, so comparisons on it
     * need String equality, not numeric checks.
     */
    private String isBargain;
    private String remark;
    private String boxSpecifications;
    private String merchantType;
    /**
     * titleIconTexts and titleIconUrls start null, unlike promotionIconTexts and
     * promotionIconUrls, so their getters can return null before any setter runs.
     */
    private List<String> titleIconTexts;
    private List<String> titleIconUrls;


    /**
     * Declaring the mpId constructor removes Java's implicit default one, so this explicit
     * no-argument constructor keeps plain construction available; it leaves every field at its
     * declared initial value.
     */
    public ProductBaseVO() {
    }

    /** A bare product view has no image of its own; the views that show a picture name it. */
    @Override
    protected String getSrcImgUrl() {
        return null;
    }

    /**
     * Sets only mpId; the three collections still get their declared initial values, because field
     * initializers run before the constructor body.
     */
    public ProductBaseVO(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Long getStockNum() {
        return stockNum;
    }

    public void setStockNum(Long stockNum) {
        this.stockNum = stockNum;
    }

    public BigDecimal getAvailablePrice() {
        return availablePrice;
    }

    public void setAvailablePrice(BigDecimal availablePrice) {
        this.availablePrice = availablePrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getCategoryTreeNodeId() {
        return categoryTreeNodeId;
    }

    public void setCategoryTreeNodeId(Long categoryTreeNodeId) {
        this.categoryTreeNodeId = categoryTreeNodeId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getVolume4sale() {
        return volume4sale;
    }

    public void setVolume4sale(Long volume4sale) {
        this.volume4sale = volume4sale;
    }

    public String getCalculationUnit() {
        return calculationUnit;
    }

    public void setCalculationUnit(String calculationUnit) {
        this.calculationUnit = calculationUnit;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Integer getOrderStartNum() {
        return orderStartNum;
    }

    public void setOrderStartNum(Integer orderStartNum) {
        this.orderStartNum = orderStartNum;
    }

    public Integer getOrderMultiple() {
        return orderMultiple;
    }

    public void setOrderMultiple(Integer orderMultiple) {
        this.orderMultiple = orderMultiple;
    }

    public Integer getIsRent() {
        return isRent;
    }

    public void setIsRent(Integer isRent) {
        this.isRent = isRent;
    }

    public Integer getIsSeries() {
        return isSeries;
    }

    public void setIsSeries(Integer isSeries) {
        this.isSeries = isSeries;
    }

    public String getSaleIconUrl() {
        return saleIconUrl;
    }

    public void setSaleIconUrl(String saleIconUrl) {
        this.saleIconUrl = saleIconUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public StockShowModeEnum getStockShowMode() {
        return stockShowMode;
    }

    public void setStockShowMode(StockShowModeEnum stockShowMode) {
        this.stockShowMode = stockShowMode;
    }

    public Long getStockMax() {
        return stockMax;
    }

    public void setStockMax(Long stockMax) {
        this.stockMax = stockMax;
    }

    public Long getStockMin() {
        return stockMin;
    }

    public void setStockMin(Long stockMin) {
        this.stockMin = stockMin;
    }

    public Integer getIsPresell() {
        return isPresell;
    }

    public void setIsPresell(Integer isPresell) {
        this.isPresell = isPresell;
    }

    /**
     * price is stored apart from availablePrice, promotionPrice and the other price fields;
     * nothing here picks or computes one from another.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public String getAvailablePriceText() {
        return availablePriceText;
    }

    public void setAvailablePriceText(String availablePriceText) {
        this.availablePriceText = availablePriceText;
    }

    public Integer getIsSeckill() {
        return isSeckill;
    }

    public void setIsSeckill(Integer isSeckill) {
        this.isSeckill = isSeckill;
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

    /**
     * Returns the live set, so adding to it changes this object and keeps TreeSet ordering while
     * the field still holds the initial TreeSet.
     */
    public Set<PromotionIconVO> getPromotionIcon() {
        return promotionIcon;
    }

    /**
     * Stores the given set itself; if it is not a sorted set, iteration order follows that set's
     * own rules rather than compareTo, and passing null makes getPromotionIcon return null.
     */
    public void setPromotionIcon(Set<PromotionIconVO> promotionIcon) {
        this.promotionIcon = promotionIcon;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public Integer getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(Integer promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public List<Integer> getPromotionTypeList() {
        return promotionTypeList;
    }

    public void setPromotionTypeList(List<Integer> promotionTypeList) {
        this.promotionTypeList = promotionTypeList;
    }

    /**
     * Returns the live list, so additions through the result show up in this object.
     */
    public List<String> getPromotionIconTexts() {
        return promotionIconTexts;
    }

    /**
     * Replaces the list outright; storing null removes the empty-list default that lets callers
     * add without a null check.
     */
    public void setPromotionIconTexts(List<String> promotionIconTexts) {
        this.promotionIconTexts = promotionIconTexts;
    }

    public List<String> getPromotionIconUrls() {
        return promotionIconUrls;
    }

    public void setPromotionIconUrls(List<String> promotionIconUrls) {
        this.promotionIconUrls = promotionIconUrls;
    }

    /**
     * Returns the stored Date instance itself, so a caller that mutates it also changes this
     * object's promotion start time.
     */
    public Date getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(Date promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

    public Date getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(Date promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public Integer getTotalLimitNum() {
        return totalLimitNum;
    }

    public void setTotalLimitNum(Integer totalLimitNum) {
        this.totalLimitNum = totalLimitNum;
    }

    public Integer getIndividualLimitNum() {
        return individualLimitNum;
    }

    public void setIndividualLimitNum(Integer individualLimitNum) {
        this.individualLimitNum = individualLimitNum;
    }

    public Integer getAllSaleCount() {
        return allSaleCount;
    }

    public void setAllSaleCount(Integer allSaleCount) {
        this.allSaleCount = allSaleCount;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(Integer orderLimit) {
        this.orderLimit = orderLimit;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public Integer getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(Integer promotionStatus) {
        this.promotionStatus = promotionStatus;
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

    public BigDecimal getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(BigDecimal balancePayment) {
        this.balancePayment = balancePayment;
    }

    public Integer getPresellBookedNum() {
        return presellBookedNum;
    }

    public void setPresellBookedNum(Integer presellBookedNum) {
        this.presellBookedNum = presellBookedNum;
    }

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(BigDecimal preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public BigDecimal getRecommendRetailPrice() {
        return recommendRetailPrice;
    }

    public void setRecommendRetailPrice(BigDecimal recommendRetailPrice) {
        this.recommendRetailPrice = recommendRetailPrice;
    }

    public Integer getForcastPromotionType() {
        return forcastPromotionType;
    }

    public void setForcastPromotionType(Integer forcastPromotionType) {
        this.forcastPromotionType = forcastPromotionType;
    }

    public BigDecimal getForcastPromotionPrice() {
        return forcastPromotionPrice;
    }

    public void setForcastPromotionPrice(BigDecimal forcastPromotionPrice) {
        this.forcastPromotionPrice = forcastPromotionPrice;
    }

    public Long getForcastPromotionId() {
        return forcastPromotionId;
    }

    public void setForcastPromotionId(Long forcastPromotionId) {
        this.forcastPromotionId = forcastPromotionId;
    }

    public BigDecimal getForcastPreferentialPrice() {
        return forcastPreferentialPrice;
    }

    public void setForcastPreferentialPrice(BigDecimal forcastPreferentialPrice) {
        this.forcastPreferentialPrice = forcastPreferentialPrice;
    }

    public Date getForcastPromotionStartTime() {
        return forcastPromotionStartTime;
    }

    public void setForcastPromotionStartTime(Date forcastPromotionStartTime) {
        this.forcastPromotionStartTime = forcastPromotionStartTime;
    }

    public Date getForcastPromotionEndTime() {
        return forcastPromotionEndTime;
    }

    public void setForcastPromotionEndTime(Date forcastPromotionEndTime) {
        this.forcastPromotionEndTime = forcastPromotionEndTime;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public Integer getReturnDays() {
        return returnDays;
    }

    public void setReturnDays(Integer returnDays) {
        this.returnDays = returnDays;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(String isBargain) {
        this.isBargain = isBargain;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBoxSpecifications() {
        return boxSpecifications;
    }

    public void setBoxSpecifications(String boxSpecifications) {
        this.boxSpecifications = boxSpecifications;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    /**
     * May return null when no list has been set, unlike getPromotionIconTexts, which starts with
     * an empty list.
     */
    public List<String> getTitleIconTexts() {
        return titleIconTexts;
    }

    public void setTitleIconTexts(List<String> titleIconTexts) {
        this.titleIconTexts = titleIconTexts;
    }

    public List<String> getTitleIconUrls() {
        return titleIconUrls;
    }

    public void setTitleIconUrls(List<String> titleIconUrls) {
        this.titleIconUrls = titleIconUrls;
    }
}
