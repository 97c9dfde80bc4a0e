/*
 * Serializable description of a postage rule: an isTakeTheir flag, per-unit and under-unit values
 * with their costs, a charge way, a name and a description text. Units, charge way and
 * descriptions are free strings, so nothing here restricts them to a known set.
 */
package com.calvatro.social.model.vo.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class GPostageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer isTakeTheir;
    private String perUnit;
    /**
     * Only this cost is a BigDecimal; compare amounts with compareTo, since BigDecimal.equals
     * treats 5.0 and 5.00 as different.
     */
    private BigDecimal perUnitCost;
    private String underUnit;
    /**
     * Kept as a String, unlike perUnitCost, so any arithmetic with it needs a parse first, and
     * non-numeric text fails at that point.
     */
    private String underUnitCost;
    private String postageDesc;
    private String chargeWay;
    private String postageName;

    public Integer getIsTakeTheir() {
        return isTakeTheir;
    }

    public void setIsTakeTheir(Integer isTakeTheir) {
        this.isTakeTheir = isTakeTheir;
    }

    public String getPerUnit() {
        return perUnit;
    }

    public void setPerUnit(String perUnit) {
        this.perUnit = perUnit;
    }

    public BigDecimal getPerUnitCost() {
        return perUnitCost;
    }

    public void setPerUnitCost(BigDecimal perUnitCost) {
        this.perUnitCost = perUnitCost;
    }

    public String getUnderUnit() {
        return underUnit;
    }

    public void setUnderUnit(String underUnit) {
        this.underUnit = underUnit;
    }

    public String getUnderUnitCost() {
        return underUnitCost;
    }

    public void setUnderUnitCost(String underUnitCost) {
        this.underUnitCost = underUnitCost;
    }

    public String getPostageDesc() {
        return postageDesc;
    }

    public void setPostageDesc(String postageDesc) {
        this.postageDesc = postageDesc;
    }

    public String getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(String chargeWay) {
        this.chargeWay = chargeWay;
    }

    public String getPostageName() {
        return postageName;
    }

    public void setPostageName(String postageName) {
        this.postageName = postageName;
    }
}
