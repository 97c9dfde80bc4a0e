/*
 * Carries the filters, sort flags and stock figures of a merchant stock query as a plain mutable
 * bean, and extends Pagination so paging data travels with the same object. Each field has a
 * getter and a setter that store or return it directly, with no validation, defaulting or copying,
 * so any filter left unset stays null. Single ids sit beside their list forms for merchant
 * product, warehouse, merchant, product and virtual warehouse group, and nothing here keeps a
 * single id and its list in step. toString renders the fields for logging, except the nested
 * warehouse DTO.
 */
package com.calvatro.social.model.vo.global.remote;

import com.calvatro.page.Pagination;

import java.io.Serializable;
import java.util.List;

/**
 * description 商家库存查询条件
 * ClassName：MerchantProductStockDTO
 */
public class MerchantProductStockDTO extends Pagination implements Serializable {
    /**
     * Fixed serialization id: serialized copies stay readable across compatible changes to the
     * class, and changing this value makes forms written with the current value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2402185260698471185L;
    /**
     * 商家商品id
     */
    private Long merchantProductId;

    /**
     * 库存可用
     */
    private Long realStockNum;
    /**
     * 已锁库存
     */
    private Long realFrozenStockNum;
    /**
     *仓库id
     */
    private Long warehouseId;
    /**
     * 渠道商品可用库存
     */
    private Long onSalesStockNum;

    /**
     * shopId
     */
    private Long merchantId;

    private Long companyId;

    private Long productId;

    /**
     * List form of merchantProductId; the getter hands back the same list object the setter
     * received, so changes the caller makes after setting are seen here too.
     */
    private List<Long> merchantProductIdList;

    /**
     * List forms of warehouseId, merchantId and productId; none is initialised, so each is null
     * until set, and an empty list stays empty rather than becoming null.
     */
    private List<Long> warehouseIdList;
    private List<Long> merchantIdList;
    private List<Long> productIdList;

    /**
     * 是否启用
     */
    private Integer isAvailable;
    /**
     * 删除标识
     */
    private Integer isDeleted;
    /**
     * 虚拟仓
    */
    private Long virtualWarehouseGroupId;

    /**
     * List form of virtualWarehouseGroupId, stored and returned by reference like the other lists.
     */
    private List<Long> virtualWarehouseGroupIds;
    /**
     * 配置类型：0-显性备货 1-无限充足 2-隐性备货 3-illegal types
     */
    private Integer groupType;

    /**
     * 查询是否分页查询  0否1是
     */
    private Integer isPageQuery;
    /**
     * Free-form reference string; it is the only String field, and the only value toString wraps
     * in single quotes.
     */
    private String relationNo;
    /**
     * Start and end values paired by name with realStockNum; both are Integer while realStockNum
     * is Long, so a value above Integer.MAX_VALUE (2147483647) cannot be held here and assigning a
     * long needs a narrowing cast.
     */
    private Integer realStockNumStart;
    private Integer realStockNumEnd;
    /**
     * 查询用的字段:查询根据库存逆序排序：为1时降序
     */
    private Integer orderByRealStockNum;
    /**
     * 查询用的字段:查询根据已锁库存逆序排序：为1时降序
     */
    private Integer orderByRealFrozenStockNum;
    /**
     * 商家库存状态  0无货 1有货
     */
    public Integer stockNumCanUseStatus;
    /**
     * 商家商品是否上下架：0否 1是
     */
    public Integer isAvailable2;

    /**
     * Nested warehouse DTO held by reference; toString does not print it, so it never shows in log
     * output built from this object.
     */
    private MerchantProductWarehouseDTO warehouseDTO;

    /**
     * isAvailable2 is declared public, so code can read or assign it directly as well as through
     * these accessors; both routes touch the same field.
     */
    public Integer getIsAvailable2() {
        return isAvailable2;
    }

    public void setIsAvailable2(Integer isAvailable2) {
        this.isAvailable2 = isAvailable2;
    }

    /**
     * stockNumCanUseStatus is likewise public; being an Integer, null means no status was given,
     * which is distinct from 0 or 1.
     */
    public Integer getStockNumCanUseStatus() {
        return stockNumCanUseStatus;
    }

    public void setStockNumCanUseStatus(Integer stockNumCanUseStatus) {
        this.stockNumCanUseStatus = stockNumCanUseStatus;
    }

    /**
     * Stored as given with no check, so any Integer can be passed; only the meaning of 1 is
     * documented on the field.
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

    public void setRealStockNumStart(Integer realStockNumStart) {
        this.realStockNumStart = realStockNumStart;
    }

    public Integer getRealStockNumEnd() {
        return realStockNumEnd;
    }

    public void setRealStockNumEnd(Integer realStockNumEnd) {
        this.realStockNumEnd = realStockNumEnd;
    }

    /**
     * merchantId and companyId are independent filters; setting one touches neither the other nor
     * merchantIdList.
     */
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

    /**
     * List accessors neither copy nor wrap: a null stays null, and an empty list stays empty.
     */
    public List<Long> getMerchantProductIdList() {
        return merchantProductIdList;
    }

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

    /**
     * Setting isPageQuery only assigns this field; it leaves everything inherited from Pagination
     * unchanged.
     */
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

    public void setWarehouseDTO(MerchantProductWarehouseDTO warehouseDTO) {
        this.warehouseDTO = warehouseDTO;
    }

    /**
     * Built by string concatenation, so null fields print as the text null and lists print through
     * their own toString; the field order here differs from the declaration order.
     */
    @Override
    public String toString() {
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
