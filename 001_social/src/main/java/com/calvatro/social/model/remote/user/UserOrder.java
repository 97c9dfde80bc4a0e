/*
 * Holds one sales order as a serializable bean. It carries amounts and the breakdown of how the
 * order was paid, status codes, delivery and address details, taxes, currencies, rebate data, and
 * nested lists of items, coupons, invoices, rebates and child orders of this same type. Each
 * getter returns the stored reference and each setter stores its argument, with no checks, copies
 * or derived values, so callers must keep related fields consistent. Apart from serialCodeMap,
 * which starts as an empty HashMap, every instance field starts null, and each setter touches only
 * its own field, so no call order is required.
 */
package com.calvatro.social.model.remote.user;

import com.calvatro.social.model.remote.order.OrderCoupon;
import com.calvatro.social.model.remote.order.OrderItem;
import com.calvatro.social.model.remote.order.OrderItemRelationInputDTO;
import com.calvatro.social.model.remote.order.OrderReferralCode;
import com.calvatro.social.model.remote.order.SoInvoiceInputDTO;
import com.calvatro.social.model.remote.order.SoPresellDTO;
import com.calvatro.social.model.remote.order.SoRebateInputDTO;
import com.calvatro.social.model.remote.osc.AddressDTO;
import com.calvatro.social.model.remote.product.MerchantProductFreightCalcResultDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Standard Java serialization writes every non-transient instance field, so each object reachable
 * from an instance, including the DTOs in its lists and the AddressDTO, must itself be
 * serializable at runtime or writeObject throws NotSerializableException.
 */
public class UserOrder implements Serializable {

	/**
	 * Because this number is fixed, adding or removing fields keeps older serialized forms
	 * readable, and fields missing from an older stream come back null. Changing the number makes
	 * old streams fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = -8430279078814640340L;

	/**
	 * This is the only instance field with an initializer, so a new order returns an empty map
	 * here rather than null. Being a HashMap, it accepts a null key and null values, and putting a
	 * second value under the same Integer key replaces the first.
	 */
	private HashMap<Integer, String> serialCodeMap = new HashMap<>();


	/**
	 * 	商品序列号
	 * 	 如：11111111,22222222
	 */
	public HashMap<Integer, String> getSerialCodeMap() {
		// Returns the live map, not a copy: getSerialCodeMap().put(1, code) changes this order
		// directly, and the entry then shows up in toString as serialCodeMap={1=...}.
		return serialCodeMap;
	}

	public void setSerialCodeMap(HashMap<Integer, String> serialCodeMap) {
		// Stores the argument as given. Passing null replaces the initial empty map, after which
		// the getter returns null. The parameter type is the concrete HashMap, so a plain Map
		// cannot be passed, but a subclass such as LinkedHashMap can.
		this.serialCodeMap = serialCodeMap;
	}



	/**
	 * Like every other amount here it is a BigDecimal, so compare values with compareTo rather
	 * than equals, because equals also compares scale: 5.0 and 5.00 give compareTo 0 but equals
	 * false.
	 */
	private BigDecimal orderPaidByUcard;
	public  BigDecimal getOrderPaidByUcard() {
		return orderPaidByUcard;
	}
	public void setOrderPaidByUcard(BigDecimal orderPaidByUcard) {
		this.orderPaidByUcard = orderPaidByUcard;
	}
	/**
	 * Stored as given. toString prints it in single quotes, so a null value appears as
	 * cpsUid='null'.
	 */
	private String cpsUid;
	public String getCpsUid() {
		return cpsUid;
	}

	public void setCpsUid(String cpsUid) {
		this.cpsUid = cpsUid;
	}

	/**
	 * A boxed Integer that starts null; comparing it against an int, as in getHistoryFlag() == 1,
	 * unboxes it and throws NullPointerException when it was never set.
	 */
	private Integer historyFlag;

	public Integer getHistoryFlag() {
		return historyFlag;
	}

	public void setHistoryFlag(Integer historyFlag) {
		this.historyFlag = historyFlag;
	}


	/**
	 * The discount amount and the rate below are two independent fields; nothing here derives one
	 * from the other, so code that changes one must set the other itself if they are meant to
	 * agree.
	 */
	private BigDecimal orderVipDiscount;
	private BigDecimal orderVipDiscountRate;

	public BigDecimal getOrderVipDiscount() {
		return orderVipDiscount;
	}

	public void setOrderVipDiscount(BigDecimal orderVipDiscount) {
		this.orderVipDiscount = orderVipDiscount;
	}

	public BigDecimal getOrderVipDiscountRate() {
		return orderVipDiscountRate;
	}

	public void setOrderVipDiscountRate(BigDecimal orderVipDiscountRate) {
		this.orderVipDiscountRate = orderVipDiscountRate;
	}

