package com.calvatro.social.model.enums;

/**
 * 金字塔更新类型
 *
 */
public enum SocialUpdateType {
    /**
     * 帖子更新
     */
    POST,
    /**
     * 话题更新
     */
    POST_TOPIC,
    /**
     * 活动更新
     */
    ACTIVITY,
}
