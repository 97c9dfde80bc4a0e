/*
 * Holds a single nullable Long pay type in a serializable object; the setter accepts any value
 * without range checks.
 */
package com.calvatro.social.model.remote.pay;

import java.io.Serializable;

public class PayPlatformPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long payType;

    public Long getPayType() {
        return payType;
    }

    public void setPayType(Long payType) {
        this.payType = payType;
    }
}
