/*
 * Extends a video live record with a point count and a follow flag; both are primitive ints, so
 * they read 0 until set.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class VideoLivePointVO extends VideoLiveVO implements Serializable {

	private static final long serialVersionUID = -7278254352475053904L;

	/**
	 * 积分
	 */
	private int point;

	/**
	 * 是否已经关注主播
	 */
	private int isFollow;

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
}
