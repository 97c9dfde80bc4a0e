/*
 * Serializable node of a region tree holding a divisionId, a topId and a divisionName, with child
 * nodes of the same type in childNodes. Unlike EpidemicRegion, it has no divisionLevel.
 */
package com.calvatro.social.model;

import java.io.Serializable;
import java.util.List;

public class Region implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This class sets no limit on nesting depth, and the list is stored and returned as given.
     */
    private List<Region> childNodes;
    private Long divisionId;
    private Long topId;
    private String divisionName;

    public List<Region> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(List<Region> childNodes) {
        this.childNodes = childNodes;
    }

    public Long getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(Long divisionId) {
        this.divisionId = divisionId;
    }

    public Long getTopId() {
        return topId;
    }

    public void setTopId(Long topId) {
        this.topId = topId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
