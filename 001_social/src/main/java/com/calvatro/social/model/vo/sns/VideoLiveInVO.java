/*
 * Serializable bean with no fields, so an instance carries no data.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class VideoLiveInVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
