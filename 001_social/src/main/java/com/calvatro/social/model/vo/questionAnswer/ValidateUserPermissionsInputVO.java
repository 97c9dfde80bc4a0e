/*
 * Request body for checking whether the front-end user may view or ask consultation and Q&A
 * questions about one product.
 */
package com.calvatro.social.model.vo.questionAnswer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 描述： 前台用户获取是否有权限进行查看或者咨询问答请求对象
 */
@ApiModel("前台用户获取是否有权限进行查看或者咨询问答请求对象")
public class ValidateUserPermissionsInputVO {

    /**
     * required = true only shows in the Swagger docs and does not reject a request, so a null id
     * can still arrive here.
     */
    @ApiModelProperty(value = "商品id",required = true)
    private Long merchantProductId;

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }
}
