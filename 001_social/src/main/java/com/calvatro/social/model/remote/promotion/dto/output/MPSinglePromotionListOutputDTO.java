/*
 * Serializable wrapper with no logic around a single list of SinglePromotionRuleVO. Despite the
 * field and accessor names, the value is a List, so its entries are ordered and read by index, not
 * looked up by key.
 */
package com.calvatro.social.model.remote.promotion.dto.output;

import com.calvatro.soa.annotation.ApiModelProperty;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;

import java.io.Serializable;
import java.util.List;

public class MPSinglePromotionListOutputDTO implements Serializable {


    private static final long serialVersionUID = -3270437829311409154L;

    @ApiModelProperty(desc = "商品促销信息列表")
    private List<SinglePromotionRuleVO> mpSinglePromotionMapOutput;

    public List<SinglePromotionRuleVO> getMpSinglePromotionMapOutput() {
        return mpSinglePromotionMapOutput;
    }

    public void setMpSinglePromotionMapOutput(List<SinglePromotionRuleVO> mpSinglePromotionMapOutput) {
        this.mpSinglePromotionMapOutput = mpSinglePromotionMapOutput;
    }
}
