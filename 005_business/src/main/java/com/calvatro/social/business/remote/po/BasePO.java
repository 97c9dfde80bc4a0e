package com.calvatro.social.business.remote.po;

import java.io.Serializable;

/**
 * Base of the objects the remote services answer with.
 */
public class BasePO implements Serializable {

    /**
     * Subclasses declare their own serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    public BasePO() {
    }
}
