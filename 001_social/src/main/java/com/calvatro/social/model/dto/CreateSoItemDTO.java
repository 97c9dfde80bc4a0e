/*
 * Extends SoItemDTO with amount, point, flag and linkage fields plus a nested list of
 * SoPromotionItemDTO and one SoShareAmountDTO; it has no logic, and each getter returns exactly
 * what its setter stored.
 */
package com.calvatro.social.model.dto;

import java.math.BigDecimal;
import java.util.List;

public class CreateSoItemDTO  extends  SoItemDTO{


    /**
     * Point and money amounts use BigDecimal so decimal values keep exact scale; each stays null
     * until set, so callers that add them must check for null first.
     */
    private BigDecimal pmNeedPoints;

    private BigDecimal pmNeedPointsTotal;

    private BigDecimal pmPaidByCard;

    private BigDecimal amountShareDeliveryFeeAccounting;

    private BigDecimal amountShareReferralCode;

    private BigDecimal productVolume;

    /**
     * Id fields are Long wrappers, so an unset id reads null rather than 0.
     */
    private Long mainActivityId;

    /**
     * isDeleted and versionNo are Integer wrappers; null means not set, which differs from an
     * explicit 0.
     */
    private Integer isDeleted;

    private Integer versionNo;

    /**
     * Delivery fee as BigDecimal; nothing here ties it to amountShareDeliveryFeeAccounting or
     * keeps the two consistent.
     */
    private BigDecimal deliveryFee;

    /**
     * Sits with the other BigDecimal share amounts and follows the same null-until-set rule.
     */
    private BigDecimal amountShareVip;
    /**
     * Free-text warehouse type; no allowed values are checked here.
     */
    private String warehouseType;
    private Long cartItemId;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter, and null is accepted.
     */
    private List<SoPromotionItemDTO> promotionInputDTOList;
    /**
     * Holds a single nested share object; like the list it is kept by reference and is null until
     * set.
     */
    private SoShareAmountDTO soShareAmountDTO;


    public List<SoPromotionItemDTO> getPromotionInputDTOList() {
        return promotionInputDTOList;
    }

    public void setPromotionInputDTOList(List<SoPromotionItemDTO> promotionInputDTOList) {
        this.promotionInputDTOList = promotionInputDTOList;
    }

    public SoShareAmountDTO getSoShareAmountDTO() {
        return soShareAmountDTO;
    }

    public void setSoShareAmountDTO(SoShareAmountDTO soShareAmountDTO) {
        this.soShareAmountDTO = soShareAmountDTO;
    }

    public BigDecimal getPmNeedPoints() {
        return pmNeedPoints;
    }

    public void setPmNeedPoints(BigDecimal pmNeedPoints) {
        this.pmNeedPoints = pmNeedPoints;
    }

    public BigDecimal getPmNeedPointsTotal() {
        return pmNeedPointsTotal;
    }

    public void setPmNeedPointsTotal(BigDecimal pmNeedPointsTotal) {
        this.pmNeedPointsTotal = pmNeedPointsTotal;
    }

    public BigDecimal getPmPaidByCard() {
        return pmPaidByCard;
    }

    public void setPmPaidByCard(BigDecimal pmPaidByCard) {
        this.pmPaidByCard = pmPaidByCard;
    }

    public BigDecimal getAmountShareDeliveryFeeAccounting() {
        return amountShareDeliveryFeeAccounting;
    }

    public void setAmountShareDeliveryFeeAccounting(BigDecimal amountShareDeliveryFeeAccounting) {
        this.amountShareDeliveryFeeAccounting = amountShareDeliveryFeeAccounting;
    }

    public BigDecimal getAmountShareReferralCode() {
        return amountShareReferralCode;
    }

    public void setAmountShareReferralCode(BigDecimal amountShareReferralCode) {
        this.amountShareReferralCode = amountShareReferralCode;
    }

    public BigDecimal getProductVolume() {
        return productVolume;
    }

    public void setProductVolume(BigDecimal productVolume) {
        this.productVolume = productVolume;
    }

    public Long getMainActivityId() {
        return mainActivityId;
    }

    public void setMainActivityId(Long mainActivityId) {
        this.mainActivityId = mainActivityId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public BigDecimal getAmountShareVip() {
        return amountShareVip;
    }

    public void setAmountShareVip(BigDecimal amountShareVip) {
        this.amountShareVip = amountShareVip;
    }

    public String getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(String warehouseType) {
        this.warehouseType = warehouseType;
    }

    public Long getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(Long cartItemId) {
        this.cartItemId = cartItemId;
    }
}
