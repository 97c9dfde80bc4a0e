/*
 * Wraps a batch of product comment records together with a source label as one serializable input
 * object; it has no logic, and both fields stay null until set.
 */
package com.calvatro.social.model.vo.input.product;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel
public class SocialMpCommentImpoutInputVO implements Serializable {


    private static final long serialVersionUID = 8870405899426052204L;
    /**
     * 评论信息包含的list
     */
    @ApiModelProperty(value = "商品评论信息")
    private List<SocialMpCommentInfoInputVO> mpCommentInfoInputVOList;

    /**
     * 来源
     */
    @ApiModelProperty(value = "来源")
    private String sysSource;

    public List<SocialMpCommentInfoInputVO> getMpCommentInfoInputVOList() {
        return mpCommentInfoInputVOList;
    }

    /**
     * The setter stores the caller's list itself rather than a copy, so later changes to that list
     * show through the getter.
     */
    public void setMpCommentInfoInputVOList(List<SocialMpCommentInfoInputVO> mpCommentInfoInputVOList) {
        this.mpCommentInfoInputVOList = mpCommentInfoInputVOList;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
