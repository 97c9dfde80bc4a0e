/*
 * Extends FanCountVO with a list of ids, so one object carries the inherited fields alongside
 * several ids.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class FanCountIdsVO extends FanCountVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
