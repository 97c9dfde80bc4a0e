/*
 * Request body for asking a question on a product. It is shaped like the consultation request but
 * has no type id: only a product id, the text and an anonymity flag, each with a plain getter and
 * setter.
 */
package com.calvatro.social.model.vo.questionAnswer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("商品咨询问答请求对象")
public class MerchantProdQAInputVO {
    @ApiModelProperty(value = "商品id", required = true)
    private Long merchantProductId;

    @ApiModelProperty(value = "咨询内容", required = true)
    private String content;

    /**
     * Stays null unless sent. Per the annotation, 1 means anonymous and 0, the default, means not
     * anonymous.
     */
    @ApiModelProperty("是否匿名，1：是，0：否 默认不匿名")
    private Integer isAnonymity;


    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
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
