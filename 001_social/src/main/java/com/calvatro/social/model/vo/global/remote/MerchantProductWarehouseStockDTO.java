/*
 * Holds one merchant product's stock at one warehouse as a mutable bean, with a getter and setter
 * per field and no logic of its own. Real, frozen and available stock sit beside lockStock and
 * unlockStock amounts, order context such as relationNo, type and sn, and a group of request
 * fields (requestId through terminalId). Two flags carry defaults callers rely on: checkBeforeOp
 * starts true and activityOrder starts false, while checkIsTotalAllStock stays null until set.
 * toString prints every instance field for logging.
 */
package com.calvatro.social.model.vo.global.remote;

import com.calvatro.page.Pagination;

import java.io.Serializable;

/**
* 商家商品仓库级库存
*/
public class MerchantProductWarehouseStockDTO extends Pagination implements Serializable{
	/**
	 * Fixed serialization id; changing it breaks deserialization of forms written with the current
	 * value.
	 */
	private static final long serialVersionUID = 330236291312093941L;

	private Long id;
	
	private Long merchantProductId;
	
	private Long productId;
	
	private Long merchantId;
	
	private Long warehouseId;

	/**可用库存：实际库存减去锁定库存为可用库存*/
	private Long availableStockNum;

	/**实际库存数量*/
	private Long realStockNum;
	
	/**锁定库存*/
	private Long realFrozenStockNum;
	
	/**
	 * Priority value stored as given; no ordering by it happens inside this class.
	 */
	private Integer pmWarehousePriority;
	/**是否启用 1启用0 禁用 默认为1*/
	private Integer isAvailable;
	/**是否删除 1删除0未删除*/
	private Integer isDeleted;

	private Long companyId;

	private String relationNo;

	private Integer type;

	/**
	 * lockStock and unlockStock are separate nullable amounts; setting one changes neither the
	 * other nor any stock total.
	 */
	private Long lockStock;

	private Long unlockStock;

	/**商品编码*/
	private String productCode;

	/**商家商品编码*/
	private String merchantProductCode;

	/*活动订单的甄别字段*/
	private boolean activityOrder;

	/**订单流程状态：*/
	private Integer expectedAvaliableState;


	/**备注*/
	private String remark;

	/**串号*/
	private String sn;

	/**国补唯一请求id*/
	private String requestId;

	/**国补调用来源：中台 */
	private String sourceSystem;

	/**国补-增减库存订单类型：0.非第三方订单 1.第三方订单 */
	private Integer isThirdCode;

	/**国补：操作时间:yyyy-MM-dd HH:mm:ss*/
	private String operateTime;

	/**国补：商店Id，（中台定义）：xxx门店*/
	private String terminalId;

	/**会做前置操作 默认true*/
	private boolean checkBeforeOp = true;

	/**是否需要创建子料号独立销售预占（不传默认为可用库存大于预占数量才预占）*/
	private Boolean checkIsTotalAllStock;

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	/**
	 * availableStockNum is not derived from realStockNum and realFrozenStockNum here; with real 10
	 * and frozen 3 the documented value is 7, but the field holds only what the setter was last
	 * given.
	 */
	public Long getAvailableStockNum() {
		return availableStockNum;
	}

