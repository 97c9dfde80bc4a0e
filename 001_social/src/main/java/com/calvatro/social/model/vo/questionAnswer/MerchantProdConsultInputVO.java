/*
 * Request body for submitting a new consultation about a product. It holds the product id, the
 * text, a consultation type id and an anonymity flag in plain fields with pass-through accessors.
 */
package com.calvatro.social.model.vo.questionAnswer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("商品咨询问答请求对象")
public class MerchantProdConsultInputVO {
    @ApiModelProperty(value = "商品id", required = true)
    private Long merchantProductId;

    @ApiModelProperty(value = "咨询内容", required = true)
    private String content;

    /**
     * Holds a Long id of a consultation type, not a name. The required flag is only Swagger
     * documentation and is not enforced here.
     */
    @ApiModelProperty(value = "咨询类型id", required = true)
    private Long type;

    /**
     * Stays null unless sent. Per the annotation, 1 means anonymous and 0 means not anonymous,
     * which is the default.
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

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Integer getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(Integer isAnonymity) {
        this.isAnonymity = isAnonymity;
    }
}
