/*
 * Serializable pair of a payment id and a name, with no logic; both fields stay null until set.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class PaymentVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long paymentId;
    private String name;

    public Long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
