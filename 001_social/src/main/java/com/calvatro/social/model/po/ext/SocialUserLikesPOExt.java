/*
 * Adds one text field, refTitle, to the like record so each entry in a list of likes can carry a
 * title; nothing else changes.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.SocialUserLikesPO;

import java.io.Serializable;

public class SocialUserLikesPOExt extends SocialUserLikesPO implements Serializable {

	private static final long serialVersionUID = -7023104167990863219L;
	
	/***
	 * 点赞列表增加点赞标题
	 */
	private String refTitle;

	public String getRefTitle() {
		return refTitle;
	}

	public void setRefTitle(String refTitle) {
		this.refTitle = refTitle;
	}
	
	

}
