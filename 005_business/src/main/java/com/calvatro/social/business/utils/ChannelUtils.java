/*
 * Static shortcut returning the channel code that DomainContainer currently holds.
 */
package com.calvatro.social.business.utils;

import com.calvatro.user.client.api.DomainContainer;

public class ChannelUtils {
    public static String getChannelCode() {
        return DomainContainer.getChannelCode();
    }
}
