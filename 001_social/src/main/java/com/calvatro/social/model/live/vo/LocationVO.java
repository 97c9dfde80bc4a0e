/*
 * Wraps a list of Area objects in one serializable value, filled through the constructor or the
 * setter.
 */
package com.calvatro.social.model.live.vo;

import com.calvatro.project.support.config.area.Area;
import java.io.Serializable;
import java.util.List;

public class LocationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Area> list;

    public List<Area> getList() {
        return list;
    }

    public void setList(List<Area> list) {
        this.list = list;
    }

    public LocationVO() {
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through getList.
     */
    public LocationVO(List<Area> list) {
        this.list = list;
    }
}
