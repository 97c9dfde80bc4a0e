/*
 * Ties a user id to a consultation header id and one item id, with an availability flag, as plain
 * serializable data over the SnsBasePO fields.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class MechantProdConsultAnswerUserPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * MechantProdConsultItemsPO has a field of the same name holding a header id, so rows of the
     * two types can be matched on it.
     */
    private Long merchantProductConsultHeaderId;
    /**
     * Id of one MechantProdConsultItemsPO row; nothing here checks that this item belongs to the
     * header id above, or that either id is set.
     */
    private Long merchantProductConsultItemsId;
    private Integer isAvailable;
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantProductConsultHeaderId() {
        return merchantProductConsultHeaderId;
    }

    public void setMerchantProductConsultHeaderId(Long merchantProductConsultHeaderId) {
        this.merchantProductConsultHeaderId = merchantProductConsultHeaderId;
    }

    public Long getMerchantProductConsultItemsId() {
        return merchantProductConsultItemsId;
    }

    public void setMerchantProductConsultItemsId(Long merchantProductConsultItemsId) {
        this.merchantProductConsultItemsId = merchantProductConsultItemsId;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
