/*
 * Serializable bean of a status, an mpId and an id, each null until set.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class VlProductsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Byte, so status holds only values from -128 to 127.
     */
    private Byte status;
    private Long mpId;
    private Long id;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
