/*
 * Serializable bean pairing an Integer code with a text in the field massage; both are null until
 * set, and nothing ties a code to a text.
 */
package com.calvatro.social.model.vo.trial;

import java.io.Serializable;

public class TrialMassageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;
    private String massage;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }
}
