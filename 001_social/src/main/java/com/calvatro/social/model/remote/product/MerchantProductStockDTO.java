/*
 * Carries merchant product stock data and, by inheriting Pagination, can also serve as a paged
 * query. Single ids and id lists, stock counts, a real-stock range, sort flags and availability
 * flags sit side by side as plain nullable fields. Every accessor reads or writes one field
 * directly, with no checks or copying. A list or warehouseDTO passed to a setter is therefore the
 * same object the getter later returns. toString prints only this class's own fields and leaves
 * out warehouseDTO.
 */
package com.calvatro.social.model.remote.product;

import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.util.List;

public class MerchantProductStockDTO extends Pagination implements Serializable {

    /**
     * Fixed serialization id: while it stays unchanged, data written by one build can be read by
     * another even after compatible field additions. Changing it makes older serialized data fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 2402185260698471185L;

    /**
     * Single-value identifiers, each with a matching list field below; nothing in this class keeps
     * the single value and its list consistent with each other.
     */
    private Long merchantProductId;

    private Long warehouseId;

    private Long productId;

    /**
     * Stock counts are Long while realStockNumStart and realStockNumEnd are Integer, so comparing
     * them needs an explicit widening such as longValue(); Long.equals on an Integer is false even
     * when the numbers match.
     */
    private Long realStockNum;

    private Long realFrozenStockNum;

    private Long onSalesStockNum;

    private Long merchantId;

    private Long companyId;

    /**
     * Id lists are kept by reference and may be null or empty; this class does not tell those two
     * apart or drop duplicate ids.
     */
    private List<Long> merchantProductIdList;

    private List<Long> warehouseIdList;

    private List<Long> merchantIdList;

    private List<Long> productIdList;

    /**
     * Integer flags are nullable, so null is distinct from every number, and unboxing an unset one
     * into an int throws NullPointerException.
     */
    private Integer isAvailable;

    private Integer isDeleted;

    private Long virtualWarehouseGroupId;

    private List<Long> virtualWarehouseGroupIds;

    private Integer groupType;

    /**
     * Only stored and printed here; nothing in this class turns paging on or off from it.
     */
    private Integer isPageQuery;

    /**
     * 商品关联号
     */
    private String relationNo;

    /**
     * 实际库存:开始
     */
    private Integer realStockNumStart;

    /**
     * 实际库存:结束
     */
    private Integer realStockNumEnd;

    // 实际库存排序 1升序 2降序
    private Integer orderByRealStockNum;

    /**
     * Stored independently of orderByRealStockNum; this class sets no precedence when both sort
     * flags are present.
     */
    private Integer orderByRealFrozenStockNum;

    /**
     * 	商家库存可用状态（-1都不为，0都为，1实际库存不为时间段内无其它占用可用库存，2实际库存为0可用库存不为0）
     */
    public Integer stockNumCanUseStatus;

    /**
     * Public like stockNumCanUseStatus, so code can write it directly as well as through
     * setIsAvailable2; both paths change the same field.
     */
    public Integer isAvailable2;

    /**
     * 仓库信息
     */
    private MerchantProductWarehouseDTO warehouseDTO;


    public Integer getIsAvailable2() {
        return isAvailable2;
    }

    public void setIsAvailable2(Integer isAvailable2) {
        this.isAvailable2 = isAvailable2;
    }

    public Integer getStockNumCanUseStatus() {
        return stockNumCanUseStatus;
    }

    public void setStockNumCanUseStatus(Integer stockNumCanUseStatus) {
        this.stockNumCanUseStatus = stockNumCanUseStatus;
    }

    /**
     * Returns the stored flag as it is; nothing limits it to the 1 or 2 listed on the field.
     */
    public Integer getOrderByRealStockNum() {
        return orderByRealStockNum;
    }

    public void setOrderByRealStockNum(Integer orderByRealStockNum) {
        this.orderByRealStockNum = orderByRealStockNum;
    }

    public Integer getOrderByRealFrozenStockNum() {
        return orderByRealFrozenStockNum;
    }

    public void setOrderByRealFrozenStockNum(Integer orderByRealFrozenStockNum) {
        this.orderByRealFrozenStockNum = orderByRealFrozenStockNum;
    }

