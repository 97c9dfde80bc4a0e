/*
 * Serializable order-creation request that can nest. An order has items, a share-amount record,
 * store and user identity and a source tag, and it may hold child orders of the same type, each
 * with its own items and amounts. All members are plain accessors, and list setters keep the
 * caller's lists.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class CreateSoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Recursive list of child orders, so the structure can be a tree of any depth and code that
     * walks it must recurse or iterate over every level.
     */
    private List<CreateSoDTO> childOrderList;
    private List<CreateSoItemDTO> orderItemList;
    private SoShareAmountDTO soShareAmountDTO;
    private Long storeId;
    private String storeName;
    /**
     * sysSource is a free string tag with no fixed set of values here.
     */
    private String sysSource;
    private Long userId;
    private String userName;

    public List<CreateSoDTO> getChildOrderList() {
        return childOrderList;
    }

    public void setChildOrderList(List<CreateSoDTO> childOrderList) {
        this.childOrderList = childOrderList;
    }

    public List<CreateSoItemDTO> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<CreateSoItemDTO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public SoShareAmountDTO getSoShareAmountDTO() {
        return soShareAmountDTO;
    }

    public void setSoShareAmountDTO(SoShareAmountDTO soShareAmountDTO) {
        this.soShareAmountDTO = soShareAmountDTO;
    }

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * These accessors belong to the sysSource field declared with the store fields above, even
     * though they appear after the user accessors.
     */
    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
