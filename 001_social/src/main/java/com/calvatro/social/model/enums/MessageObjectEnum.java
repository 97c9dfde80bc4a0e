/*
 * Kinds of message recipient. Each constant stores a string equal to its own name, and the setter
 * can change that string on the shared constant.
 */
package com.calvatro.social.model.enums;

public enum MessageObjectEnum {

    MEMBER("MEMBER"),//会员端
    /*普通的*/
    CONSUMER("CONSUMER"),
    /*企业*/
    CORSUPERCONS("CORSUPERCONS"),
    /*品牌厂商*/
    BRANDSMANU("BRANDSMANU"),
    /*专业服务商*/
    MERSERVICE("MERSERVICE"),
    /*平台服务商*/
    PLATSERVICE("PLATSERVICE"),
    /*经理人*/
    MANAGER("MANAGER"),
    /*商家端*/
    BUSINESS("BUSINESS");

    /**
     * Because each value passed here matches its constant's name, getMessageObjectEnum() equals
     * name() unless setMessageObjectEnum has changed it.
     */
    MessageObjectEnum(String messageObjectEnum) {
        this.messageObjectEnum = messageObjectEnum;
    }

    private String messageObjectEnum;

    public String getMessageObjectEnum() {
        return messageObjectEnum;
    }

    public void setMessageObjectEnum(String messageObjectEnum) {
        this.messageObjectEnum = messageObjectEnum;
    }
}
