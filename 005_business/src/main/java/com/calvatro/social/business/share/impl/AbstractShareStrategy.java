package com.calvatro.social.business.share.impl;

import com.alibaba.fastjson.JSONObject;

/**
 * Base of the share strategies of this package: the shared helpers of business.impl.AbstractShareStrategy,
 * with the share code and link under the name these strategies call.
 */
public abstract class AbstractShareStrategy extends com.calvatro.social.business.impl.AbstractShareStrategy {

    /** Issues the user's share code (when there is a user) and builds the link: {"shareCode", "linkUrl"}. */
    protected JSONObject getShareCodeAndLinkUrl(Integer bizType, String bizValue, Long userId, Integer platformId, String channelCode) {
        // Only hands the call on to buildShareJson of the parent class, under the name the
        // strategies of this package call.
        return buildShareJson(bizType, bizValue, userId, platformId, channelCode);
    }
}
