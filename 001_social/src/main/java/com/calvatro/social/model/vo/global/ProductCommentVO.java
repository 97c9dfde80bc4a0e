/*
 * Serializable review summary for one product, keyed by mpid, holding the review count and
 * good-review rate as nullable Integers that callers set.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;

public class ProductCommentVO implements Serializable {

	private static final long serialVersionUID = -1598358276612007346L;

	/**
	 * Product id that the two figures belong to; nothing here checks that it is set.
	 */
	private Long mpid;
	/**
	 * 商品评价数
	 */
	private Integer commentNum;
	/**
	 * 好评率
	 */
	private Integer goodRate;

	public Integer getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public Integer getGoodRate() {
		return goodRate;
	}

	public void setGoodRate(Integer goodRate) {
		this.goodRate = goodRate;
	}

	public Long getMpid() {
		return mpid;
	}

	public void setMpid(Long mpid) {
		this.mpid = mpid;
	}

}