    public Long getOnSalesStockNum() {
        return onSalesStockNum;
    }

    public void setOnSalesStockNum(Long onSalesStockNum) {
        this.onSalesStockNum = onSalesStockNum;
    }

    public Integer getRealStockNumStart() {
        return realStockNumStart;
    }

    /**
     * Nothing checks that the start is at most the end; a start of 10 with an end of 5 is stored
     * unchanged.
     */
    public void setRealStockNumStart(Integer realStockNumStart) {
        this.realStockNumStart = realStockNumStart;
    }

    public Integer getRealStockNumEnd() {
        return realStockNumEnd;
    }

    public void setRealStockNumEnd(Integer realStockNumEnd) {
        this.realStockNumEnd = realStockNumEnd;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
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

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public List<Long> getMerchantProductIdList() {
        return merchantProductIdList;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * through this DTO.
     */
    public void setMerchantProductIdList(List<Long> merchantProductIdList) {
        this.merchantProductIdList = merchantProductIdList;
    }

    public List<Long> getVirtualWarehouseGroupIds() {
        return virtualWarehouseGroupIds;
    }

    public void setVirtualWarehouseGroupIds(List<Long> virtualWarehouseGroupIds) {
        this.virtualWarehouseGroupIds = virtualWarehouseGroupIds;
    }

    public List<Long> getWarehouseIdList() {
        return warehouseIdList;
    }

    public void setWarehouseIdList(List<Long> warehouseIdList) {
        this.warehouseIdList = warehouseIdList;
    }

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    public List<Long> getProductIdList() {
        return productIdList;
    }

    public void setProductIdList(List<Long> productIdList) {
        this.productIdList = productIdList;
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

    public Long getVirtualWarehouseGroupId() {
        return virtualWarehouseGroupId;
    }

    public void setVirtualWarehouseGroupId(Long virtualWarehouseGroupId) {
        this.virtualWarehouseGroupId = virtualWarehouseGroupId;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getIsPageQuery() {
        return isPageQuery;
    }

    public void setIsPageQuery(Integer isPageQuery) {
        this.isPageQuery = isPageQuery;
    }

    public String getRelationNo() {
        return relationNo;
    }

    public void setRelationNo(String relationNo) {
        this.relationNo = relationNo;
    }

    public MerchantProductWarehouseDTO getWarehouseDTO() {
        return warehouseDTO;
    }

    /**
     * Keeps the given object by reference; it is not part of toString, so logging this DTO does
     * not show it.
     */
    public void setWarehouseDTO(MerchantProductWarehouseDTO warehouseDTO) {
        this.warehouseDTO = warehouseDTO;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null. relationNo
        // alone is wrapped in single quotes, and a null relationNo gives relationNo='null'. Lists
        // print through their own toString, for example [1, 2].
        return "MerchantProductStockDTO{" +
                "merchantProductId=" + merchantProductId +
                ", warehouseId=" + warehouseId +
                ", productId=" + productId +
                ", realStockNum=" + realStockNum +
                ", realFrozenStockNum=" + realFrozenStockNum +
                ", onSalesStockNum=" + onSalesStockNum +
                ", merchantId=" + merchantId +
                ", companyId=" + companyId +
                ", merchantProductIdList=" + merchantProductIdList +
                ", warehouseIdList=" + warehouseIdList +
                ", merchantIdList=" + merchantIdList +
                ", productIdList=" + productIdList +
                ", isAvailable=" + isAvailable +
                ", isDeleted=" + isDeleted +
                ", virtualWarehouseGroupId=" + virtualWarehouseGroupId +
                ", virtualWarehouseGroupIds=" + virtualWarehouseGroupIds +
                ", groupType=" + groupType +
                ", isPageQuery=" + isPageQuery +
                ", relationNo='" + relationNo + '\'' +
                ", realStockNumStart=" + realStockNumStart +
                ", realStockNumEnd=" + realStockNumEnd +
                ", orderByRealStockNum=" + orderByRealStockNum +
                ", orderByRealFrozenStockNum=" + orderByRealFrozenStockNum +
                ", stockNumCanUseStatus=" + stockNumCanUseStatus +
                ", isAvailable2=" + isAvailable2 +
                '}';
    }
}