	/**
	 * 订单标识
	 */
	private String guid;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}


    /**
     * Despite the boolean-like name this is an Integer. Bean introspection of
     * getIsSplitByWarehouse still yields a property named isSplitByWarehouse, which is the name
     * mappers and serializers will use.
     */
    private Integer isSplitByWarehouse;

    public Integer getIsSplitByWarehouse() {
        return isSplitByWarehouse;
    }

    public void setIsSplitByWarehouse(Integer isSplitByWarehouse) {
        this.isSplitByWarehouse = isSplitByWarehouse;
    }

    private String wmsChannel;

	public String getWmsChannel() {
		return wmsChannel;
	}

	public void setWmsChannel(String wmsChannel) {
		this.wmsChannel = wmsChannel;
	}

	/**
	 * 预期送货时间描述
	 */
	private String estimatedTimeOfArrival;

	/**
	 * Holds a text description, separate from the Date-based expectReceiveDateStart and
	 * expectReceiveDateEnd; no conversion links them.
	 */
	public String getEstimatedTimeOfArrival() {
		return estimatedTimeOfArrival;
	}

	public void setEstimatedTimeOfArrival(String estimatedTimeOfArrival) {
		this.estimatedTimeOfArrival = estimatedTimeOfArrival;
	}

	/**
	 * A single String. If several ids are stored, the joining format is set by whoever calls the
	 * setter, since this class never splits or parses it.
	 */
	private String promotionIds;

	public String getPromotionIds() {
		return promotionIds;
	}

	public void setPromotionIds(String promotionIds) {
		this.promotionIds = promotionIds;
	}

	/**
	 * The address object is held alongside the separate country, province, city and region code
	 * fields; setting one does not update the others.
	 */
	private AddressDTO addressDTO;

	public AddressDTO getAddressDTO() {
		return addressDTO;
	}

	public void setAddressDTO(AddressDTO addressDTO) {
		this.addressDTO = addressDTO;
	}

	/**
	 * 预售
	 */
	private SoPresellDTO soPresellDTO;

	public SoPresellDTO getSoPresellDTO() {
		return soPresellDTO;
	}

	public void setSoPresellDTO(SoPresellDTO soPresellDTO) {
		this.soPresellDTO = soPresellDTO;
	}

	/**
	 * Boxed Integer with no codes defined in this class; null means unset and is distinct from 0.
	 */
	private Integer aftersalesFlag;

	public Integer getAftersalesFlag() {
		return aftersalesFlag;
	}

	public void setAftersalesFlag(Integer aftersalesFlag) {
		this.aftersalesFlag = aftersalesFlag;
	}

	/**
	 * 针对跨境而言
	 * 使用了跨境的促销返回的促销ruleId
	 */
	private Long usedRuleId;
	/**
	 * 针对跨境而言
	 * 下了哪些单,对应跨境有哪些促销赠送,即赠送ruleId
	 */
	private Long giveRuleId;

	/**
	 * usedRuleId, giveRuleId and the later ruleId are three independent fields; setting one never
	 * fills another.
	 */
	public Long getUsedRuleId() {
		return usedRuleId;
	}

	public void setUsedRuleId(Long usedRuleId) {
		this.usedRuleId = usedRuleId;
	}

	public Long getGiveRuleId() {
		return giveRuleId;
	}

	public void setGiveRuleId(Long giveRuleId) {
		this.giveRuleId = giveRuleId;
	}
	/**
	 * The distributor id and name here are separate from distributorShopId and distributorShopName
	 * further down, which are Strings rather than a Long.
	 */
	private Long distributorId;
	private String distributorName;

	public Long getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(Long distributorId) {
		this.distributorId = distributorId;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

    /**
     * Kept separately from orderUsedPoints; no conversion between points and money happens here,
     * so a caller that changes one must set the other if they should match.
     */
    private BigDecimal pointsUsedMoney;

	public BigDecimal getPointsUsedMoney() {
		return pointsUsedMoney;
	}

	public void setPointsUsedMoney(BigDecimal pointsUsedMoney) {
		this.pointsUsedMoney = pointsUsedMoney;
	}

	/**
	 * The capital D gives the field name Deadline, yet bean tools still see a property named
	 * deadline through getDeadline and setDeadline. toString labels it Deadline=.
	 */
	private Date Deadline;
    public Date getDeadline() {
        return Deadline;
    }

    public void setDeadline(Date deadline) {
        // No this. is needed because the parameter deadline differs in case from the field
        // Deadline, so the assignment targets the field.
        Deadline = deadline;
    }

	/**
	 * Independent of Deadline; neither date is checked against the other or against the current
	 * time.
	 */
	private Date freezeDeadline;
	public Date getFreezeDeadline() {
		return freezeDeadline;
	}

	public void setFreezeDeadline(Date freezeDeadline) {
		this.freezeDeadline = freezeDeadline;
	}

	/**主键ID*/
	private Long id;

	/**订单单号*/
	private String orderCode;

	/**父订单单号*/
	private String parentOrderCode;

	/**是否叶子订单	0：否 1：是*/
	private Integer isLeaf;

	/**订单类型	*/
	private Integer	orderType;

	/**商家id*/
	private Long merchantId;

	/**商家名称*/
	private String merchantName;

	/**商家等级*/
	private Integer merchantLevel;


	/**购买人所在仓库id*/
	private Long warehouseId;

	/**购买订单金额*/
	private BigDecimal orderAmount;

	/**商品订单金额*/
	private BigDecimal productAmount;

    /**税费*/
    private BigDecimal taxAmount;

	/**订单状态	0：不可用 1：待发货 2：已完成 3：已取消 13：待收货*/
	private Integer orderStatus;

	/**支付方式	1：在线支付 2：货到付款*/
	private Integer orderPaymentType;

	/**支付状态	0：待支付 1：支付成功 2:折扣订单 3:退款*/
	private Integer orderPaymentStatus;

	/**第三方支付记录 确认金额 退款需要标记*/
	private BigDecimal orderPaymentConfirmAmount;

	/**第三方支付记录 确认日期*/
	private Date orderPaymentConfirmDate;

	/**第三方支付记录 确认主体	0:经销商确认 1:商家确认*/
	private Integer orderPaymentConfirmType;

	/**人工单类型 1: C端核单 2：赠品*/
	private Integer manualType;

	/**运费*/
	private BigDecimal orderDeliveryFee;

	/**物流保价 0：不保价 1：保价*/
	private Integer orderDeliveryFeeInsuranceType;

	/**物流保价金额*/
	private BigDecimal orderDeliveryFeeInsuranceAmount;

	/**现金账户支付*/
	private BigDecimal orderPaidByAccount;

	/**优惠券*/
	private BigDecimal orderPaidByCoupon;

	/**电子卡代金券*/
	private BigDecimal orderPaidByCard;

	/**返利金支付*/
	private BigDecimal orderPaidByRebate;
	/**推荐码支付*/
	private BigDecimal orderPaidByReferralCode;
	/**门店支付*/
	private BigDecimal orderPaidByOffline;
	/**订单使用的推荐码列表信息*/
	private List<OrderReferralCode> orderReferralCodeList;

	/**积分抵用*/
	private BigDecimal orderUsedPoints;

	/**赠送积分*/
	private BigDecimal orderGivePoints;

	/**促销优惠*/
	private BigDecimal orderPromotionDiscount;

	/**运送费财务：非免运费时，与运费相等*/
	private BigDecimal orderDeliveryFeeAccounting;

	/**订单取消 原因ID*/
	private Integer orderCancelReasonId;

	/**订单取消时间*/
	private Date orderCancelDate;

	/**订单是否需要客服处理	0:否 1:是*/
	private Integer orderNeedCs;

	/**客服取消原因*/
	private String orderCsCancelReason;

	/**取消操作人类型*/
	private Integer orderCanceOperateType;

	/**取消操作人ID*/
	private String orderCanceOperateId;

	/**数据交换标志*/
	private Integer orderDataExchangeFlag;

	/**订单配送服务类型*/
	private String orderDeliveryServiceType;

	/**配送方式ID*/
	private String orderDeliveryMethodId;

	/**预期收货模式id*/
	private Integer expectReceiveType;

	/**预期收货时间*/
	private Date expectReceiveDateStart;

	/**
	 * Pairs with expectReceiveDateStart, but nothing checks that the end is not before the start.
	 */
	private Date expectReceiveDateEnd;

	/**预期收货时间*/
	private Integer expectReceiveTimeStart;

	/**
	 * An Integer window end paired with expectReceiveTimeStart. The unit and encoding are not
	 * defined in this class, and the start and end are not validated against each other.
	 */
	private Integer expectReceiveTimeEnd;

	/**订单备注（user）*/
	private String orderRemarkUser;

	/**订单备注（merchant_to_user）*/
	private String orderRemarkMerchant2user;

	/**订单备注（merchant）*/
	private String orderRemarkMerchant;

	/**订单来源 来源字典表(联动抓单服务)*/
	private Integer orderSource;

	/**订单渠道 1：OMS 5:商城*/
	private Integer orderChannel;

	/**订单业务类型 */
	private Integer orderBusinessType;

	/**订单促销 类型参考数据字典 1：团购 2：拼购 3：砍价4：代购*/
	private Integer orderPromotionType;

	/**订单代理类型*/
	private Integer orderSpreadType;

	/**订单物流对接时间*/
	private Date orderLogisticsTime;

	/**签收时间*/
	private Date orderReceiveDate;

	/**发票类型*/
	private Integer orderInvoiceType;

	/**订单需虚拟库存时的锁定状态*/
	private Integer virtualStockStatus;

	/**订单预估重量*/
	private BigDecimal orderWeight;

	/**订单是否包含易碎或液体*/
	private Integer isFragileOrLiquid;

	/**用户删除订单状态	0：否 1：是*/
	private Integer orderDeleteStatus;

	/**在线支付阈值，就是支付有效期*/
	private Integer paidOnlineThreshold;

	/**是否可用？*/
	private Integer isAvailable;

	/**是否已被删除*/
	private Integer isDeleted;

	/**乐观锁*/
	private Integer versionNo;

	/**可退货标志	0：不可退 1：可退货*/
	private Integer orderReturnFlag;

	/**订单变更状态 :参考 IOrderChangeConsts*/
	private Integer orderChangeStatus;

	/**第三方物流单编号 */
	private String deliverCode;

	/**system等无法指定的分配到FROM系统*/
	private String sysSource;

	/**外部订单编号*/
	private String outOrderCode;

	/**审核时间*/
	private Date orderAuditDate;

	/**订单最近一次变更时间*/
	private Date orderChangeDate;

	/**订单编辑前金额*/
	private BigDecimal orderBeforeAmount;

	/**编辑前运费*/
	private BigDecimal orderBeforeDeliveryFee;

	/**优惠券列表*/
	private List<OrderCoupon> orderCouponList;

	/**支付方式标示 0支付宝WAP 1支付宝APP 2微信APP 3微信WAP 6微信小程序 4货到付款5'*/
	private Integer orderPaymentFlag;

	/**二级支付方式-当主支付方式为货到付款时，二级支付方式有：现金，刷卡，微信，支付宝，POS机 多个用逗号分隔*/
	private String orderPaymentTwoType;

	/**商户类目*/
	private String merchantFullPath;


	/**流量单据（0 爆款 1 精准）*/
	private Integer flowType;
	/**消费税金额*/
	private BigDecimal exciseTaxAmount;
	/**增值税金额*/
	private BigDecimal incrementTaxAmount;
	/**海关关税金额*/
	private BigDecimal customsDutiesAmount;

	/**
	 * Boxed Long with no accessor logic; its getter and setter are separated by the sourceCode
	 * pair below, which has no effect.
	 */
	private Long modeId;


	/**
	 * Boxed Integer. The setter stores it unchanged, and nothing in this class reads it.
	 */
	private Integer syncFlag;

	/** 活动支付状态-- 0:可售卖 1:禁止售卖**/
	private Integer orderPromotionStatus;

	/**第三方订单编码**/
	private String sourceCode;


	/**发货状态 **/
	private Integer deliveryStatus;


	/**用户收货地址，国家code**/
	private Integer countryCode;

	/**用户收货地址，省code**/
	private Integer provinceCode;

	/**用户收货地址，市code**/
	private Integer cityCode;

	/**用户收货地址，区域code**/
	private Integer regionCode;

	/**运费模板类型 1:快递模板 2:同城配送**/
	private Integer templateType;

	/**距离**/
	private BigDecimal distance;

	/**
	 * Holds a List despite the singular name, and its getter and setter keep that same name, so
	 * any mapping layer binds it as merchantProductFreightCalcResultDTO.
	 */
	private List<MerchantProductFreightCalcResultDTO> merchantProductFreightCalcResultDTO;
	/**
	 * freightTemplateId and warehouseFreightTemplateId are separate; choosing between them is left
	 * to callers.
	 */
	private Long freightTemplateId;

	/**
	 * 仓库ID对应的运费模板
	 */
	private Long warehouseFreightTemplateId;


	/**是否评论**/
	private Integer commentStatus;

	/**
	 * 订单备注 - 公司备注
	 */
	private String orderRemarkCompany;

	/**
	 * 是否免邮
	 */
	private Integer orderFreeFlag;

	/**订单明细列表*/
	private List<OrderItem> orderItemList;

	/**子订单列表*/
	private List<UserOrder> childOrderList;

	/**
	 * 订单明细父子关系
	 */
	private List<OrderItemRelationInputDTO> orderItemRelationInputDTOList;

	/**
	 * 订单币种
	 */
	private String orderCurrency;

	/**
	 * 商户币种
	 */
	private String merchantCurrency;

	/**
	 * 商户金额
	 */
	private BigDecimal merchantAmount;

	/**
	 * 商户币种汇率
	 */
	private BigDecimal merchantCurrencyRate;

	/**
	 * 配送方、收货方都是在中国大陆
	 */
	private Boolean deliveryAndReceiveCountryIsChina;
	/**
	 * 分销商店铺ID
	 */
	private String distributorShopId;

	/**
	 * 分销商店铺名称
	 */
	private String distributorShopName;

	/**
	 *	配送公司Id
	 */
	private String deliveryCompanyId;

	/**
	 * 用户id
	 */
	private Long createUserId;

	/**
	 * 用户名
	 */
	private String createUserName;

	/**
	 * 	被抵扣易豆
	 */
	private BigDecimal orderUsedYidou;

	/**
	 *	被抵扣的易豆钱数
	 */
	private BigDecimal yidouUsedMoney;

	/**
	 * 品牌订单，供应商ID
	 */
	private Long supplierId;
	/**
	 * 获得易米数
	 */
	private Integer rebatePoints;
	/**
	 * 获得返利金额
	 */
	private BigDecimal rebateBrokerageAmount;
	/**
	 * 获得返利金的用户id
	 */
	private Long rebateUserId;
	/**
	 * 返佣规则id
	 */
	private Long ruleId;

	/**
	 * so发票
	 */
	private List<SoInvoiceInputDTO> soInvoiceInputDTOList;
	/**
	 * A single invoice object kept next to soInvoiceInputDTOList; the two are not linked, so
	 * setting one neither adds to nor clears the other.
	 */
	private SoInvoiceInputDTO soInvoiceInputDTO;

	/**
	 * 店员ID
	 */
	private Long storeId;

	/**
	 * 店员名称
	 */
	private String storeName;

	/**
	 * 下单手机号
	 */
	private String createOrderPhone;

	/**
	 * 下单时间
	 */
	private Date createTime;

	/**
	 * 退货接口-退货渠道
	 */
	private String channelCode;

	/**
	 * so返利
	 */
	private List<SoRebateInputDTO> soRebateInputDTOList;

    /**
     * 接单时间
     */
    private Long acceptTime;

    /**
     * 拣货时间
     */
    private Long pickingTime;

    /**
     * 配送时间
     */
    private Long distributionTime;

    /**
     * 取消时间
     */
    private Long cancelTime;

	/**
	 * Returns the boxed value; a never-set order yields null, not 0.
	 */
	public Integer getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(Integer commentStatus) {
		this.commentStatus = commentStatus;
	}

	/**
	 * Plain getter; modeId is a Long, so null and 0 are distinct states.
	 */
	public Long getModeId() {
		return modeId;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	/**
	 * Declared after the sourceCode accessors; member order has no effect on behaviour.
	 */
	public void setModeId(Long modeId) {
		this.modeId = modeId;
	}

	public Integer getSyncFlag() {
		return syncFlag;
	}


	/**
	 * Stores the value unchanged; no other field reacts to it.
	 */
	public void setSyncFlag(Integer syncFlag) {
		this.syncFlag = syncFlag;
	}

	/**
	 * The excise, increment and customs amounts are stored separately from taxAmount and are never
	 * summed here: with excise 2.00, increment 3.00 and customs 0.00, taxAmount stays whatever was
	 * last set, not 5.00.
	 */
	public BigDecimal getExciseTaxAmount() {
		return exciseTaxAmount;
	}


	public void setExciseTaxAmount(BigDecimal exciseTaxAmount) {
		this.exciseTaxAmount = exciseTaxAmount;
	}


	public BigDecimal getIncrementTaxAmount() {
		return incrementTaxAmount;
	}


	public void setIncrementTaxAmount(BigDecimal incrementTaxAmount) {
		this.incrementTaxAmount = incrementTaxAmount;
	}


	/**
	 * Returns the stored customs amount, possibly null; BigDecimal.add(null) throws
	 * NullPointerException, so callers that sum tax parts must handle null first.
	 */
	public BigDecimal getCustomsDutiesAmount() {
		return customsDutiesAmount;
	}


	public void setCustomsDutiesAmount(BigDecimal customsDutiesAmount) {
		this.customsDutiesAmount = customsDutiesAmount;
	}

	/**
	 * A wrapper Boolean with a get-prefixed getter, so it has three states;
	 * Boolean.TRUE.equals(getDeliveryAndReceiveCountryIsChina()) treats null as false, whereas an
	 * unboxing if-test throws on null.
	 */
	public Boolean getDeliveryAndReceiveCountryIsChina() {
		return deliveryAndReceiveCountryIsChina;
	}

	public void setDeliveryAndReceiveCountryIsChina(Boolean deliveryAndReceiveCountryIsChina) {
		this.deliveryAndReceiveCountryIsChina = deliveryAndReceiveCountryIsChina;
	}

	public String getDistributorShopId() {
		return distributorShopId;
	}

	public void setDistributorShopId(String distributorShopId) {
		this.distributorShopId = distributorShopId;
	}

	public String getDistributorShopName() {
		return distributorShopName;
	}

	public void setDistributorShopName(String distributorShopName) {
		this.distributorShopName = distributorShopName;
	}

	/**
	 * Boxed Integer. Null is possible and is distinct from any code listed on the field.
	 */
	public Integer getFlowType() {
		return flowType;
	}


	public void setFlowType(Integer flowType) {
		this.flowType = flowType;
	}


	public Integer getOrderPaymentFlag() {
		return orderPaymentFlag;
	}


	public void setOrderPaymentFlag(Integer orderPaymentFlag) {
		this.orderPaymentFlag = orderPaymentFlag;
	}


	/**
	 * Returns the raw comma-separated String; callers must split it, for example on ",", since
	 * this class keeps no list form.
	 */
	public String getOrderPaymentTwoType() {
		return orderPaymentTwoType;
	}


	public void setOrderPaymentTwoType(String orderPaymentTwoType) {
		this.orderPaymentTwoType = orderPaymentTwoType;
	}


	/**
	 * The pre-edit amount is not captured automatically when setOrderAmount runs. To record an
	 * edit from 100.00 to 80.00, call setOrderBeforeAmount(100.00) before overwriting orderAmount,
	 * or the old value is lost.
	 */
	public BigDecimal getOrderBeforeAmount() {
		return orderBeforeAmount;
	}


	public void setOrderBeforeAmount(BigDecimal orderBeforeAmount) {
		this.orderBeforeAmount = orderBeforeAmount;
	}


	/**
	 * Same rule as orderBeforeAmount: copy the current delivery fee here before
	 * setOrderDeliveryFee replaces it.
	 */
	public BigDecimal getOrderBeforeDeliveryFee() {
		return orderBeforeDeliveryFee;
	}


	public void setOrderBeforeDeliveryFee(BigDecimal orderBeforeDeliveryFee) {
		this.orderBeforeDeliveryFee = orderBeforeDeliveryFee;
	}


	/**
	 * No setter in this class refreshes this date, so changing other fields leaves it as last set.
	 */
	public Date getOrderChangeDate() {
		return orderChangeDate;
	}


	/**
	 * java.util.Date is mutable and the reference is stored directly, so later changes to the
	 * caller's Date object also change this order's value.
	 */
	public void setOrderChangeDate(Date orderChangeDate) {
		this.orderChangeDate = orderChangeDate;
	}


	public String getSysSource() {
		return sysSource;
	}


	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}


	public String getOutOrderCode() {
		return outOrderCode;
	}



	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public Date getOrderAuditDate() {
		return orderAuditDate;
	}

	public void setOrderAuditDate(Date orderAuditDate) {
		this.orderAuditDate = orderAuditDate;
	}

	public Integer getExpectReceiveType() {
		return expectReceiveType;
	}

	public void setExpectReceiveType(Integer expectReceiveType) {
		this.expectReceiveType = expectReceiveType;
	}

	public String getDeliverCode() {
		return deliverCode;
	}


	public void setDeliverCode(String deliverCode) {
		this.deliverCode = deliverCode;
	}


	public Integer getOrderChangeStatus() {
		return orderChangeStatus;
	}


	public void setOrderChangeStatus(Integer orderChangeStatus) {
		this.orderChangeStatus = orderChangeStatus;
	}


	/**
	 * Boxed Long id, so an unset id is null rather than 0.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * orderCode and parentOrderCode are plain Strings; adding an order to a parent's
	 * childOrderList does not set the child's parentOrderCode, so callers must keep the two in
	 * step.
	 */
	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}

	/**
	 * Boxed Integer: getIsLeaf() == 1 throws NullPointerException when unset, while
	 * Integer.valueOf(1).equals(getIsLeaf()) returns false.
	 */
	public Integer getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(Integer isLeaf) {
		this.isLeaf = isLeaf;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Long warehouseId) {
		this.warehouseId = warehouseId;
	}

	/**
	 * orderAmount and productAmount are independent; nothing here computes one from items, fees or
	 * discounts.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getProductAmount() {
		return productAmount;
	}

	public void setProductAmount(BigDecimal productAmount) {
		this.productAmount = productAmount;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * Compare status codes with equals rather than ==. == on Integer compares references and only
	 * happens to match for values in the small cached range -128 to 127.
	 */
	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getOrderPaymentType() {
		return orderPaymentType;
	}

	public void setOrderPaymentType(Integer orderPaymentType) {
		this.orderPaymentType = orderPaymentType;
	}

	public Integer getOrderPaymentStatus() {
		return orderPaymentStatus;
	}

	public void setOrderPaymentStatus(Integer orderPaymentStatus) {
		this.orderPaymentStatus = orderPaymentStatus;
	}

	/**
	 * Stored as given; nothing checks it against orderAmount.
	 */
	public BigDecimal getOrderPaymentConfirmAmount() {
		return orderPaymentConfirmAmount;
	}

	public void setOrderPaymentConfirmAmount(BigDecimal orderPaymentConfirmAmount) {
		this.orderPaymentConfirmAmount = orderPaymentConfirmAmount;
	}

	public Date getOrderPaymentConfirmDate() {
		return orderPaymentConfirmDate;
	}

	public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
		this.orderPaymentConfirmDate = orderPaymentConfirmDate;
	}

	public Integer getOrderPaymentConfirmType() {
		return orderPaymentConfirmType;
	}

	public void setOrderPaymentConfirmType(Integer orderPaymentConfirmType) {
		this.orderPaymentConfirmType = orderPaymentConfirmType;
	}

	public Integer getManualType() {
		return manualType;
	}

	public void setManualType(Integer manualType) {
		this.manualType = manualType;
	}

	/**
	 * Nothing enforces the relation between this fee and orderDeliveryFeeAccounting; each setter
	 * writes only its own field.
	 */
	public BigDecimal getOrderDeliveryFee() {
		return orderDeliveryFee;
	}

	public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
		this.orderDeliveryFee = orderDeliveryFee;
	}

	public Integer getOrderDeliveryFeeInsuranceType() {
		return orderDeliveryFeeInsuranceType;
	}

	public void setOrderDeliveryFeeInsuranceType(Integer orderDeliveryFeeInsuranceType) {
		this.orderDeliveryFeeInsuranceType = orderDeliveryFeeInsuranceType;
	}

	/**
	 * The insured amount is independent of orderDeliveryFeeInsuranceType; a 0 type does not clear
	 * this value.
	 */
	public BigDecimal getOrderDeliveryFeeInsuranceAmount() {
		return orderDeliveryFeeInsuranceAmount;
	}

	public void setOrderDeliveryFeeInsuranceAmount(BigDecimal orderDeliveryFeeInsuranceAmount) {
		this.orderDeliveryFeeInsuranceAmount = orderDeliveryFeeInsuranceAmount;
	}

	/**
	 * Each orderPaidBy field records one payment source on its own, and nothing sums them against
	 * orderAmount. Treat null as a separate state from BigDecimal.ZERO when adding them.
	 */
	public BigDecimal getOrderPaidByAccount() {
		return orderPaidByAccount;
	}

	public void setOrderPaidByAccount(BigDecimal orderPaidByAccount) {
		this.orderPaidByAccount = orderPaidByAccount;
	}

	/**
	 * Holds the coupon amount as a total; orderCouponList holds the coupons themselves, and the
	 * two are not reconciled here.
	 */
	public BigDecimal getOrderPaidByCoupon() {
		return orderPaidByCoupon;
	}

	public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
		this.orderPaidByCoupon = orderPaidByCoupon;
	}

	public BigDecimal getOrderPaidByCard() {
		return orderPaidByCard;
	}

	public void setOrderPaidByCard(BigDecimal orderPaidByCard) {
		this.orderPaidByCard = orderPaidByCard;
	}

	public BigDecimal getOrderPaidByRebate() {
		return orderPaidByRebate;
	}

	public void setOrderPaidByRebate(BigDecimal orderPaidByRebate) {
		this.orderPaidByRebate = orderPaidByRebate;
	}

	/**
	 * Points are held as BigDecimal here, while rebatePoints further down is an Integer;
	 * converting between them is up to callers.
	 */
	public BigDecimal getOrderUsedPoints() {
		return orderUsedPoints;
	}

	public void setOrderUsedPoints(BigDecimal orderUsedPoints) {
		this.orderUsedPoints = orderUsedPoints;
	}

	public BigDecimal getOrderPromotionDiscount() {
		return orderPromotionDiscount;
	}

	public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
		this.orderPromotionDiscount = orderPromotionDiscount;
	}

	/**
	 * Stored unchanged; nothing here derives it from orderAmount.
	 */
	public BigDecimal getOrderGivePoints() {
		return orderGivePoints;
	}

	public void setOrderGivePoints(BigDecimal orderGivePoints) {
		this.orderGivePoints = orderGivePoints;
	}

	public BigDecimal getOrderDeliveryFeeAccounting() {
		return orderDeliveryFeeAccounting;
	}

	public void setOrderDeliveryFeeAccounting(BigDecimal orderDeliveryFeeAccounting) {
		this.orderDeliveryFeeAccounting = orderDeliveryFeeAccounting;
	}

	/**
	 * The cancel reason, date, operator type and operator id are separate fields; none is set as a
	 * side effect of another, or of orderStatus.
	 */
	public Integer getOrderCancelReasonId() {
		return orderCancelReasonId;
	}

	public void setOrderCancelReasonId(Integer orderCancelReasonId) {
		this.orderCancelReasonId = orderCancelReasonId;
	}

	public Date getOrderCancelDate() {
		return orderCancelDate;
	}

	public void setOrderCancelDate(Date orderCancelDate) {
		this.orderCancelDate = orderCancelDate;
	}

	public Integer getOrderNeedCs() {
		return orderNeedCs;
	}

	public void setOrderNeedCs(Integer orderNeedCs) {
		this.orderNeedCs = orderNeedCs;
	}

	public String getOrderCsCancelReason() {
		return orderCsCancelReason;
	}

	public void setOrderCsCancelReason(String orderCsCancelReason) {
		this.orderCsCancelReason = orderCsCancelReason;
	}

	/**
	 * The accessor names keep the Cance spelling, so bean mapping by property name must use
	 * orderCanceOperateType and orderCanceOperateId.
	 */
	public Integer getOrderCanceOperateType() {
		return orderCanceOperateType;
	}

	public void setOrderCanceOperateType(Integer orderCanceOperateType) {
		this.orderCanceOperateType = orderCanceOperateType;
	}

	public String getOrderCanceOperateId() {
		return orderCanceOperateId;
	}

	public void setOrderCanceOperateId(String orderCanceOperateId) {
		this.orderCanceOperateId = orderCanceOperateId;
	}

	public Integer getOrderDataExchangeFlag() {
		return orderDataExchangeFlag;
	}

	public void setOrderDataExchangeFlag(Integer orderDataExchangeFlag) {
		this.orderDataExchangeFlag = orderDataExchangeFlag;
	}

	public String getOrderDeliveryServiceType() {
		return orderDeliveryServiceType;
	}

	public void setOrderDeliveryServiceType(String orderDeliveryServiceType) {
		this.orderDeliveryServiceType = orderDeliveryServiceType;
	}

	public String getOrderDeliveryMethodId() {
		return orderDeliveryMethodId;
	}

	public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
		this.orderDeliveryMethodId = orderDeliveryMethodId;
	}


	/**
	 * Returns the stored Date reference itself, so mutating the result changes this order.
	 */
	public Date getExpectReceiveDateStart() {
		return expectReceiveDateStart;
	}

	public void setExpectReceiveDateStart(Date expectReceiveDateStart) {
		this.expectReceiveDateStart = expectReceiveDateStart;
	}

	public Date getExpectReceiveDateEnd() {
		return expectReceiveDateEnd;
	}

	public void setExpectReceiveDateEnd(Date expectReceiveDateEnd) {
		this.expectReceiveDateEnd = expectReceiveDateEnd;
	}

	/**
	 * Integer start of the receive window, paired with expectReceiveTimeEnd; no unit is fixed
	 * here.
	 */
	public Integer getExpectReceiveTimeStart() {
		return expectReceiveTimeStart;
	}

	public void setExpectReceiveTimeStart(Integer expectReceiveTimeStart) {
		this.expectReceiveTimeStart = expectReceiveTimeStart;
	}

	public Integer getExpectReceiveTimeEnd() {
		return expectReceiveTimeEnd;
	}

	public void setExpectReceiveTimeEnd(Integer expectReceiveTimeEnd) {
		this.expectReceiveTimeEnd = expectReceiveTimeEnd;
	}

	/**
	 * Three separate remark Strings; none is copied into or appended to another.
	 */
	public String getOrderRemarkUser() {
		return orderRemarkUser;
	}

	public void setOrderRemarkUser(String orderRemarkUser) {
		this.orderRemarkUser = orderRemarkUser;
	}

	public String getOrderRemarkMerchant2user() {
		return orderRemarkMerchant2user;
	}

	public void setOrderRemarkMerchant2user(String orderRemarkMerchant2user) {
		this.orderRemarkMerchant2user = orderRemarkMerchant2user;
	}

	public String getOrderRemarkMerchant() {
		return orderRemarkMerchant;
	}

	public void setOrderRemarkMerchant(String orderRemarkMerchant) {
		this.orderRemarkMerchant = orderRemarkMerchant;
	}


	/**
	 * Boxed Integer; the meaning of each value comes from outside this class.
	 */
	public Integer getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(Integer orderSource) {
		this.orderSource = orderSource;
	}

	public Integer getOrderChannel() {
		return orderChannel;
	}

	public void setOrderChannel(Integer orderChannel) {
		this.orderChannel = orderChannel;
	}

	public Integer getOrderBusinessType() {
		return orderBusinessType;
	}

	public void setOrderBusinessType(Integer orderBusinessType) {
		this.orderBusinessType = orderBusinessType;
	}

	public Integer getOrderPromotionType() {
		return orderPromotionType;
	}

	public void setOrderPromotionType(Integer orderPromotionType) {
		this.orderPromotionType = orderPromotionType;
	}

	public Integer getOrderSpreadType() {
		return orderSpreadType;
	}

	public void setOrderSpreadType(Integer orderSpreadType) {
		this.orderSpreadType = orderSpreadType;
	}

	public Date getOrderLogisticsTime() {
		return orderLogisticsTime;
	}

	public void setOrderLogisticsTime(Date orderLogisticsTime) {
		this.orderLogisticsTime = orderLogisticsTime;
	}

	public Date getOrderReceiveDate() {
		return orderReceiveDate;
	}

	public void setOrderReceiveDate(Date orderReceiveDate) {
		this.orderReceiveDate = orderReceiveDate;
	}

	public Integer getOrderInvoiceType() {
		return orderInvoiceType;
	}

	public void setOrderInvoiceType(Integer orderInvoiceType) {
		this.orderInvoiceType = orderInvoiceType;
	}

	public Integer getVirtualStockStatus() {
		return virtualStockStatus;
	}

	public void setVirtualStockStatus(Integer virtualStockStatus) {
		this.virtualStockStatus = virtualStockStatus;
	}

	/**
	 * A BigDecimal with no unit defined in this class, and not derived from the item list.
	 */
	public BigDecimal getOrderWeight() {
		return orderWeight;
	}

	public void setOrderWeight(BigDecimal orderWeight) {
		this.orderWeight = orderWeight;
	}

	public Integer getIsFragileOrLiquid() {
		return isFragileOrLiquid;
	}

	public void setIsFragileOrLiquid(Integer isFragileOrLiquid) {
		this.isFragileOrLiquid = isFragileOrLiquid;
	}

	public Integer getOrderDeleteStatus() {
		return orderDeleteStatus;
	}

	public void setOrderDeleteStatus(Integer orderDeleteStatus) {
		this.orderDeleteStatus = orderDeleteStatus;
	}

	/**
	 * Integer threshold with no unit defined here; nothing in this class applies it to any date.
	 */
	public Integer getPaidOnlineThreshold() {
		return paidOnlineThreshold;
	}

	public void setPaidOnlineThreshold(Integer paidOnlineThreshold) {
		this.paidOnlineThreshold = paidOnlineThreshold;
	}

	/**
	 * isAvailable, isDeleted and orderDeleteStatus are three independent Integer flags; setting
	 * one does not change the others.
	 */
	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * Stored as given and never incremented by this class, so whatever layer performs the version
	 * check must set it.
	 */
	public Integer getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	public Integer getOrderReturnFlag() {
		return orderReturnFlag;
	}

	public void setOrderReturnFlag(Integer orderReturnFlag) {
		this.orderReturnFlag = orderReturnFlag;
	}

	/**
	 * Returns the live list, so adding items through it changes this order. A never-set list is
	 * null, not empty.
	 */
	public List<OrderItem> getOrderItemList() {
		return orderItemList;
	}

	public void setOrderItemList(List<OrderItem> orderItemList) {
		this.orderItemList = orderItemList;
	}

	/**
	 * Children are UserOrder instances of their own, forming a tree. toString prints each child in
	 * full through the list's toString, so the tree must not contain cycles or printing recurses
	 * until StackOverflowError.
	 */
	public List<UserOrder> getChildOrderList() {
		return childOrderList;
	}

	public void setChildOrderList(List<UserOrder> childOrderList) {
		this.childOrderList = childOrderList;
	}

	/**
	 * Live list reference; null when unset.
	 */
	public List<OrderCoupon> getOrderCouponList() {
		return orderCouponList;
	}

	public void setOrderCouponList(List<OrderCoupon> orderCouponList) {
		this.orderCouponList = orderCouponList;
	}

	public String getMerchantFullPath() {
		return merchantFullPath;
	}

	public void setMerchantFullPath(String merchantFullPath) {
		this.merchantFullPath = merchantFullPath;
	}

	public Integer getOrderPromotionStatus() {
		return orderPromotionStatus;
	}

	public void setOrderPromotionStatus(Integer orderPromotionStatus) {
		this.orderPromotionStatus = orderPromotionStatus;
	}


	public Integer getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(Integer deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	/**
	 * The country, province, city and region codes are separate Integers and are not filled from
	 * addressDTO.
	 */
	public Integer getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(Integer countryCode) {
		this.countryCode = countryCode;
	}

	public Integer getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(Integer provinceCode) {
		this.provinceCode = provinceCode;
	}


	public Integer getCityCode() {
		return cityCode;
	}

	public void setCityCode(Integer cityCode) {
		this.cityCode = cityCode;
	}


	public Integer getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}


	/**
	 * The getter keeps the singular name of the field even though it returns a List.
	 */
	public List<MerchantProductFreightCalcResultDTO> getMerchantProductFreightCalcResultDTO() {
		return merchantProductFreightCalcResultDTO;
	}

	public void setMerchantProductFreightCalcResultDTO(List<MerchantProductFreightCalcResultDTO> merchantProductFreightCalcResultDTO) {
		this.merchantProductFreightCalcResultDTO = merchantProductFreightCalcResultDTO;
	}

	public Long getFreightTemplateId() {
		return freightTemplateId;
	}

	public void setFreightTemplateId(Long freightTemplateId) {
		this.freightTemplateId = freightTemplateId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public Integer getMerchantLevel() {
		return merchantLevel;
	}

	public void setMerchantLevel(Integer merchantLevel) {
		this.merchantLevel = merchantLevel;
	}

	public String getOrderRemarkCompany() {
		return orderRemarkCompany;
	}

	public void setOrderRemarkCompany(String orderRemarkCompany) {
		this.orderRemarkCompany = orderRemarkCompany;
	}

	public Integer getOrderFreeFlag() {
		return orderFreeFlag;
	}

	public void setOrderFreeFlag(Integer orderFreeFlag) {
		this.orderFreeFlag = orderFreeFlag;
	}

	/**
	 * Boxed Integer, stored as given, with no cross-check against distance.
	 */
	public Integer getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Integer templateType) {
		this.templateType = templateType;
	}

	/**
	 * A BigDecimal distance with no unit defined here.
	 */
	public BigDecimal getDistance() {
		return distance;
	}

	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}


	public List<OrderItemRelationInputDTO> getOrderItemRelationInputDTOList() {
		return orderItemRelationInputDTOList;
	}

	public void setOrderItemRelationInputDTOList(List<OrderItemRelationInputDTO> orderItemRelationInputDTOList) {
		this.orderItemRelationInputDTOList = orderItemRelationInputDTOList;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Long getWarehouseFreightTemplateId() {
		return warehouseFreightTemplateId;
	}

	public void setWarehouseFreightTemplateId(Long warehouseFreightTemplateId) {
		this.warehouseFreightTemplateId = warehouseFreightTemplateId;
	}

	public SoInvoiceInputDTO getSoInvoiceInputDTO() {
		return soInvoiceInputDTO;
	}

	public void setSoInvoiceInputDTO(SoInvoiceInputDTO soInvoiceInputDTO) {
		this.soInvoiceInputDTO = soInvoiceInputDTO;
	}

	/**
	 * Refers to a field declared further down; Java allows this because a field's scope is the
	 * whole class body.
	 */
	public Long getOrderActivityId() {
		return orderActivityId;
	}

	public void setOrderActivityId(Long orderActivityId) {
		this.orderActivityId = orderActivityId;
	}

	public Integer getOrderActivityType() {
		return orderActivityType;
	}

	public void setOrderActivityType(Integer orderActivityType) {
		this.orderActivityType = orderActivityType;
	}

    /**
     * Declared after its accessors and still printed by toString.
     */
    private Long orderActivityId;
    private Integer orderActivityType;

	/**
	 * The currency codes, rate and merchantAmount are independent fields. merchantAmount is not
	 * computed from orderAmount and merchantCurrencyRate here, so callers must set it.
	 */
	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public String getMerchantCurrency() {
		return merchantCurrency;
	}

	public void setMerchantCurrency(String merchantCurrency) {
		this.merchantCurrency = merchantCurrency;
	}

	public BigDecimal getMerchantCurrencyRate() {
		return merchantCurrencyRate;
	}

	public void setMerchantCurrencyRate(BigDecimal merchantCurrencyRate) {
		this.merchantCurrencyRate = merchantCurrencyRate;
	}

	public BigDecimal getMerchantAmount() {
		return merchantAmount;
	}

	public void setMerchantAmount(BigDecimal merchantAmount) {
		this.merchantAmount = merchantAmount;
	}

	public String getDeliveryCompanyId() {
		return deliveryCompanyId;
	}

	public void setDeliveryCompanyId(String deliveryCompanyId) {
		this.deliveryCompanyId = deliveryCompanyId;
	}


	/**
	 * The referral-code amount and orderReferralCodeList are not reconciled; each setter changes
	 * only its own field.
	 */
	public BigDecimal getOrderPaidByReferralCode() {
		return orderPaidByReferralCode;
	}

	public void setOrderPaidByReferralCode(BigDecimal orderPaidByReferralCode) {
		this.orderPaidByReferralCode = orderPaidByReferralCode;
	}

	public List<OrderReferralCode> getOrderReferralCodeList() {
		return orderReferralCodeList;
	}

	public void setOrderReferralCodeList(List<OrderReferralCode> orderReferralCodeList) {
		this.orderReferralCodeList = orderReferralCodeList;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * Rebate amount, rebate user, rule id and rebatePoints are stored independently; none is
	 * derived from order amounts here.
	 */
	public BigDecimal getRebateBrokerageAmount() {
		return rebateBrokerageAmount;
	}

	public void setRebateBrokerageAmount(BigDecimal rebateBrokerageAmount) {
		this.rebateBrokerageAmount = rebateBrokerageAmount;
	}

	public Long getRebateUserId() {
		return rebateUserId;
	}

	public void setRebateUserId(Long rebateUserId) {
		this.rebateUserId = rebateUserId;
	}

	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public Integer getRebatePoints() {
		return rebatePoints;
	}

	public void setRebatePoints(Integer rebatePoints) {
		this.rebatePoints = rebatePoints;
	}

	/**
	 * The Yidou count and its money value are kept as two BigDecimals with no conversion between
	 * them in this class.
	 */
	public BigDecimal getOrderUsedYidou() {
		return orderUsedYidou;
	}

	public void setOrderUsedYidou(BigDecimal orderUsedYidou) {
		this.orderUsedYidou = orderUsedYidou;
	}

	public BigDecimal getYidouUsedMoney() {
		return yidouUsedMoney;
	}

	public void setYidouUsedMoney(BigDecimal yidouUsedMoney) {
		this.yidouUsedMoney = yidouUsedMoney;
	}

	/**
	 * Live list; it is independent of the single soInvoiceInputDTO field.
	 */
	public List<SoInvoiceInputDTO> getSoInvoiceInputDTOList() {
		return soInvoiceInputDTOList;
	}

	public void setSoInvoiceInputDTOList(List<SoInvoiceInputDTO> soInvoiceInputDTOList) {
		this.soInvoiceInputDTOList = soInvoiceInputDTOList;
	}

	/**
	 * storeId and storeName are separate; setting the id does not look up or clear the name.
	 */
	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public BigDecimal getOrderPaidByOffline() {
		return orderPaidByOffline;
	}

	public void setOrderPaidByOffline(BigDecimal orderPaidByOffline) {
		this.orderPaidByOffline = orderPaidByOffline;
	}

	/**
	 * Stored as given and printed in toString quoted like other Strings.
	 */
	public String getCreateOrderPhone() {
		return createOrderPhone;
	}

	public void setCreateOrderPhone(String createOrderPhone) {
		this.createOrderPhone = createOrderPhone;
	}

	/**
	 * createTime is a Date, while acceptTime, pickingTime, distributionTime and cancelTime are
	 * Longs; no conversion happens between them here.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * Live list reference; null when unset.
	 */
	public List<SoRebateInputDTO> getSoRebateInputDTOList() {
		return soRebateInputDTOList;
	}

	public void setSoRebateInputDTOList(List<SoRebateInputDTO> soRebateInputDTOList) {
		this.soRebateInputDTOList = soRebateInputDTOList;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

    /**
     * The time fields from here down are boxed Longs, so an unset value is null, not 0; their unit
     * is not fixed by this class.
     */
    public Long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(Long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public Long getPickingTime() {
        return pickingTime;
    }

    public void setPickingTime(Long pickingTime) {
        this.pickingTime = pickingTime;
    }

    public Long getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(Long distributionTime) {
        this.distributionTime = distributionTime;
    }

    /**
     * cancelTime is a Long and is independent of the Date-valued orderCancelDate.
     */
    public Long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * Builds a single-line dump. String fields are wrapped in single quotes, so a null String
     * prints as 'null', while other nulls print as null. For example, orderCode SO1 with isLeaf
     * unset gives orderCode='SO1' followed later by isLeaf=null.
     */
    @Override
	public String toString() {
		// Fields are printed in the order of this chain, not the order they are declared, and a
		// newly added field is missing from the output until it is added here. Lists and the map
		// print through their own toString, so child orders and items appear in full.
		return "UserOrder{" +
				"id=" + id +
				", orderCode='" + orderCode + '\'' +
				", parentOrderCode='" + parentOrderCode + '\'' +
				", isLeaf=" + isLeaf +
				", orderType=" + orderType +
				", merchantId=" + merchantId +
				", merchantName='" + merchantName + '\'' +
				", merchantLevel=" + merchantLevel +
				", warehouseId=" + warehouseId +
				", orderAmount=" + orderAmount +
				", productAmount=" + productAmount +
				", taxAmount=" + taxAmount +
				", orderStatus=" + orderStatus +
				", orderPaymentType=" + orderPaymentType +
				", orderPaymentStatus=" + orderPaymentStatus +
				", orderPaymentConfirmAmount=" + orderPaymentConfirmAmount +
				", orderPaymentConfirmDate=" + orderPaymentConfirmDate +
				", orderPaymentConfirmType=" + orderPaymentConfirmType +
				", orderDeliveryFee=" + orderDeliveryFee +
				", orderDeliveryFeeInsuranceType=" + orderDeliveryFeeInsuranceType +
				", orderDeliveryFeeInsuranceAmount=" + orderDeliveryFeeInsuranceAmount +
				", orderPaidByAccount=" + orderPaidByAccount +
				", orderPaidByCoupon=" + orderPaidByCoupon +
				", orderPaidByCard=" + orderPaidByCard +
				", orderPaidByRebate=" + orderPaidByRebate +
				", orderPaidByReferralCode=" + orderPaidByReferralCode +
				", orderPaidByOffline=" + orderPaidByOffline +
				", orderReferralCodeList=" + orderReferralCodeList +
				", orderUsedPoints=" + orderUsedPoints +
				", orderGivePoints=" + orderGivePoints +
				", pointsUsedMoney=" + pointsUsedMoney +
				", usedRuleId=" + usedRuleId +
				", giveRuleId=" + giveRuleId +
				", Deadline=" + Deadline +
				", freezeDeadline=" + freezeDeadline +
				", orderPromotionDiscount=" + orderPromotionDiscount +
				", orderDeliveryFeeAccounting=" + orderDeliveryFeeAccounting +
				", orderCancelReasonId=" + orderCancelReasonId +
				", orderCancelDate=" + orderCancelDate +
				", orderNeedCs=" + orderNeedCs +
				", orderCsCancelReason='" + orderCsCancelReason + '\'' +
				", orderCanceOperateType=" + orderCanceOperateType +
				", orderCanceOperateId='" + orderCanceOperateId + '\'' +
				", orderDataExchangeFlag=" + orderDataExchangeFlag +
				", orderDeliveryServiceType='" + orderDeliveryServiceType + '\'' +
				", orderDeliveryMethodId='" + orderDeliveryMethodId + '\'' +
				", expectReceiveType=" + expectReceiveType +
				", expectReceiveDateStart=" + expectReceiveDateStart +
				", expectReceiveDateEnd=" + expectReceiveDateEnd +
				", expectReceiveTimeStart=" + expectReceiveTimeStart +
				", expectReceiveTimeEnd=" + expectReceiveTimeEnd +
				", orderRemarkUser='" + orderRemarkUser + '\'' +
				", orderRemarkMerchant2user='" + orderRemarkMerchant2user + '\'' +
				", orderRemarkMerchant='" + orderRemarkMerchant + '\'' +
				", manualType=" + manualType +
				", orderSource=" + orderSource +
				", orderChannel=" + orderChannel +
				", orderBusinessType=" + orderBusinessType +
				", orderPromotionType=" + orderPromotionType +
				", orderSpreadType=" + orderSpreadType +
				", orderLogisticsTime=" + orderLogisticsTime +
				", orderReceiveDate=" + orderReceiveDate +
				", orderInvoiceType=" + orderInvoiceType +
				", virtualStockStatus=" + virtualStockStatus +
				", orderWeight=" + orderWeight +
				", isFragileOrLiquid=" + isFragileOrLiquid +
				", orderDeleteStatus=" + orderDeleteStatus +
				", paidOnlineThreshold=" + paidOnlineThreshold +
				", isAvailable=" + isAvailable +
				", isDeleted=" + isDeleted +
				", versionNo=" + versionNo +
				", orderReturnFlag=" + orderReturnFlag +
				", orderChangeStatus=" + orderChangeStatus +
				", deliverCode='" + deliverCode + '\'' +
				", sysSource='" + sysSource + '\'' +
				", outOrderCode='" + outOrderCode + '\'' +
				", orderAuditDate=" + orderAuditDate +
				", orderChangeDate=" + orderChangeDate +
				", orderBeforeAmount=" + orderBeforeAmount +
				", orderBeforeDeliveryFee=" + orderBeforeDeliveryFee +
				", orderCouponList=" + orderCouponList +
				", orderPaymentFlag=" + orderPaymentFlag +
				", orderPaymentTwoType='" + orderPaymentTwoType + '\'' +
				", merchantFullPath='" + merchantFullPath + '\'' +
				", flowType=" + flowType +
				", exciseTaxAmount=" + exciseTaxAmount +
				", incrementTaxAmount=" + incrementTaxAmount +
				", customsDutiesAmount=" + customsDutiesAmount +
				", modeId=" + modeId +
				", syncFlag=" + syncFlag +
				", orderPromotionStatus=" + orderPromotionStatus +
				", sourceCode='" + sourceCode + '\'' +
				", deliveryStatus=" + deliveryStatus +
				", countryCode=" + countryCode +
				", provinceCode=" + provinceCode +
				", cityCode=" + cityCode +
				", regionCode=" + regionCode +
				", templateType=" + templateType +
				", distance=" + distance +
				", merchantProductFreightCalcResultDTO=" + merchantProductFreightCalcResultDTO +
				", freightTemplateId=" + freightTemplateId +
				", warehouseFreightTemplateId=" + warehouseFreightTemplateId +
				", commentStatus=" + commentStatus +
				", distributorId=" + distributorId +
				", distributorName='" + distributorName + '\'' +
				", aftersalesFlag=" + aftersalesFlag +
				", orderRemarkCompany='" + orderRemarkCompany + '\'' +
				", orderFreeFlag=" + orderFreeFlag +
				", soPresellDTO=" + soPresellDTO +
				", addressDTO=" + addressDTO +
				", promotionIds='" + promotionIds + '\'' +
				", estimatedTimeOfArrival='" + estimatedTimeOfArrival + '\'' +
				", wmsChannel='" + wmsChannel + '\'' +
				", isSplitByWarehouse=" + isSplitByWarehouse +
				", orderItemRelationInputDTOList=" + orderItemRelationInputDTOList +
				", guid='" + guid + '\'' +
				", orderVipDiscount=" + orderVipDiscount +
				", orderVipDiscountRate=" + orderVipDiscountRate +
				", orderActivityId=" + orderActivityId +
				", orderActivityType=" + orderActivityType +
				", historyFlag=" + historyFlag +
				", cpsUid='" + cpsUid + '\'' +
				", soInvoiceInputDTO=" + soInvoiceInputDTO +
				", orderPaidByUcard=" + orderPaidByUcard +
				", serialCodeMap=" + serialCodeMap +
				", orderCurrency='" + orderCurrency + '\'' +
				", merchantCurrency='" + merchantCurrency + '\'' +
				", merchantCurrencyRate=" + merchantCurrencyRate +
				", merchantAmount=" + merchantAmount +
				", deliveryAndReceiveCountryIsChina=" + deliveryAndReceiveCountryIsChina +
				", distributorShopId='" + distributorShopId + '\'' +
				", distributorShopName='" + distributorShopName + '\'' +
				", deliveryCompanyId='" + deliveryCompanyId + '\'' +
				", createUserId=" + createUserId +
				", createUserName='" + createUserName + '\'' +
				", orderUsedYidou=" + orderUsedYidou +
				", yidouUsedMoney=" + yidouUsedMoney +
				", supplierId=" + supplierId +
				", rebatePoints=" + rebatePoints +
				", rebateBrokerageAmount=" + rebateBrokerageAmount +
				", rebateUserId=" + rebateUserId +
				", ruleId=" + ruleId +
				", soInvoiceInputDTOList=" + soInvoiceInputDTOList +
				", storeId=" + storeId +
				", storeName='" + storeName + '\'' +
				", createOrderPhone='" + createOrderPhone + '\'' +
				", createTime=" + createTime +
				", channelCode='" + channelCode + '\'' +
				", soRebateInputDTOList=" + soRebateInputDTOList +
				", acceptTime=" + acceptTime +
				", pickingTime=" + pickingTime +
				", distributionTime=" + distributionTime +
				", cancelTime=" + cancelTime +
				", parentMerchantId=" + parentMerchantId +
				", parentMerchantName='" + parentMerchantName + '\'' +
				", orderItemList=" + orderItemList +
				", childOrderList=" + childOrderList +
				'}';
	}


	/**
	 * Accessors for two fields declared below them, still valid since field scope covers the whole
	 * class.
	 */
	public Long getParentMerchantId() {
		return parentMerchantId;
	}

	public void setParentMerchantId(Long parentMerchantId) {
		this.parentMerchantId = parentMerchantId;
	}

	/**
	 * Returns the stored String; null when unset, and printed in quotes by toString.
	 */
	public String getParentMerchantName() {
		return parentMerchantName;
	}

	public void setParentMerchantName(String parentMerchantName) {
		this.parentMerchantName = parentMerchantName;
	}

	/**
	 * 父商家id
	 */
	private Long parentMerchantId;

	/**
	 * 父商家名
	 */
	private String parentMerchantName;
}
