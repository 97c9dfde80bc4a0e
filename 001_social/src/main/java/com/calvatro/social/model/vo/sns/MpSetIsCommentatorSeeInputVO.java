/*
 * Serializable bean carrying two id lists, ids and mpIds, and one Integer isCommentatorSee; the
 * lists are stored and returned by reference, and anything unset reads as null.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class MpSetIsCommentatorSeeInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;
    private List<Long> mpIds;
    /**
     * Boxed Integer, so null is distinct from 0, and no range is enforced.
     */
    private Integer isCommentatorSee;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Integer getIsCommentatorSee() {
        return isCommentatorSee;
    }

    public void setIsCommentatorSee(Integer isCommentatorSee) {
        this.isCommentatorSee = isCommentatorSee;
    }
}
