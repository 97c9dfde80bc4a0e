/*
 * Carries a code, an integer amount and a message as one serializable record; fields start null
 * and are filled only through the setters, with no validation or defaults.
 */
package com.calvatro.social.model.vo.remote;

import java.io.Serializable;

public class FlowDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * Boxed Integer, so null means no amount was set, which is distinct from zero.
     */
    private Integer amount;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
