/*
 * Pairs each complaint section code with its display label, with the code held in the field named
 * cachePrifix. The setters change a shared constant for the whole process.
 */
package com.calvatro.social.business.utils;

public enum ComplainTitleEnum {

    REPLAY_CONTEN_TTITLE("REPLAY_CONTEN_TTITLE","官方回复"),
    CONTENT_TITLE("CONTENT_TITLE","反馈内容");

    private String cachePrifix;
    private String desc;

    ComplainTitleEnum(String cachePrifix, String desc) {
        this.cachePrifix = cachePrifix;
        this.desc = desc;
    }

    public String getCachePrifix() {
        return cachePrifix;
    }

    public void setCachePrifix(String cachePrifix) {
        this.cachePrifix = cachePrifix;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
