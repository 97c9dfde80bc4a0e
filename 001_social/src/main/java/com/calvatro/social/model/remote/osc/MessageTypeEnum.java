/*
 * Each constant keeps a fixed display label, returned by getName, that is separate from the
 * constant's own name().
 */
package com.calvatro.social.model.remote.osc;

/**
 * 消息类型：邮件、短信、系统内消息。send_type 存的是 ordinal()，顺序不可调整。
 */
public enum MessageTypeEnum {
    EMAIL("邮件"),
    SMS("短信"),
    MESSAGE("系统内消息");

    private final String name;

    MessageTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
