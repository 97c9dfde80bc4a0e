/*
 * Serializable subclass of SnsVideoLivePO that adds no fields or methods of its own.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.SnsVideoLivePO;
import java.io.Serializable;

public class SnsVideoLivePOExt extends SnsVideoLivePO implements Serializable {
    private static final long serialVersionUID = 1L;

}
