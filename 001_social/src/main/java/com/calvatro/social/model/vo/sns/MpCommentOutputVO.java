package com.calvatro.social.model.vo.sns;

import com.calvatro.page.PageResult;

import java.io.Serializable;
import java.util.List;

/**
 * Assembles a comment listing result in one serializable object: the summary integers
 * positiveRate, ratingUserCount and orderSource, a list of MpLabelVO entries and a PageResult page
 * of MpCommentVO items.
 */
public class MpCommentOutputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * positiveRate and ratingUserCount are set independently; this class computes neither from the
     * other or from mpcList.
     */
    private Integer positiveRate;
    private Integer ratingUserCount;
    private Integer orderSource;
    private List<MpLabelVO> mpLabelList;
    /**
     * The PageResult is held by reference, so whatever page and totals it carries are exactly what
     * the setter received.
     */
    private PageResult<MpCommentVO> mpcList;

    public Integer getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(Integer positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Integer getRatingUserCount() {
        return ratingUserCount;
    }

    public void setRatingUserCount(Integer ratingUserCount) {
        this.ratingUserCount = ratingUserCount;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public List<MpLabelVO> getMpLabelList() {
        return mpLabelList;
    }

    public void setMpLabelList(List<MpLabelVO> mpLabelList) {
        this.mpLabelList = mpLabelList;
    }

    public PageResult<MpCommentVO> getMpcList() {
        return mpcList;
    }

    public void setMpcList(PageResult<MpCommentVO> mpcList) {
        this.mpcList = mpcList;
    }
}
