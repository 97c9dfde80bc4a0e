/*
 * Request body for posting an answer. It names the target consultation item and header by id, and
 * carries the answer text and an anonymity flag. Its accessors only store and return these values,
 * with no checks or defaults.
 */
package com.calvatro.social.model.vo.questionAnswer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class AnswerTheConsultInputVO {




    @ApiModelProperty(value = "item表id", required = true)
    private Long consultItemId;




    @ApiModelProperty(value = "商品咨询表id", required = true)
    private Long consultHeaderId;


    @ApiModelProperty(value = "内容", required = true)
    private String content;

    /**
     * Stays null unless the client sends it. The annotation describes 0 as not anonymous, which is
     * the default, and 1 as anonymous, but nothing here enforces those values.
     */
    @ApiModelProperty("是否匿名 默认 0 否 1 是")
    private Integer isAnonymity;

    public Long getConsultItemId() {
        return consultItemId;
    }

    public void setConsultItemId(Long consultItemId) {
        this.consultItemId = consultItemId;
    }

    public Long getConsultHeaderId() {
        return consultHeaderId;
    }

    public void setConsultHeaderId(Long consultHeaderId) {
        this.consultHeaderId = consultHeaderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(Integer isAnonymity) {
        this.isAnonymity = isAnonymity;
    }
}
