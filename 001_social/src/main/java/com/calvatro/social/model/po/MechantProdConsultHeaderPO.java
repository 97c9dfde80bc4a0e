/*
 * Holds a consultation header's id, status and availability flag over the SnsBasePO fields; item
 * rows carry a header id field that refers to it.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class MechantProdConsultHeaderPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Status and availability are separate Integer fields, both null until set.
     */
    private Integer status;
    private Integer isAvailable;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}
