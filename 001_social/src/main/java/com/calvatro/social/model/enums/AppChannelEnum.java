/*
 * Two app channels, each with a numeric style code (1 and 2) and a message; the setters change the
 * single shared constant for all code in the JVM.
 */
package com.calvatro.social.model.enums;

public enum AppChannelEnum {
    CHANNEL_MY(1,""),CHANNEL_PANDAPLAY(2,"");

    private Integer channeStyle;
    private String msg;

    AppChannelEnum(Integer channeStyle, String msg) {
        this.channeStyle = channeStyle;
        this.msg = msg;
    }

    public Integer getChanneStyle() {
        return channeStyle;
    }

    public void setChanneStyle(Integer channeStyle) {
        this.channeStyle = channeStyle;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
