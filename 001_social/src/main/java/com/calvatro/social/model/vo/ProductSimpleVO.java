/*
 * Serializable product view that adds an original picture URL, a comment summary, promotions,
 * merchant scripts and attributes to the fields of ProductBaseVO. Apart from plain accessors, its
 * one piece of behaviour is overriding getSrcImgUrl, which makes picUrl the source image that the
 * base class works from.
 */
package com.calvatro.social.model.vo;

import com.calvatro.social.model.vo.global.MerchantProductScript;
import com.calvatro.social.model.vo.global.ProductAttrVO;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.model.vo.global.ProductCommentVO;
import com.calvatro.social.model.vo.global.PromotionInfoVO;

import java.io.Serializable;
import java.util.List;

public class ProductSimpleVO extends ProductBaseVO implements Serializable {

    /**
     * Fixed stream id: changing it makes objects serialized with the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 2046557474783449873L;


    /**
     * 原始图片url
     */
    private String picUrl;

    /**
     * 商品评论
     */
    private ProductCommentVO commentInfo;

    /**
     * 该商品支持的促销信息列表
     */
    private List<PromotionInfoVO> promotionInfo;


    /**
     * A list here, while ProductVO keeps a single MerchantProductScript behind the same getScripts
     * name, so copying between the two needs a conversion.
     */
    private List<MerchantProductScript> scripts;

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

    public List<MerchantProductScript> getScripts() {
        return scripts;
    }

    public void setScripts(List<MerchantProductScript> scripts) {
        this.scripts = scripts;
    }

    /**
     * Supplies picUrl to ProductBaseVO as the source image. If picUrl was never set, the base
     * class receives null.
     */
    @Override
    protected String getSrcImgUrl() {
        return this.picUrl;
    }

    public List<ProductAttrVO> getAttrVOS() {
        return attrVOS;
    }

    public void setAttrVOS(List<ProductAttrVO> attrVOS) {
        this.attrVOS = attrVOS;
    }
}
