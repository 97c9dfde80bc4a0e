/*
 * Pairs an mpId and a vmpId with a product type code and two lists: realMps of Long ids and
 * realMpDtos of MerchantProductPO records. Both lists start null and are set independently, so
 * nothing here keeps them the same length or order.
 */
package com.calvatro.social.model.vo.global.remote;

import java.util.List;

public class SeriesParentDTO {
    private static final long serialVersionUID = 2938972445514750128L;

    private Long mpId;

    private Long vmpId;

    /**
     * Boxed, so null stands for a type that was never set.
     */
    private Integer typeOfProduct;


    private List<Long> realMps;

    private List<MerchantProductPO> realMpDtos;

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public List<Long> getRealMps() {
        return realMps;
    }

    public void setRealMps(List<Long> realMps) {
        this.realMps = realMps;
    }

    public Long getVmpId() {
        return vmpId;
    }

    public void setVmpId(Long vmpId) {
        this.vmpId = vmpId;
    }

    public List<MerchantProductPO> getRealMpDtos() {
        return realMpDtos;
    }

    public void setRealMpDtos(List<MerchantProductPO> realMpDtos) {
        this.realMpDtos = realMpDtos;
    }
}
