/*
 * Holds a serializable Integer displayType with a name and an icon URL; all three start null, and
 * nothing in the class ties the icon URL or name to any particular displayType value.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

public class MerProScript implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer displayType;
    private String name;
    private String iconUrl;

    public Integer getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Integer displayType) {
        this.displayType = displayType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
