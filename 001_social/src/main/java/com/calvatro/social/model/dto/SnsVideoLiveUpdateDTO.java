/*
 * Carries a batch request to change the state of several live streams at once. validate() checks
 * the fields that must be present before the batch is applied.
 */
package com.calvatro.social.model.dto;

import com.calvatro.social.model.enums.TypeEnum;
import com.calvatro.social.utils.GlobalAssert;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 直播信息批量操作DTO对象
 *
 */
public class SnsVideoLiveUpdateDTO {
    /**
     * 待修改的id列表
     */
    private List<Long> idList;
    /**
     * 直播状态
     */
    private Integer status;
    /**
     * 直播关闭类型
     */
    private Integer closeType;
    /**
     * 关闭原因说明，关闭类型为违规时必填
     */
    private String closeComment;

    public List<Long> getIdList() {
        return idList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getIdList().
     */
    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCloseType() {
        return closeType;
    }

    public void setCloseType(Integer closeType) {
        this.closeType = closeType;
    }

    public String getCloseComment() {
        return closeComment;
    }

    public void setCloseComment(String closeComment) {
        this.closeComment = closeComment;
    }

    /**
     * 数据验证
     */
    public void validate() {
        GlobalAssert.notEmpty(getIdList(), "待更新列表不可为空");
        GlobalAssert.notNull(getCloseType(), "关闭类型不可为空");
        // This runs after the null check on closeType because equals dereferences it. Only the
        // violation close type needs a comment, and isNotEmpty rejects null and "" but accepts "
        // ".
        if (getCloseType().equals(TypeEnum.CLOSE_TYPE_ILLEGAL.getType())) {
            GlobalAssert.isTrue(StringUtils.isNotEmpty(getCloseComment()), "关闭原因不可为空");
        }
    }
}
