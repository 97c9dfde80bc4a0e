/*
 * Holds a brand as four plain get/set properties (id, chineseName, introduction, logUrl), with no
 * logic, and is serializable through BasePO.
 */
package com.calvatro.social.business.remote.po;

/**
 * A product brand as the product service answers it.
 */
public class BrandPO extends BasePO {

    /**
     * Kept at 1L like BasePO, so serialized forms match only while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No field is checked or defaulted, so each may be null.
     */
    private Long id;
    private String chineseName;
    private String introduction;
    private String logUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }
}
