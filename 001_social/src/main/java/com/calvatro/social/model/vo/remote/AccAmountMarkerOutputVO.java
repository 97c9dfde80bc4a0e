/*
 * Plain holder for a balance milestone: which marker node was reached, the account balance at that
 * point, and when it was reached.
 */
package com.calvatro.social.model.vo.remote;

import java.math.BigDecimal;
import java.util.Date;

public class AccAmountMarkerOutputVO {

    private Integer markerNode;

    /**
     * BigDecimal keeps the balance exact, with no binary rounding when amounts are added or
     * compared.
     */
    private BigDecimal accBalance;
    /**
     * 达到的时间
     */
    private Date markerDate;

    public Integer getMarkerNode() {
        return markerNode;
    }

    public void setMarkerNode(Integer markerNode) {
        this.markerNode = markerNode;
    }

    public BigDecimal getAccBalance() {
        return accBalance;
    }

    public void setAccBalance(BigDecimal accBalance) {
        this.accBalance = accBalance;
    }

    public Date getMarkerDate() {
        return markerDate;
    }

    public void setMarkerDate(Date markerDate) {
        this.markerDate = markerDate;
    }
}
