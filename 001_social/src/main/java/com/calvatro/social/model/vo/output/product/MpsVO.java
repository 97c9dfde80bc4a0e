/*
 * Serializable row for one mp in one store: the two ids, a code, a price, a Chinese name, a
 * picture URL and a stock count.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.math.BigDecimal;

public class MpsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long storeId;
    private Long mpId;
    private String code;
    /**
     * No currency or scale is fixed here, so both 9.9 and 9.90 are accepted, and equals treats
     * them as unequal while compareTo does not.
     */
    private BigDecimal price;
    private String chineseName;
    private String pictureUrl;
    /**
     * Boxed Long, so null and 0 stay distinct; unboxing an unset value throws
     * NullPointerException.
     */
    private Long stock;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Long getStock() {
        return stock;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }
}
