/*
 * Holds a mobile number in two forms, mobileEnc and mobile, as plain strings; nothing here
 * converts one into the other.
 */
package com.calvatro.social.model.vo;

public class DefaultMobileInfoVO {


    private String mobileEnc;
    private String mobile;

    public String getMobileEnc() {
        return mobileEnc;
    }

    public void setMobileEnc(String mobileEnc) {
        this.mobileEnc = mobileEnc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
