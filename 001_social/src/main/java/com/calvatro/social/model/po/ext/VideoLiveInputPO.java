/*
 * Inherits everything from SnsVideoLivePOExample and adds an id and a PointRule, both null until
 * set, so one object can carry both.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.example.SnsVideoLivePOExample;
import com.calvatro.social.model.vo.sns.PointRule;

import java.io.Serializable;

public class VideoLiveInputPO extends SnsVideoLivePOExample implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Long id;
    private PointRule pointRule;
	
	public PointRule getPointRule() {
		return pointRule;
	}

	public void setPointRule(PointRule pointRule) {
		this.pointRule = pointRule;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
    
    
}
