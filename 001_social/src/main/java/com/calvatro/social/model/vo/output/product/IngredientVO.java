/*
 * Serializable record tying an ingredient id to a group id, two mp ids (endMpId and refMpId) and a
 * floatPrice amount; every field is null until set.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class IngredientVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * As a BigDecimal it keeps exact decimal digits, so 1.25 stays 1.25 instead of becoming the
     * nearest binary double; null means no amount was set.
     */
    private BigDecimal floatPrice;
    private Long groupId;
    private Long endMpId;
    private Long ingredientId;
    private Long refMpId;

    public BigDecimal getFloatPrice() {
        return floatPrice;
    }

    public void setFloatPrice(BigDecimal floatPrice) {
        this.floatPrice = floatPrice;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getEndMpId() {
        return endMpId;
    }

    public void setEndMpId(Long endMpId) {
        this.endMpId = endMpId;
    }

    public Long getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(Long ingredientId) {
        this.ingredientId = ingredientId;
    }

    public Long getRefMpId() {
        return refMpId;
    }

    public void setRefMpId(Long refMpId) {
        this.refMpId = refMpId;
    }
}
