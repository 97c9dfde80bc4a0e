/*
 * Adds lists of live ids and anchor user ids to the video live input, along with string codes for
 * the living, closed and all status values.
 */
package com.calvatro.social.model.vo.sns;

import java.util.List;

public class VideoLiveIdsVO extends VideoLiveInVO {

    /**
     * Fixed at 1L, so serialized forms stay compatible until this number is changed by hand.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 视频直播Ids
     */
    private List<Long> ids;

    /**
     * 主播ids
     */
    private List<Long> anchorUserIds;

    /**直播状态直播中*/
    public static final String STATUS_LIVING="0";

    /**直播状态直播结束*/
    public static final String STATUS_CLOSED="1";

    /**直播状态全部*/
    public static final String STATUS_ALL="2";

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getAnchorUserIds() {
        return anchorUserIds;
    }

    public void setAnchorUserIds(List<Long> anchorUserIds) {
        this.anchorUserIds = anchorUserIds;
    }
}
