/*
 * Adds nothing to DictionaryPO except a fixed serialVersionUID of 1L.
 */
package com.calvatro.social.model.remote.osc;

public class DictionaryDTO extends DictionaryPO {
	private static final long serialVersionUID = 1L;

}
