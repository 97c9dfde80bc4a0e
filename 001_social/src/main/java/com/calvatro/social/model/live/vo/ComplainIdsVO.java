/*
 * Adds a list of ids and an updating user id to the complaint query fields inherited from
 * ComplainQueryVO, so filters and a batch of ids travel in one object.
 */
package com.calvatro.social.model.live.vo;

import java.util.List;

public class ComplainIdsVO extends ComplainQueryVO {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;
    private Long updateUserid;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }
}
