/*
 * Pairs one product id with one area code as a serializable value holder; both are boxed Longs
 * that start as null and are read and written only through plain accessors.
 */
package com.calvatro.social.model.vo.input.product;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MpSaleAreaVO implements Serializable {

    /**
     * A fixed serial id keeps previously serialized forms readable after fields are added.
     */
    private static final long serialVersionUID = -2764356032782615313L;
    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID")
    private Long mpId;

    /**
     * 区地址
     */
    @ApiModelProperty(value = "区地址")
    private Long areaCode;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }
}
