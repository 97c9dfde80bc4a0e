/*
 * Serializable holder of four address strings, each written and read through plain accessors with
 * no trimming or validation, so any of them may be null or empty.
 */
package com.calvatro.social.model.remote.user;

import java.io.Serializable;

public class UserAreaInputDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The four fields are independent; nothing here joins them, orders them or requires a later
     * one to be set only when the earlier ones are.
     */
    private String oneAddress;
    private String twoAddress;
    private String thrAddress;
    private String fouAddress;

    public String getOneAddress() {
        return oneAddress;
    }

    public void setOneAddress(String oneAddress) {
        this.oneAddress = oneAddress;
    }

    public String getTwoAddress() {
        return twoAddress;
    }

    public void setTwoAddress(String twoAddress) {
        this.twoAddress = twoAddress;
    }

    public String getThrAddress() {
        return thrAddress;
    }

    public void setThrAddress(String thrAddress) {
        this.thrAddress = thrAddress;
    }

    public String getFouAddress() {
        return fouAddress;
    }

    public void setFouAddress(String fouAddress) {
        this.fouAddress = fouAddress;
    }
}
