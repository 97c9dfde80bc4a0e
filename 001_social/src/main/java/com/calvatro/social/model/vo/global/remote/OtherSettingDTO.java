/*
 * Holds display settings that arrive as JSON: a default picture value and its file name for PC,
 * the same pair for app, a list of QR code entries and a company id. Jackson fills it through the
 * setters, and toString prints every field, with each QrCodeSettingDTO rendered by its own
 * toString.
 */
package com.calvatro.social.model.vo.global.remote;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so a payload with extra
 * keys still maps onto these six fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OtherSettingDTO implements Serializable {

    private String pcDefaultPic;
    private String pcDefaultPicFileName;
    private String appDefaultPic;
    private String appDefaultPicFileName;

    /**
     * Has no initializer, so it stays null when the JSON lacks this key, and toString then prints
     * null for it.
     */
    private List<QrCodeSettingDTO> qRcodes;
    private Long companyId;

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

    /**
     * These accessor names keep the field's lower-case q, and JSON mapping derives the property
     * name from the accessors, so renaming them can change the key this list is read from.
     */
    public List<QrCodeSettingDTO> getqRcodes() {
        return qRcodes;
    }

    public void setqRcodes(List<QrCodeSettingDTO> qRcodes) {
        this.qRcodes = qRcodes;
    }

    @Override
    public String toString() {
        return "OtherSettingDTO [pcDefaultPic=" + pcDefaultPic + ", pcDefaultPicFileName=" + pcDefaultPicFileName
                + ", appDefaultPic=" + appDefaultPic + ", appDefaultPicFileName=" + appDefaultPicFileName + ", qRcodes="
                + qRcodes + ", companyId=" + companyId + "]";
    }

}
