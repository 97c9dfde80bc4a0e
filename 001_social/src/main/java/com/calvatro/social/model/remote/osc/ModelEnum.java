/*
 * Three bare constants, B2B, B2C and O2O, with no fields or methods.
 */
package com.calvatro.social.model.remote.osc;

public enum ModelEnum {
	B2B,
	B2C,
	O2O
}
