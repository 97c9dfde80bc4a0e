/*
 * Describes one product comment in a listed result: scalar details of the comment and its order, a
 * single reply, and lists of pictures, attribute DTOs, follow-up comments and reply DTOs. No field
 * has a default or a check, so a missing list reads as null rather than empty, and callers must
 * guard before iterating. Values come in through the inherited copyFrom, which hands this object
 * to DeepCopier and returns it typed as this class.
 */
package ody.soa.social.response;

import com.calvatro.social.model.dto.AddMPCommentDTO;
import com.calvatro.social.model.dto.MpAttrDTO;
import com.calvatro.social.model.dto.comment.CommentReplyDTO;
import java.util.Date;
import java.util.List;
import ody.soa.social.support.SocialSoaModel;

/**
 * A product comment with its pictures, labels, follow-up comments and replies.
 */
public class MpCommentGetMpCommentListResponse extends SocialSoaModel<MpCommentGetMpCommentListResponse> {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long soItemId;
    private String orderCode;
    private String content;
    private String rate;
    /**
     * upNum is boxed and stays null until set, so arithmetic on it needs a null check.
     */
    private Integer upNum;
    private String canEdit;
    /**
     * createTime is a mutable Date held by reference, so callers of the getter share it and can
     * change it.
     */
    private Date createTime;
    private Integer itemType;
    /**
     * Holds plain strings, with no check on their format.
     */
    private List<String> mpShinePicList;
    private List<MpAttrDTO> mpAttrList;
    /**
     * The setter keeps the passed list rather than copying it, so a caller that later clears its
     * own list empties this one too.
     */
    private List<AddMPCommentDTO> addMPCommentVOList;
    private String replyContent;
    private Date replyContentTime;
    /**
     * replyDTOList is filled independently of the single replyContent and replyContentTime, so an
     * empty or null list says nothing about the single reply.
     */
    private List<CommentReplyDTO> replyDTOList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Integer getUpNum() {
        return upNum;
    }

    public void setUpNum(Integer upNum) {
        this.upNum = upNum;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public List<String> getMpShinePicList() {
        return mpShinePicList;
    }

    public void setMpShinePicList(List<String> mpShinePicList) {
        this.mpShinePicList = mpShinePicList;
    }

    public List<MpAttrDTO> getMpAttrList() {
        return mpAttrList;
    }

    public void setMpAttrList(List<MpAttrDTO> mpAttrList) {
        this.mpAttrList = mpAttrList;
    }

    public List<AddMPCommentDTO> getAddMPCommentVOList() {
        return addMPCommentVOList;
    }

    public void setAddMPCommentVOList(List<AddMPCommentDTO> addMPCommentVOList) {
        this.addMPCommentVOList = addMPCommentVOList;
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

    public List<CommentReplyDTO> getReplyDTOList() {
        return replyDTOList;
    }

    public void setReplyDTOList(List<CommentReplyDTO> replyDTOList) {
        this.replyDTOList = replyDTOList;
    }
}
