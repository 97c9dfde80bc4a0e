/*
 * Pairs a flag that says whether group-buy bargaining applies with a list of promotion VOs; the
 * flag is not computed from the list, so callers must set both.
 */
package com.calvatro.social.model.vo.promotion;

import com.calvatro.social.model.vo.PromotionVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel
public class PromotionPatchCutVO implements Serializable {

    private static final long serialVersionUID = 8154108410968870118L;

    @ApiModelProperty("是否有拼团砍价")
    private boolean hasPathCut = false;

    private List<PromotionVO> promotionVOList;

    public boolean isHasPathCut() {
        return hasPathCut;
    }

    public void setHasPathCut(boolean hasPathCut) {
        this.hasPathCut = hasPathCut;
    }

    public List<PromotionVO> getPromotionVOList() {
        return promotionVOList;
    }

    public void setPromotionVOList(List<PromotionVO> promotionVOList) {
        this.promotionVOList = promotionVOList;
    }
}
