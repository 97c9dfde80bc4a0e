/*
 * Input pairing one id with an integer canEdit value; both are boxed and stay null until set, and
 * the class does not restrict the range of canEdit.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class MPCReviewCanEditInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer canEdit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }
}
