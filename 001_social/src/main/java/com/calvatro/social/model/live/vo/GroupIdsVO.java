/*
 * Adds a list of ids to the group query fields inherited from GroupQueryVO, so filters and target
 * ids travel together.
 */
package com.calvatro.social.model.live.vo;

import java.util.List;

public class GroupIdsVO extends GroupQueryVO {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
