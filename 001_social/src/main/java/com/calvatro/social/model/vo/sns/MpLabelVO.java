/*
 * Holds one review-label bucket, a rating-category code with a display name and a count, for
 * summaries such as how many good, neutral and bad reviews a product has.
 */
package com.calvatro.social.model.vo.sns;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class MpLabelVO implements Serializable {

    /**
     * The explicit serialVersionUID keeps serialized instances compatible when fields change.
     */
    private static final long serialVersionUID = 3317130882795124956L;

    public MpLabelVO() {
    }

    @ApiModelProperty("评分标识：0:全部；1:好评;2:中评;3:差评")
    private Integer labelflag;

    @ApiModelProperty("标签名称")
    private String labelName;

    @ApiModelProperty("数量")
    private Integer labelNum;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public Integer getLabelNum() {
        return labelNum;
    }

    public void setLabelNum(Integer labelNum) {
        this.labelNum = labelNum;
    }

    /**
     * Differs from setLabelNum: a null count is stored as 0 here, so updateLabelNum(null) leaves
     * labelNum at 0, while setLabelNum(null) leaves it null.
     */
    public void updateLabelNum(Integer labelNum) {
        if (null == labelNum) {
            labelNum = 0;
        }
        this.labelNum = labelNum;
    }

    public Integer getLabelflag() {
        return labelflag;
    }

    public void setLabelflag(Integer labelflag) {
        this.labelflag = labelflag;
    }
}
