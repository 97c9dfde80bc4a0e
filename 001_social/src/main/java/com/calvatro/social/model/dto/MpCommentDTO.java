/*
 * Serializable view of one comment: text, rate, creation time, order code and order item id. It
 * also carries attached pictures, attribute entries, follow-up comments as AddMPCommentDTO,
 * replies as CommentReplyDTO, a single reply text and time, a can-edit code and an up count. All
 * members are plain accessors, and list setters keep the caller's list.
 */
package com.calvatro.social.model.dto;

import com.calvatro.social.model.dto.comment.CommentReplyDTO;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MpCommentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds AddMPCommentDTO entries despite the VO in the name, and each entry carries its own
     * pictures and reply.
     */
    private List<AddMPCommentDTO> addMPCommentVOList;
    private Integer itemType;
    private List<MpAttrDTO> mpAttrList;
    private List<String> mpShinePicList;
    /**
     * replyDTOList and the single replyContent and replyContentTime pair are stored independently,
     * and nothing here keeps them in step.
     */
    private List<CommentReplyDTO> replyDTOList;
    /**
     * canEdit is an Integer code rather than a Boolean, so null is a third state.
     */
    private Integer canEdit;
    private String content;
    private Date createTime;
    private Long id;
    private String orderCode;
    private Integer rate;
    private String replyContent;
    private Date replyContentTime;
    private Long soItemId;
    /**
     * upNum is a stored Integer count that stays null until set, so unboxing it unchecked throws.
     */
    private Integer upNum;

    public List<AddMPCommentDTO> getAddMPCommentVOList() {
        return addMPCommentVOList;
    }

    public void setAddMPCommentVOList(List<AddMPCommentDTO> addMPCommentVOList) {
        this.addMPCommentVOList = addMPCommentVOList;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public List<MpAttrDTO> getMpAttrList() {
        return mpAttrList;
    }

    public void setMpAttrList(List<MpAttrDTO> mpAttrList) {
        this.mpAttrList = mpAttrList;
    }

    public List<String> getMpShinePicList() {
        return mpShinePicList;
    }

    public void setMpShinePicList(List<String> mpShinePicList) {
        this.mpShinePicList = mpShinePicList;
    }

    public List<CommentReplyDTO> getReplyDTOList() {
        return replyDTOList;
    }

    public void setReplyDTOList(List<CommentReplyDTO> replyDTOList) {
        this.replyDTOList = replyDTOList;
    }

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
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

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Integer getUpNum() {
        return upNum;
    }

    public void setUpNum(Integer upNum) {
        this.upNum = upNum;
    }
}
