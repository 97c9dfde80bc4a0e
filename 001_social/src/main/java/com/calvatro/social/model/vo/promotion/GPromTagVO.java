/*
 * Holds one promotion tag tied to a product by mpId: the promotion type, a separate front-end
 * display type, the tag name and link, and a weight, all behind plain accessors.
 */
package com.calvatro.social.model.vo.promotion;

import java.io.Serializable;

public class GPromTagVO implements Serializable{

	private static final long serialVersionUID = -7083752284866306416L;

	private Long mpId;

	private Integer frontPromotionType;  //前端展示用的促销类型

	/**
	 * promType is a Long and frontPromotionType an Integer; the class never derives one from the
	 * other.
	 */
	private Long promType;
	
	private String tagName;
	
	private String tagUrl;

	/**
	 * Nothing in this class sorts or compares tags by weight, and the field is a nullable Integer.
	 */
	private Integer weight;

	public Long getPromType() {
		return promType;
	}

	public void setPromType(Long promType) {
		this.promType = promType;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getTagUrl() {
		return tagUrl;
	}

	public void setTagUrl(String tagUrl) {
		this.tagUrl = tagUrl;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Integer getFrontPromotionType() {
		return frontPromotionType;
	}

	public void setFrontPromotionType(Integer frontPromotionType) {
		this.frontPromotionType = frontPromotionType;
	}
}
