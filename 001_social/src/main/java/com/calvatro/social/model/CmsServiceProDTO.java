/*
 * Serializable carrier of a channelCode, a list of mpIds, an orderBy text and a size, each with a
 * plain getter and setter.
 */
package com.calvatro.social.model;

import java.io.Serializable;
import java.util.List;

public class CmsServiceProDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    /**
     * The list is stored and returned as given, not copied.
     */
    private List<String> mpIds;
    private String orderBy;
    /**
     * Kept as a String, not a number, and nothing here parses or checks it.
     */
    private String size;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<String> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<String> mpIds) {
        this.mpIds = mpIds;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
