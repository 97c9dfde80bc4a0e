/*
 * Serializable group of PriceMpChargingOutVO entries under one group id; the list is stored and
 * handed back as the same object, so caller edits made after setting show through here.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.util.List;

public class PriceMpChargingGroupOutVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PriceMpChargingOutVO> priceMpChargingOutVOList;
    private Long id;

    public List<PriceMpChargingOutVO> getPriceMpChargingOutVOList() {
        return priceMpChargingOutVOList;
    }

    public void setPriceMpChargingOutVOList(List<PriceMpChargingOutVO> priceMpChargingOutVOList) {
        this.priceMpChargingOutVOList = priceMpChargingOutVOList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
