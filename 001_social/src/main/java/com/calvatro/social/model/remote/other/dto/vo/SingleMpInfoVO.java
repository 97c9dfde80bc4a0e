/*
 * Declares a serializable class with no fields, so every instance is empty.
 */
package com.calvatro.social.model.remote.other.dto.vo;

import java.io.Serializable;

public class SingleMpInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
