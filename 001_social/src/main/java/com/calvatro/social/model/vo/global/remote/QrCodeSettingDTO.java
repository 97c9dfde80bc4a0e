/*
 * Holds one QR code entry, an image value, its file name and a title, read from JSON as an item of
 * the qRcodes list in OtherSettingDTO.
 */
package com.calvatro.social.model.vo.global.remote;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Extra JSON keys are ignored, so only these three properties are mapped.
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
        // Used when OtherSettingDTO prints its qRcodes list.
        return "QrCodeSettingDTO [qrImg=" + qrImg + ", qrFilename=" + qrFilename + ", qrTitle=" + qrTitle + "]";
    }

}