	public void setAvailableStockNum(Long availableStockNum) {
		this.availableStockNum = availableStockNum;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMerchantProductId() {
		return merchantProductId;
	}

	public void setMerchantProductId(Long merchantProductId) {
		this.merchantProductId = merchantProductId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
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

	public Long getRealStockNum() {
		return realStockNum;
	}

	public void setRealStockNum(Long realStockNum) {
		this.realStockNum = realStockNum;
	}

	public Long getRealFrozenStockNum() {
		return realFrozenStockNum;
	}

	public void setRealFrozenStockNum(Long realFrozenStockNum) {
		this.realFrozenStockNum = realFrozenStockNum;
	}

	public Integer getPmWarehousePriority() {
		return pmWarehousePriority;
	}

	public void setPmWarehousePriority(Integer pmWarehousePriority) {
		this.pmWarehousePriority = pmWarehousePriority;
	}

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

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public Long getLockStock() {
		return lockStock;
	}

	public void setLockStock(Long lockStock) {
		this.lockStock = lockStock;
	}

	public Long getUnlockStock() {
		return unlockStock;
	}

	public void setUnlockStock(Long unlockStock) {
		this.unlockStock = unlockStock;
	}

	public String getRelationNo() {
		return relationNo;
	}

	public void setRelationNo(String relationNo) {
		this.relationNo = relationNo;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getMerchantProductCode() {
		return merchantProductCode;
	}

	public void setMerchantProductCode(String merchantProductCode) {
		this.merchantProductCode = merchantProductCode;
	}

	/**
	 * activityOrder is a primitive boolean, so it reads false until set and can never be null;
	 * toString labels it isActivityOrder.
	 */
	public boolean isActivityOrder() {
		return activityOrder;
	}

	public void setActivityOrder(boolean activityOrder) {
		this.activityOrder = activityOrder;
	}

	public Integer getExpectedAvaliableState() {
		return expectedAvaliableState;
	}

	public void setExpectedAvaliableState(Integer expectedAvaliableState) {
		this.expectedAvaliableState = expectedAvaliableState;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	/**
	 * requestId, sourceSystem, isThirdCode, operateTime and terminalId form one group of request
	 * fields; each is set independently, and none is validated here.
	 */
	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	/**
	 * isThirdCode is an Integer, so null can arrive alongside the documented 0 and 1.
	 */
	public Integer getIsThirdCode() {
		return isThirdCode;
	}

	public void setIsThirdCode(Integer isThirdCode) {
		this.isThirdCode = isThirdCode;
	}

	/**
	 * operateTime is a String, not a date type; nothing here parses it or checks it against the
	 * documented yyyy-MM-dd HH:mm:ss pattern.
	 */
	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

	/**
	 * checkBeforeOp defaults to true through its field initialiser, so a fresh instance asks for
	 * the preliminary step unless a caller sets false.
	 */
	public boolean isCheckBeforeOp() {
		return checkBeforeOp;
	}

	public void setCheckBeforeOp(boolean checkBeforeOp) {
		this.checkBeforeOp = checkBeforeOp;
	}

	/**
	 * Boxed Boolean, so three states reach the receiver: null when never set, true, and false; the
	 * field note gives the behaviour for null.
	 */
	public Boolean getCheckIsTotalAllStock() {
		return checkIsTotalAllStock;
	}

	public void setCheckIsTotalAllStock(Boolean checkIsTotalAllStock) {
		this.checkIsTotalAllStock = checkIsTotalAllStock;
	}

	/**
	 * String fields print in single quotes and boxed nulls print as null; the lock amounts come
	 * first, ahead of id.
	 */
	@Override
	public String toString() {
		return "MerchantProductWarehouseStockDTO{" +
				"lockStock=" + lockStock +
				", unlockStock=" + unlockStock +
				", id=" + id +
				", merchantProductId=" + merchantProductId +
				", productId=" + productId +
				", merchantId=" + merchantId +
				", warehouseId=" + warehouseId +
				", availableStockNum=" + availableStockNum +
				", realStockNum=" + realStockNum +
				", realFrozenStockNum=" + realFrozenStockNum +
				", pmWarehousePriority=" + pmWarehousePriority +
				", isAvailable=" + isAvailable +
				", isDeleted=" + isDeleted +
				", companyId=" + companyId +
				", relationNo='" + relationNo + '\'' +
				", type=" + type +
				", productCode='" + productCode + '\'' +
				", merchantProductCode='" + merchantProductCode + '\'' +
				", isActivityOrder=" + activityOrder +
				", expectedAvaliableState=" + expectedAvaliableState +
				", remark='" + remark + '\'' +
				", sn='" + sn + '\'' +
				", requestId='" + requestId + '\'' +
				", sourceSystem='" + sourceSystem + '\'' +
				", isThirdCode=" + isThirdCode +
				", operateTime='" + operateTime + '\'' +
				", terminalId='" + terminalId + '\'' +
				", checkBeforeOp=" + checkBeforeOp +
				", checkIsTotalAllStock=" + checkIsTotalAllStock +
				'}';
	}

}
