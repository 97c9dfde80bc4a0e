/*
 * Serializable output value pairing a group id with its list of combine output entries; the
 * accessors store and return the fields as given, with no copying or checks, and either field may
 * be null.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.util.List;

public class PriceMpCombineGroupOutVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private List<PriceMpCombineOutVO> priceMpCombineOutVOList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<PriceMpCombineOutVO> getPriceMpCombineOutVOList() {
        return priceMpCombineOutVOList;
    }

    public void setPriceMpCombineOutVOList(List<PriceMpCombineOutVO> priceMpCombineOutVOList) {
        this.priceMpCombineOutVOList = priceMpCombineOutVOList;
    }
}
