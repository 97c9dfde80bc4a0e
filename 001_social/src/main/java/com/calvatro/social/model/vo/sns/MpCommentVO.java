/*
 * Carries one product review, with its author, rating, pictures, replies, follow-ups and the
 * product and order it belongs to, between the social service and its clients. Swagger annotations
 * document each field for the API description, and Jackson turns the object to and from JSON
 * through the public accessors. The class has no logic of its own: every getter returns the field
 * as stored and every setter stores the argument unchanged, so callers own all checks and
 * defaults. It implements Serializable, so a populated instance can also be passed through Java
 * serialization with every field intact.
 */
package com.calvatro.social.model.vo.sns;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The class-level Swagger model name groups these fields in the generated API docs; each field's
 * own annotation supplies its description there.
 */
@ApiModel("商品评论属性")
public class MpCommentVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after fields are
     * added, instead of failing on a changed generated id.
     */
    private static final long serialVersionUID = -1443208600874358412L;

    /**
     * Leaves every field null; the public no-arg constructor lets Jackson and other
     * reflection-based mappers create an instance before filling it through the setters.
     */
    public MpCommentVO() {
    }
    @ApiModelProperty("评价id")
    private Long id;

    @ApiModelProperty("用户名")
    private String userUsername;

    @ApiModelProperty("昵称")
    private String nickName;

    @ApiModelProperty("用户头像url")
    private String userImg;

    /**
     * Holds the star score itself, while rateFlag below holds a category code; nothing in this
     * class derives one from the other, so whoever builds the object must keep them consistent.
     */
    @ApiModelProperty("评分(星级)")
    private Integer rate;

    /**
     * Code 0 means "all" and 4 means "has pictures", so the value works as a filter bucket rather
     * than a score; no range check limits it to 0 through 4.
     */
    @ApiModelProperty("评分标识 ：0:全部;1:好评;2:中评;3:差评;4:有图")
    private Integer rateFlag;

    @ApiModelProperty("评价内容")
    private String content;

    @ApiModelProperty("评价创建时间")
    private Date createTime;

    @ApiModelProperty("订单创建时间")
    private Date orderCreateTime;

    @ApiModelProperty("是否置顶：0，不置顶；1，置顶")
    private Integer topflag;

    /**
     * Per its annotation, 0 means the user name is hidden and 1 means it is shown; the setter
     * accepts any Integer, including null.
     */
    @ApiModelProperty("匿名：0:隐藏；1:显示")
    private Integer isHideUserName;

    /**
     * Stored by reference, so a caller that changes the list after setting it also changes what
     * this object later serializes.
     */
    @ApiModelProperty("商品属性")
    private List<MpAttrVO> mpAttrList;

    @ApiModelProperty("晒单图片url")
    private List<String> mpShinePicList;

    @JsonIgnore
    @ApiModelProperty("晒单图片url（原图）")
    private List<String> mpShineOriginalPicList;

    @ApiModelProperty("回复内容")
    private String replyContent;

    @ApiModelProperty("回复时间")
    private Date replyContentTime;

    /**
     * Holds the nested follow-up and reply entries of this review, each as its own AddMPCommentVO,
     * rather than flattening them into replyContent.
     */
    @ApiModelProperty("追评&回复")
    private List<AddMPCommentVO> addMPCommentVOList;

    /**
     * Per its annotation, 0 is a product review, 1 a shop review and 2 a warehouse or logistics
     * review; no check restricts the value.
     */
    @ApiModelProperty("评论类型：0 商品 1 店铺  2 仓库/物流")
    private Integer commentType;

    @ApiModelProperty("是否可修改：0：否；1：是")
    private Integer canEdit;

    @ApiModelProperty("商品名称")
    private String mpName;

    @ApiModelProperty("商品编码")
    private String mpCode;

    @ApiModelProperty("订单编码")
    private String orderCode;

    @ApiModelProperty("商品id")
    private Long mpId;

    @ApiModelProperty("商品主图")
    private String mpPicUrl;

    @ApiModelProperty("渠道code")
    private String channelCode;

    @ApiModelProperty("评论状态")
    private Integer checkFlag;

    /**
     * Links a reply to the review it answers; for a top-level review it is whatever the builder
     * set, possibly null.
     */
    @ApiModelProperty("父级评论Id")
    private Long parentId;

    /**
     * Describes the viewer who asked for the review, not the review itself, so the same review can
     * carry different values in different responses.
     */
    @ApiModelProperty("当前评论是否点赞过0未点赞,1已点赞")
    private Integer selfLike;

    /**
     * upNum and upNumStr are independent fields: setting the count never updates the display
     * string, so code that changes one must set the other too.
     */
    @ApiModelProperty("当前评论点赞数")
    private Integer upNum;

    @ApiModelProperty("是否仅评论人可见")
    private Integer isCommentatorSee;

    @ApiModelProperty("评论用户ID")
    private Long userId;

    /**
     * Like selfLike, this flag is relative to the requesting user and must be computed per
     * request, typically by comparing userId with that user.
     */
    @ApiModelProperty("是否自己的评论")
    private Integer selfComment;

    @ApiModelProperty("用于显示的点赞数")
    private String upNumStr;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public List<String> getMpShinePicList() {
        return mpShinePicList;
    }

    public void setMpShinePicList(List<String> mpShinePicList) {
        this.mpShinePicList = mpShinePicList;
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

    /**
     * Still reachable from Java code even though JSON ignores the field, so server-side code can
     * read the original images while clients get only mpShinePicList.
     */
    public List<String> getMpShineOriginalPicList() {
        return mpShineOriginalPicList;
    }

    public void setMpShineOriginalPicList(List<String> mpShineOriginalPicList) {
        this.mpShineOriginalPicList = mpShineOriginalPicList;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpPicUrl() {
        return mpPicUrl;
    }

    public void setMpPicUrl(String mpPicUrl) {
        this.mpPicUrl = mpPicUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getSelfLike() {
        return selfLike;
    }

    public void setSelfLike(Integer selfLike) {
        this.selfLike = selfLike;
    }

    public Integer getUpNum() {
        return upNum;
    }

    public void setUpNum(Integer upNum) {
        this.upNum = upNum;
    }

    public Integer getIsCommentatorSee() {
        return isCommentatorSee;
    }

    public void setIsCommentatorSee(Integer isCommentatorSee) {
        this.isCommentatorSee = isCommentatorSee;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getSelfComment() {
        return selfComment;
    }

    public void setSelfComment(Integer selfComment) {
        this.selfComment = selfComment;
    }

    public String getUpNumStr() {
        return upNumStr;
    }

    public void setUpNumStr(String upNumStr) {
        this.upNumStr = upNumStr;
    }
}
