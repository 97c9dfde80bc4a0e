/*
 * Holds three strings (an image value, a file name and a title) with plain getters and setters, is
 * serializable and is bound from JSON.
 */
package com.calvatro.social.model.remote.osc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped instead of causing a deserialization error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QrCodeSettingDTO implements Serializable {
    private String qrImg;
    private String qrFilename;
    private String qrTitle;
    public String getQrImg() {
        return qrImg;
    }
    public void setQrImg(String qrImg) {
        this.qrImg = qrImg;
    }
    public String getQrFilename() {
        return qrFilename;
    }
    public void setQrFilename(String qrFilename) {
        this.qrFilename = qrFilename;
    }
    public String getQrTitle() {
        return qrTitle;
    }
    public void setQrTitle(String qrTitle) {
        this.qrTitle = qrTitle;
    }

    @Override
    public String toString() {
        // Prints all three fields; unset fields show as null.
        return "QrCodeSettingDTO [qrImg=" + qrImg + ", qrFilename=" + qrFilename + ", qrTitle=" + qrTitle + "]";
    }


}
