/*
 * Serializable wrapper around one list of freight entries, one for each dispatch way.
 */
package com.calvatro.social.model.remote.other.dto;

import com.calvatro.social.model.remote.order.DispatchWayOfFreightDTO;

import java.io.Serializable;
import java.util.List;

/**
 * 各配送方式的运费
*/

public class DispatchFreightDTO implements Serializable {

    /**
     * Null until set; the setter keeps the caller's list rather than a copy.
     */
    private List<DispatchWayOfFreightDTO> dispatchWayOfFreights;

    public List<DispatchWayOfFreightDTO> getDispatchWayOfFreights() {
        return dispatchWayOfFreights;
    }

    public void setDispatchWayOfFreights(List<DispatchWayOfFreightDTO> dispatchWayOfFreights) {
        this.dispatchWayOfFreights = dispatchWayOfFreights;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, or null when it is unset.
        return "DispatchFreightDTO{" +
                "dispatchWayOfFreights=" + dispatchWayOfFreights +
                '}';
    }
}
