/*
 * Two sort directions, whose name() values are DESC and ASC.
 */
package com.calvatro.social.model.remote.osc;

public enum  SoftConstant {
	DESC,
	ASC
}
