/*
 * Serializable type with no state beyond its serialVersionUID.
 */
package com.calvatro.social.model.po.search;

import java.io.Serializable;

public class GSearchSerialAttrNamePO implements Serializable {
    private static final long serialVersionUID = 1L;

}
