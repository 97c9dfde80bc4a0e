/*
 * Serializable type with no state beyond its serialVersionUID.
 */
package com.calvatro.social.model.remote.osc;

import java.io.Serializable;

public class DictionaryPO implements Serializable {

    private static final long serialVersionUID = 1L;

}
