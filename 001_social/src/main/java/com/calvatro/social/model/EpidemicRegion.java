/*
 * Serializable node of a region tree holding a divisionId, a divisionLevel, a topId and a
 * divisionName. Its children sit in childNodes, so a whole tree nests inside one root node.
 */
package com.calvatro.social.model;

import java.io.Serializable;
import java.util.List;

public class EpidemicRegion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Children are the same type as the node, so this class sets no limit on nesting depth; the
     * list is stored as given.
     */
    private List<EpidemicRegion> childNodes;
    private Long divisionId;
    /**
     * Boxed, so it stays null until set.
     */
    private Integer divisionLevel;
    private Long topId;
    private String divisionName;

    public List<EpidemicRegion> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(List<EpidemicRegion> childNodes) {
        this.childNodes = childNodes;
    }

    public Long getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(Long divisionId) {
        this.divisionId = divisionId;
    }

    public Integer getDivisionLevel() {
        return divisionLevel;
    }

    public void setDivisionLevel(Integer divisionLevel) {
        this.divisionLevel = divisionLevel;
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
