/*
 * Carries the priced and stocked view of one product: list, member, market, promotion, presell and
 * cost prices, stock and limit data, promotion icons, and optional add-ons and child products of
 * this same type, so the data can nest as a tree. Most members are plain accessors. The logic lies
 * in a few getters that substitute defaults for null (-1 for the two limits, 1 for start quantity
 * and multiple) and in getAvailablePrice. That method passes this object, whose @Override getters
 * implement PriceCalculateInterface, to PriceCalculateUtil and then adds the add-on surcharge. The
 * fields behind those getters should therefore be filled before the available price is read.
 */
package com.calvatro.social.model.vo;

import com.calvatro.social.model.vo.global.PriceCalculateInterface;
import com.calvatro.social.model.vo.global.PriceCalculateUtil;
import com.calvatro.social.model.vo.global.PromotionIconVO;
import com.calvatro.social.model.vo.global.StockShowModeEnum;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.output.product.MerchantProductPricePointVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 商品价格信息VO
 */
@ApiModel
public class ProductPriceStockVO implements Serializable, PriceCalculateInterface {

    /**
     * Fixed so Java serialization keeps matching the class when members change; altering it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5276683662955086714L;
    /**
     * 商品id
     */
    @ApiModelProperty("商品id")
    protected Long mpId;
    /**
     * 商品价格,红字价
     */
    @ApiModelProperty("商品价格,红字价")
    protected BigDecimal price;
    /**
     * 会员价格
     */
    @ApiModelProperty("会员价格")
    protected BigDecimal membershipPrice;
    /**
     * 市场价==吊牌价,划线价
     */
    @ApiModelProperty("市场价==吊牌价,划线价")
    private BigDecimal marketPrice;
    /**
     * 商品税费(海购商品)
     */
    @ApiModelProperty("商品税费(海购商品)")
    protected BigDecimal tax;
    /**
     * 原始价格
     */
    private BigDecimal originalPrice;

    private Integer allSaleCount;

    private Integer orderLimit;
    /**
     * 商品库存
     */
    @ApiModelProperty("商品库存")
    protected Long stockNum;
    /**
     * 库存显示模式
     */
    private StockShowModeEnum stockShowMode;
    /**
     * 商品库存显示文字
     */
    @ApiModelProperty("商品库存显示文字")
    protected String stockText;
    /**
     * 库存状态 1 为紧张 0则否
     */
    @ApiModelProperty("库存状态 1 为紧张 0则否")
    protected Integer lackOfStock;
    /**
     * 价格促销类型 目前只有 1 普通特价
     */
    @ApiModelProperty("价格促销类型 目前只有 1 普通特价")
    private Integer promotionType;
    /**
     * 商品的特价价格
     */
    @ApiModelProperty("商品的特价价格")
    private BigDecimal promotionPrice;
    /**
     * 优惠价格(原价-促销价)
     */
    @ApiModelProperty("优惠价格(原价-促销价)")
    private BigDecimal preferentialPrice;
    /**
     * 促销id
     */
    @ApiModelProperty("促销id")
    private Long promotionId;
    /**
     * 促销标签对象, PromotionIconVO实现了排序接口，TreeSet可以自动排序和去除重复
     */
    @ApiModelProperty("促销标签对象, PromotionIconVO实现了排序接口，TreeSet可以自动排序和去除重复")
    private Set<PromotionIconVO> promotionIcon = new TreeSet<>();

    /**
     * 标签集合
     */
    @ApiModelProperty("标签集合")
    private List<String> promotionIconUrls = new ArrayList<>(4);

    /**
     * 标签文字集合
     */
    @ApiModelProperty("标签文字集合")
    private List<String> promotionIconTexts = new ArrayList<>(4);
    /**
     * 促销开始时间
     */
    @ApiModelProperty("促销开始时间")
    private Date promotionStartTime;
    /**
     * 促销结束时间
     */
    @ApiModelProperty("促销结束时间")
    private Date promotionEndTime;
    /**
     * 0:非秒杀活动 1:秒杀活动
     */
    @ApiModelProperty("0:非秒杀活动 1:秒杀活动")
    private Integer isSeckill = 0;
    /**
     * 新增个人限量
     */
    @ApiModelProperty("新增个人限量")
    private Integer individualLimitNum;

    /**
     * 新增全网限量
     */
    @ApiModelProperty("新增全网限量")
    private Integer totalLimitNum;

    /**
     * 新增会员价
     */
    @ApiModelProperty("新增会员价")
    private BigDecimal memberPrice;
    /**
     * 价格类型描述
     */
    @ApiModelProperty("价格类型描述")
    private String availablePriceText;
    /**
     * 上下架状态， 1上架，2下架
     */
    @ApiModelProperty("上下架状态， 1上架，2下架")
    private Integer managementState;

