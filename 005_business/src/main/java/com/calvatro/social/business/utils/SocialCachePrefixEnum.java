/*
 * First segment of the cache keys that SocialCacheUtils.getCacheKey builds; each constant pairs
 * the key text with a description. The setters change the shared enum constant for the whole JVM,
 * so a change alters every key later built with that prefix.
 */
package com.calvatro.social.business.utils;

/**
 * 缓存key的一级key
 */
public enum SocialCachePrefixEnum {
    SOCIAL_INNER_MESSAGE("SOCIAL_INNER_MESSAGE","站内消息"),
    SOCIAL_DEVICE_MAPPING("SOCIAL_DEVICE_MAPPING","设备映射关系"),

    SOCIAL_OSC("SOCIAL_OSC","配置中心"),
    SOCIAL_MESSAGE_CATEGORY("SOCIAL_MESSAGE_CATEGORY","消息分类"),

    SOCIAL_GENERATE_PREFIX("SOCIAL_GENERATE_PREFIX","social通用前缀"),
    SOCIAL_IDENTITY_TAG("SOCIAL_IDENTITY_TAG","用户身份标签");

    private String cachePrifix;

    private String desc;

    SocialCachePrefixEnum(String cachePrifix, String desc) {
        this.cachePrifix = cachePrifix;
        this.desc=desc;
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
