/*
 * Lists the MQ topics this service publishes; getCode returns the topic string and getName a
 * description of what the message is for.
 */
package com.calvatro.social.model.enums;

/**
 * 本服务发送的 MQ 主题
 */
public enum ProducerMqTopicEnum {
    SEARCH_CACHE_UPDATE("search_cache_update", "通知搜索更新索引");

    private final String code;
    private final String name;

    ProducerMqTopicEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