    /**
     * The field name starts with a capital letter, so getPointPrice and setPointPrice are its bean
     * accessors, and the setter assigns it without this.
     */
    @ApiModelProperty("积分定价信息")
    private MerchantProductPricePointVO PointPrice;

    /**
     * Defaults to 0 rather than null. getIsPresell overrides the interface getter, so the helper
     * that gets this object sees 0 for a product never marked as presell.
     */
    @ApiModelProperty("是否预售")
    private Integer isPresell = 0;

    @ApiModelProperty("定金金额")
    private BigDecimal presellDownPrice;

    @ApiModelProperty("定金抵扣金额")
    private BigDecimal presellOffsetPrice;

    /**
     * Returned by the overridden getPresellTotalPrice, so it is among the values exposed to the
     * price helper; it stays null until set.
     */
    @ApiModelProperty("预售总金额")
    private BigDecimal presellTotalPrice;

    @ApiModelProperty("尾款金额")
    private BigDecimal balancePayment;
    @ApiModelProperty("已预订数量")
    private Integer presellBookedNum;
    /**
     * Only stored; nothing in this class compares it with price or builds a range from it.
     */
    @ApiModelProperty("晨光,当是虚品时.返回价格区间,这是最高价")
    private BigDecimal highestPrice;
    /**
     * Long, while allSaleCount is Integer; they are separate fields and nothing here keeps them in
     * step.
     */
    @ApiModelProperty("销量")
    private Long volume4sale;
    @ApiModelProperty("销量")
    private Long groupId;
    /**
     * 加料信息
     */
    @ApiModelProperty("加料信息")
    private List<IngredientVO> ingredients;
    /**
     * 子品信息
     */
    @ApiModelProperty("子品信息")
    private List<ProductPriceStockVO> childProducts;
    /**
     * 子品加价
     */
    @ApiModelProperty("子品加价")
    private BigDecimal subAddPrice;

    /**
     * 加料总加价
     */
    @ApiModelProperty("加料总加价")
    private BigDecimal ingredientFloatPrice = BigDecimal.ZERO;

    private Integer type;
    /**
     * 起订量
     */
    @ApiModelProperty("起订量")
    private Integer orderStartNum;
    /**
     * 购买倍数
     */
    @ApiModelProperty("购买倍数")
    private Integer orderMultiple;

    /**
     * 秒杀百分比
     */
    @ApiModelProperty("秒杀百分比")
    private BigDecimal percentage;

    /**
     * 统一促销前台type
     */
    @ApiModelProperty("统一促销前台type")
    private Integer frontPromotionType;

    /**
     * 根据个人限购数量与全网限购数量计算得到的最终限购数量
     */
    @ApiModelProperty("根据个人限购数量与全网限购数量计算得到的最终限购数量")
    private Integer limitNum;
    /**
     * 促销状态(0:秒杀活动未开始 1:秒杀活动进行中)
     */
    @ApiModelProperty(" 0:秒杀活动未开始 1:秒杀活动进行中")
    private Integer promotionStatus = 0;
    /**
     * 内购价 目前暂定为cms暂用
     */
    @ApiModelProperty(" 内购价 目前暂定为cms暂用")
    private BigDecimal innerPurchasePrice = BigDecimal.ZERO;
    /**
     * 是否存在内购价
     */
    @ApiModelProperty(" 是否存在内购价")
    private Boolean innerPurchasePriceFlag = false;
    /**
     * 售价 零售价
     */
    @ApiModelProperty(" 零售价")
    private BigDecimal salePricesWithTax = BigDecimal.ZERO;

    /**
     * 成本价
     */
    @ApiModelProperty(" 成本价")
    private BigDecimal purchasePricesWithTax = BigDecimal.ZERO;

    /**
     * Held as a String, not a number, and defaults to "0.2"; it has no Swagger annotation and no
     * logic in this class reads it.
     */
    private String proportionNum = "0.2";
    @ApiModelProperty("折扣率，惠军渠道需要")
    private Integer promotionDiscount;


    /**
     * Left null by default, unlike the icon lists, so callers must check it for null.
     */
    @ApiModelProperty("促销活动类型")
    private List<Integer> promotionTypeList;

    public String getProportionNum() {
        return proportionNum;
    }

