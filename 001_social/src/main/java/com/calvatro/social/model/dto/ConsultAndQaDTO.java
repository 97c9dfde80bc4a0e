/*
 * Adds one raw, untyped list to the fields inherited from MechantProdConsultHeaderPO; callers must
 * cast its elements.
 */
package com.calvatro.social.model.dto;

import com.calvatro.social.model.po.MechantProdConsultHeaderPO;

import java.util.List;

public class ConsultAndQaDTO extends MechantProdConsultHeaderPO {

    private List listObj;

    public List getListObj() {
        return listObj;
    }

    public void setListObj(List listObj) {
        this.listObj = listObj;
    }
}
