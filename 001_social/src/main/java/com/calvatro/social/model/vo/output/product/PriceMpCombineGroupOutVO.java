package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps one list of combine entries and, unlike PriceMpChargingGroupOutVO, has no id of its own.
 */
public class PriceMpCombineGroupOutVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PriceMpCombineOutVO> priceMpCombineOutVOList;

    public List<PriceMpCombineOutVO> getPriceMpCombineOutVOList() {
        return priceMpCombineOutVOList;
    }

    public void setPriceMpCombineOutVOList(List<PriceMpCombineOutVO> priceMpCombineOutVOList) {
        this.priceMpCombineOutVOList = priceMpCombineOutVOList;
    }
}
