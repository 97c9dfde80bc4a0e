/*
 * Serializable product entry holding a price, an mpId and a list of child entries of the same
 * type, so entries can nest to any depth. The child list starts empty, so getChilds returns a
 * non-null list until setChilds replaces it.
 */
package com.calvatro.social.model.remote.promotion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动商品对象
 */
public class ProductInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 价格
     **/
    private BigDecimal price;
    /**
     * SKUID
     **/
    private Long mpId;

    /**
     * 购物车的明细组合
     */
    private List<ProductInfoDTO> childs = new ArrayList<ProductInfoDTO>();

    public List<ProductInfoDTO> getChilds() {
        return childs;
    }

    public void setChilds(List<ProductInfoDTO> childs) {
        this.childs = childs;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
