/*
 * Carries picture settings for PC and app, each with a file name, along with a company id and a
 * list of QR-code settings, as plain fields with getters and setters. The class is marked so that
 * Jackson skips JSON properties it does not recognize instead of failing, which lets extra fields
 * in incoming JSON pass without error. It implements Serializable without a serialVersionUID, so
 * changing its members changes the identifier the JVM computes.
 */
package com.calvatro.social.model.remote.osc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OtherSettingDTO implements Serializable {
    private String pcDefaultPic;
    private String pcDefaultPicFileName;
    /**
     * The app picture and its file name are stored independently of the PC pair; nothing copies
     * one pair into the other.
     */
    private String appDefaultPic;
    private String appDefaultPicFileName;
    private Long companyId;
    /**
     * Holds whatever list the setter was given, null included. Jackson takes the property name
     * from the accessors getqRcodes and setqRcodes, which gives qRcodes, the same as this field's
     * name.
     */
    private List<QrCodeSettingDTO> qRcodes;

    public String getPcDefaultPic() {
        return pcDefaultPic;
    }

    public void setPcDefaultPic(String pcDefaultPic) {
        this.pcDefaultPic = pcDefaultPic;
    }

    public String getPcDefaultPicFileName() {
        return pcDefaultPicFileName;
    }

    public void setPcDefaultPicFileName(String pcDefaultPicFileName) {
        this.pcDefaultPicFileName = pcDefaultPicFileName;
    }

    public String getAppDefaultPic() {
        return appDefaultPic;
    }

    public void setAppDefaultPic(String appDefaultPic) {
        this.appDefaultPic = appDefaultPic;
    }

    public String getAppDefaultPicFileName() {
        return appDefaultPicFileName;
    }

    public void setAppDefaultPicFileName(String appDefaultPicFileName) {
        this.appDefaultPicFileName = appDefaultPicFileName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<QrCodeSettingDTO> getqRcodes() {
        return qRcodes;
    }

    public void setqRcodes(List<QrCodeSettingDTO> qRcodes) {
        this.qRcodes = qRcodes;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, or null if it was never set. companyId is
        // printed last, after qRcodes, even though it is declared before the list.
        return "OtherSettingDTO [pcDefaultPic=" + pcDefaultPic + ", pcDefaultPicFileName=" + pcDefaultPicFileName
                + ", appDefaultPic=" + appDefaultPic + ", appDefaultPicFileName=" + appDefaultPicFileName
                + ", qRcodes=" + qRcodes + ", companyId=" + companyId + "]";
    }
}
