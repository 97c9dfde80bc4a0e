/*
 * Serializable carrier of a single channel name, written and read through plain accessors, so the
 * name is null until set.
 */
package com.calvatro.social.model.remote.user;

import java.io.Serializable;

public class ChannelOutDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
