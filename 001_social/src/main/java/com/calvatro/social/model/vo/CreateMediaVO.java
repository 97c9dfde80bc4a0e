/*
 * Request for generating a promotion link. It holds a promotion type, the store product id being
 * promoted and the client platform. The annotations mark all three as required, but this class
 * does not check them, and toString prints all three.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description 生成链接需要提交参数类
 *
 */
@ApiModel
public class CreateMediaVO implements Serializable {
    /**
     * Only type 1, image, is documented; this class does not reject other values.
     */
    @ApiModelProperty(value = "推广类型。1是图片", required = true)
    private Integer type;

    @ApiModelProperty(value = "推广店铺商品id", required = true)
    private Long mpId;

    /**
     * Platform codes from the annotation: 0 Android, 1 iOS, 2 PC, 3 H5.
     */
    @ApiModelProperty(value = "平台id。0:ANDROID;1:IOS;2:PC;3:H5", required = true)
    private Integer platformId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    @Override
    public String toString() {
        return "CreateMediaVO{" +
                "type=" + type +
                ", mpId=" + mpId +
                ", platformId=" + platformId +
                '}';
    }
}
