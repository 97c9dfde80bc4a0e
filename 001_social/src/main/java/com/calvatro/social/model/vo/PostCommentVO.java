/*
 * Describes a post comment for display, covering its review status, text, author, reply links and
 * an optional list of nested replies. Most accessors are plain, but three are derived. getMobile
 * decrypts the stored phone number with AESUtil. getTypeStr looks up the post type's label in the
 * POST_TYPE dictionary. getCreateTimeStr formats the creation time inherited from BaseVO.
 */
package com.calvatro.social.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.social.model.dto.trial.utils.AESUtil;
import com.calvatro.util.date.DateFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@ApiModel("帖子评论VO")
public class PostCommentVO extends BaseVO {

    @ApiModelProperty("帖子标题id")
    private Long postId;

    /**
     * Per the annotation, 0 means pending review, 1 approved and 2 rejected; remarks is filled in
     * when a comment is rejected.
     */
    @ApiModelProperty("评论状态 0 待审核 1 审核通过 2 审核不通过")
    private Integer status;

    @ApiModelProperty("备注（审核不通过填写）")
    private String remarks;

    @ApiModelProperty("评论内容")
    private String content;

    /**
     * Per the annotations, parentCommentId points to the root comment of a thread and
     * replyCommentId to the comment being answered.
     */
    @ApiModelProperty("根评论id")
    private Long parentCommentId;

    @ApiModelProperty("回复评论id")
    private Long replyCommentId;

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("用户昵称")
    private String nickname;

    @ApiModelProperty("用户手机号")
    private String mobile;

    @Transient
    @ApiModelProperty("帖子标题")
    private String postTitle;

    //会员头像url
    @ApiModelProperty("会员头像url")
    private String headPicUrl;

    @Transient
    @ApiModelProperty("子集总条目")
    private Long subTotal;

    @Transient
    @ApiModelProperty("子集list")
    private List<PostCommentVO> subList;

    @ApiModelProperty("回复人昵称")
    private String replyNickname;

    //帖子类型 1-运营贴 2-用户贴
    @Transient
    @ApiModelProperty("帖子类型 1-运营贴 2-用户贴")
    private Integer type;

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public Long getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Long subTotal) {
        this.subTotal = subTotal;
    }

    public List<PostCommentVO> getSubList() {
        return subList;
    }

    public void setSubList(List<PostCommentVO> subList) {
        this.subList = subList;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public void setReplyCommentId(Long replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public Long getReplyCommentId() {
        return replyCommentId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the value unchanged; getMobile treats the stored value as AES ciphertext.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * A non-blank value is passed through AESUtil.decrypt, while null, empty or whitespace-only
     * values are returned as they are without being decrypted.
     */
    public String getMobile() {
        if (StringUtils.isNotBlank(mobile)) {
            return AESUtil.decrypt(mobile);
        }
        return mobile;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns an empty string, not null, when type is unset; otherwise it returns whatever
     * DictUtils gives for this type under POST_TYPE.
     */
    public String getTypeStr() {
        if (Objects.nonNull(type)) {
            return DictUtils.getName("POST_TYPE", type);
        }
        return "";
    }

    /**
     * Returns null when no creation time is set, otherwise the time formatted with the dash-date,
     * colon-time pattern.
     */
    public String getCreateTimeStr() {
        if (this.getCreateTime() != null) {
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getCreateTime());
        }
        return null;
    }
}
