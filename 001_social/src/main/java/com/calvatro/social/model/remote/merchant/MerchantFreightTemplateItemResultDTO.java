/*
 * Holds one freight template item: a charge way, a distribution code and name, and per-unit and
 * under-unit values. Only perUnitCost is a BigDecimal. perUnit, underUnit and underUnitCost are
 * Strings, so any arithmetic on them needs parsing and handling of null or unparsable text.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantFreightTemplateItemResultDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String chargeWay;
    private String distributionCode;
    private String distributionName;
    private String perUnit;
    /**
     * BigDecimal keeps the cost exact; no scale or rounding is imposed here.
     */
    private BigDecimal perUnitCost;
    private String underUnit;
    /**
     * Unlike perUnitCost, this cost is a String, so the two costs cannot be compared or added
     * without first parsing this one.
     */
    private String underUnitCost;

    public String getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(String chargeWay) {
        this.chargeWay = chargeWay;
    }

    public String getDistributionCode() {
        return distributionCode;
    }

    public void setDistributionCode(String distributionCode) {
        this.distributionCode = distributionCode;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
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
}