    public void setProportionNum(String proportionNum) {
        this.proportionNum = proportionNum;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * One of the PriceCalculateInterface getters; getAvailablePrice hands this object to
     * PriceCalculateUtil through that interface.
     */
    @Override
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Long getStockNum() {
        return stockNum;
    }

    public void setStockNum(Long stockNum) {
        this.stockNum = stockNum;
    }

    public void setStockShowMode(StockShowModeEnum stockShowMode) {
        this.stockShowMode = stockShowMode;
    }

    public String getStockText() {
        return stockText;
    }

    /**
     * Deprecated, yet it still assigns the field, so values written here are still returned by
     * getStockText.
     */
    @Deprecated
    public void setStockText(String stockText) {
        this.stockText = stockText;
    }

    public Integer getLackOfStock() {
        return lackOfStock;
    }

    /**
     * Deprecated but still effective: the value is stored and returned by getLackOfStock.
     */
    @Deprecated
    public void setLackOfStock(Integer lackOfStock) {
        this.lackOfStock = lackOfStock;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    @Override
    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    /**
     * Also behind an interface getter. Nothing is cached, so setting it after the available price
     * was read changes later results.
     */
    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public BigDecimal getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(BigDecimal preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }


    public List<String> getPromotionIconUrls() {
        return promotionIconUrls;
    }

    /**
     * Replaces the preset empty list; passing null makes the getter return null instead of an
     * empty list.
     */
    public void setPromotionIconUrls(List<String> promotionIconUrls) {
        this.promotionIconUrls = promotionIconUrls;
    }

    public List<String> getPromotionIconTexts() {
        return promotionIconTexts;
    }

    /**
     * Same rule as the URL list: null replaces the preset empty list.
     */
    public void setPromotionIconTexts(List<String> promotionIconTexts) {
        this.promotionIconTexts = promotionIconTexts;
    }

    public Date getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(Date promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public Date getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(Date promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public Integer getIsSeckill() {
        return isSeckill;
    }

    /**
     * isSeckill and promotionStatus both start at 0 rather than null, so reads made before any
     * promotion data is applied give 0.
     */
    public void setIsSeckill(Integer isSeckill) {
        this.isSeckill = isSeckill;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    /**
     * Stored as given. Nothing here derives it from the individual and total limits, so whoever
     * fills this object must set it.
     */
    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(Integer promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    /**
     * Starts from PriceCalculateUtil.getAvailablePrice(this), treats a null result as zero, then
     * adds ingredientFloatPrice. Example: a helper result of 12.50 with a surcharge of 3.00 gives
     * 15.50; a null result with the same surcharge gives 3.00. The surcharge defaults to ZERO, but
     * if setIngredientFloatPrice stored null, the add call would throw NullPointerException. A new
     * BigDecimal is returned on each call, and no field is updated.
     */
    public BigDecimal getAvailablePrice() {
        BigDecimal availablePrice = PriceCalculateUtil.getAvailablePrice(this);
        // Covers products the helper cannot price, so the surcharge is still applied rather than a
        // null being returned.
        if (availablePrice == null) {
            availablePrice = BigDecimal.ZERO;
        }
        availablePrice = availablePrice.add(ingredientFloatPrice);
        return availablePrice;
    }

    /**
     * Discards its argument: the available price is never stored and always comes from
     * getAvailablePrice.
     */
    @Deprecated
    public void setAvailablePrice(BigDecimal availablePrice) {

    }

    /**
     * Writes the same originalPrice field as setOriginalPrice; the two setters are
     * interchangeable.
     */
    public void setOriginalPriceValue(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns -1 when no personal limit was set, so callers always get a number; a stored -1 and
     * an unset value look the same through this getter.
     */
    public Integer getIndividualLimitNum() {
        return individualLimitNum == null ? -1 : individualLimitNum;
    }

    public void setIndividualLimitNum(Integer individualLimitNum) {
        this.individualLimitNum = individualLimitNum;
    }

    /**
     * Same -1 default as getIndividualLimitNum, applied to the total limit; setTotalLimitNum(null)
     * makes it read as -1.
     */
    public Integer getTotalLimitNum() {
        return totalLimitNum == null ? -1 : totalLimitNum;
    }

    public void setTotalLimitNum(Integer totalLimitNum) {
        this.totalLimitNum = totalLimitNum;
    }

    /**
     * Returns memberPrice, which is separate from membershipPrice; only this one is exposed
     * through an interface override.
     */
    @Override
    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getAvailablePriceText() {
        return availablePriceText;
    }

    public void setAvailablePriceText(String availablePriceText) {
        this.availablePriceText = availablePriceText;
    }

    public Integer getManagementState() {
        return managementState;
    }

    public void setManagementState(Integer managementState) {
        this.managementState = managementState;
    }

    @Override
    public Integer getIsPresell() {
        return isPresell;
    }

    public void setIsPresell(Integer isPresell) {
        this.isPresell = isPresell;
    }

    @Override
    public BigDecimal getPresellTotalPrice() {
        return presellTotalPrice;
    }

    public void setPresellTotalPrice(BigDecimal presellTotalPrice) {
        this.presellTotalPrice = presellTotalPrice;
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

    /**
     * Returns the live set. Adding to it goes through TreeSet ordering and duplicate removal,
     * which needs mutually comparable elements, or insertion throws ClassCastException.
     */
    public Set<PromotionIconVO> getPromotionIcon() {
        return promotionIcon;
    }

    /**
     * Accepts any Set implementation, so passing a non-sorted set drops the ordered,
     * duplicate-free behaviour of the default TreeSet.
     */
    public void setPromotionIcon(Set<PromotionIconVO> promotionIcon) {
        this.promotionIcon = promotionIcon;
    }

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

    public Long getVolume4sale() {
        return volume4sale;
    }

    public void setVolume4sale(Long volume4sale) {
        this.volume4sale = volume4sale;
    }

    public List<IngredientVO> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientVO> ingredients) {
        this.ingredients = ingredients;
    }

    /**
     * Children are instances of this same class, each with its own ingredients and children, so
     * the data forms a tree of any depth.
     */
    public List<ProductPriceStockVO> getChildProducts() {
        return childProducts;
    }

    public void setChildProducts(List<ProductPriceStockVO> childProducts) {
        this.childProducts = childProducts;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public BigDecimal getSubAddPrice() {
        return subAddPrice;
    }

    public void setSubAddPrice(BigDecimal subAddPrice) {
        this.subAddPrice = subAddPrice;
    }

    public BigDecimal getIngredientFloatPrice() {
        return ingredientFloatPrice;
    }

    /**
     * Feeds getAvailablePrice directly; keep it non-null, since that method adds it without a null
     * check.
     */
    public void setIngredientFloatPrice(BigDecimal ingredientFloatPrice) {
        this.ingredientFloatPrice = ingredientFloatPrice;
    }

    public BigDecimal getMembershipPrice() {
        return membershipPrice;
    }

    /**
     * Writes membershipPrice, not memberPrice; the overridden getMemberPrice returns the other
     * field.
     */
    public void setMembershipPrice(BigDecimal membershipPrice) {
        this.membershipPrice = membershipPrice;
    }

    public MerchantProductPricePointVO getPointPrice() {
        return PointPrice;
    }

    public void setPointPrice(MerchantProductPricePointVO pointPrice) {
        PointPrice = pointPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Defaults to 1 when unset, so a missing start quantity never reaches callers as null.
     */
    public Integer getOrderStartNum() {
        return null == orderStartNum ? 1 : orderStartNum;
    }

    public void setOrderStartNum(Integer orderStartNum) {
        this.orderStartNum = orderStartNum;
    }

    /**
     * Defaults to 1 when unset, matching the start-quantity default.
     */
    public Integer getOrderMultiple() {
        return null == orderMultiple ? 1 : orderMultiple;
    }

    public void setOrderMultiple(Integer orderMultiple) {
        this.orderMultiple = orderMultiple;
    }

    public Integer getAllSaleCount() {
        return allSaleCount;
    }

    public void setAllSaleCount(Integer allSaleCount) {
        this.allSaleCount = allSaleCount;
    }

    public Integer getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(Integer orderLimit) {
        this.orderLimit = orderLimit;
    }


    /**
     * Starts at ZERO, with the following flag at false, so a product without an inner purchase
     * price reads 0 and false rather than null.
     */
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

    public Integer getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(Integer promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    /**
     * Defaults to ZERO, so an unset retail price reads as 0 rather than null.
     */
    public BigDecimal getSalePricesWithTax() {
        return salePricesWithTax;
    }

    public void setSalePricesWithTax(BigDecimal salePricesWithTax) {
        this.salePricesWithTax = salePricesWithTax;
    }

    /**
     * Same ZERO default for the cost price.
     */
    public BigDecimal getPurchasePricesWithTax() {
        return purchasePricesWithTax;
    }

    public void setPurchasePricesWithTax(BigDecimal purchasePricesWithTax) {
        this.purchasePricesWithTax = purchasePricesWithTax;
    }

    public List<Integer> getPromotionTypeList() {
        return promotionTypeList;
    }

    public void setPromotionTypeList(List<Integer> promotionTypeList) {
        this.promotionTypeList = promotionTypeList;
    }
}
