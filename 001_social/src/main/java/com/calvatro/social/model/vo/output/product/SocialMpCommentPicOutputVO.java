/*
 * Holds one picture-bearing product review for output: picture URL, reviewer name and avatar, star
 * rate and rate category, text, review and order times, pin and name-visibility flags, product
 * attributes, a reply, channel code, and follow-up comments with replies. It extends ScalingImage
 * and passes picurl to the parent through a protected getSrcImgUrl override, so setting picurl
 * also sets the image source the parent sees. The accessors store and return references directly
 * and do no checks.
 */
package com.calvatro.social.model.vo.output.product;

import com.calvatro.social.model.vo.sns.AddMPCommentVO;
import com.calvatro.social.model.vo.sns.MpAttrVO;
import com.calvatro.social.utils.img.ScalingImage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel("商品评论图片列表(带切图)")
public class SocialMpCommentPicOutputVO extends ScalingImage implements Serializable{
	@ApiModelProperty("图片地址")
	private String picurl;
	@ApiModelProperty("评价id")
	private Long id;
	@ApiModelProperty("用户名")
	private String userUsername;
	@ApiModelProperty("用户头像url")
	private String userImg;
	@ApiModelProperty("评分(星级)")
	private Integer rate;
	/**
	 * Per the annotation, codes 0 to 4 mix "all", three rating bands and a has-picture filter in
	 * one field; the setter accepts any Integer and checks no range.
	 */
	@ApiModelProperty("评分标识 ：0:全部;1:好评;2:中评;3:差评;4:有图")
	private Integer rateFlag;
	@ApiModelProperty("评价内容")
    private String content;
	@ApiModelProperty("评价创建时间")
    private Date createTime;
	@ApiModelProperty("订单创建时间")
    private Date orderCreateTime;
	/**
	 * Per the annotation, 1 pins the review and 0 does not; as a nullable Integer it can also be
	 * null, a third state that callers must handle.
	 */
	@ApiModelProperty("是否置顶：0，不置顶；1，置顶")
    private Integer topflag;
	/**
	 * The annotation maps 0 to hidden and 1 to shown, so code should test for these values as
	 * listed; the setter does not restrict them.
	 */
	@ApiModelProperty("匿名：0:隐藏；1:显示")
    private Integer isHideUserName;
    @ApiModelProperty("商品属性")
    private List<MpAttrVO> mpAttrList;  //商品属性
    @ApiModelProperty("回复内容")
    private String replyContent;  //回复内容
    @ApiModelProperty("回复时间")
    private Date replyContentTime; 
    @ApiModelProperty("渠道code")
    private String channelCode;
    /**
     * Follow-up comments and replies are kept in this list, apart from the single replyContent and
     * replyContentTime pair above.
     */
    @ApiModelProperty("追评&回复")
    private List<AddMPCommentVO> addMPCommentVOList;
    
	public String getPicurl() {
		return picurl;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getUserUsername() {
		return userUsername;
	}
	public void setUserUsername(String userUsername) {
		this.userUsername = userUsername;
	}
	public String getUserImg() {
		return userImg;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public Integer getRate() {
		return rate;
	}
	public void setRate(Integer rate) {
		this.rate = rate;
	}
	public Integer getRateFlag() {
		return rateFlag;
	}
	public void setRateFlag(Integer rateFlag) {
		this.rateFlag = rateFlag;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getOrderCreateTime() {
		return orderCreateTime;
	}
	public void setOrderCreateTime(Date orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}
	public Integer getTopflag() {
		return topflag;
	}
	public void setTopflag(Integer topflag) {
		this.topflag = topflag;
	}
	public Integer getIsHideUserName() {
		return isHideUserName;
	}
	public void setIsHideUserName(Integer isHideUserName) {
		this.isHideUserName = isHideUserName;
	}
	public List<MpAttrVO> getMpAttrList() {
		return mpAttrList;
	}
	public void setMpAttrList(List<MpAttrVO> mpAttrList) {
		this.mpAttrList = mpAttrList;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public Date getReplyContentTime() {
		return replyContentTime;
	}
	public void setReplyContentTime(Date replyContentTime) {
		this.replyContentTime = replyContentTime;
	}
	public List<AddMPCommentVO> getAddMPCommentVOList() {
		return addMPCommentVOList;
	}
	public void setAddMPCommentVOList(List<AddMPCommentVO> addMPCommentVOList) {
		this.addMPCommentVOList = addMPCommentVOList;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	/**
	 * Protected override that returns picurl, so one field serves both getPicurl and the parent's
	 * image source; it returns null when picurl is unset.
	 */
	@Override
	protected String getSrcImgUrl() {
		return this.picurl;
	}
	
	
    
}
