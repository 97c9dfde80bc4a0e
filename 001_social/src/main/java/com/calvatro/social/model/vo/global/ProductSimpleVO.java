/*
 * Extends ProductBaseVO with a picture URL and a comment summary, a promotion list, a script list
 * and an attribute list for one product. Its one behaviour is the getSrcImgUrl override, which
 * returns picUrl as the source image for the base class. The lists are stored by reference and may
 * be null.
 */
package com.calvatro.social.model.vo.global;

import java.io.Serializable;
import java.util.List;

public class ProductSimpleVO extends ProductBaseVO implements Serializable {

	private static final long serialVersionUID = 2046557474783449873L;

	private String picUrl;
    /**
     * 评论相关信息
     */
    private ProductCommentVO commentInfo;
    /**
     * 商品促销信息
     */
    private List<PromotionInfoVO> promotionInfo;
	/**
	 * 商品脚本列表
	 */
	private List<MerchantProductScript> scripts;

	/**
	 * Attribute name and value pairs, each one a ProductAttrVO.
	 */
	private List<ProductAttrVO> attrVOS;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<PromotionInfoVO> getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(List<PromotionInfoVO> promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

	public ProductCommentVO getCommentInfo() {
		return commentInfo;
	}

	public void setCommentInfo(ProductCommentVO commentInfo) {
		this.commentInfo = commentInfo;
	}

	/**
	 * Returns picUrl directly, so whatever setPicUrl stored, null included, is what the base class
	 * receives.
	 */
	@Override
	protected String getSrcImgUrl() {
		return picUrl;
    }

	public List<MerchantProductScript> getScripts() {
		return scripts;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through here.
	 */
	public void setScripts(List<MerchantProductScript> scripts) {
		this.scripts = scripts;
	}

	public List<ProductAttrVO> getAttrVOS() {
		return attrVOS;
	}

	public void setAttrVOS(List<ProductAttrVO> attrVOS) {
		this.attrVOS = attrVOS;
	}
}
