// Stand-in for the platform's message template manager: the stand-in keeps no template cache, so a refresh only notes when it was asked.
package com.calvatro.sms.web.manage;

public class SmsManage {

    private volatile long lastRefresh;

    public void refreshCache() {
        lastRefresh = System.currentTimeMillis();
    }

    public long getLastRefresh() {
        return lastRefresh;
    }
}
