/*
 * Input that describes how a push device is bound. The device number and app type are marked
 * required; an alias, tags to bind, tags to unbind and a list of identity types are optional. Each
 * setter stores the list it receives as is, so a caller that changes that list afterwards also
 * changes what this object holds.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 推送与设备绑定关联关系入参对象
 *
 */
@ApiModel
public class DeviceMappingVO implements Serializable {


    @ApiModelProperty(value = "设备号", required = true)
    private String deviceNo;

    /**
     * App type codes from the annotation: 1 Android, 2 iOS; any other integer passes through
     * unchecked.
     */
    @ApiModelProperty(value = "设备类型：1 android、2：ios", required = true)
    private Integer appType;

    @ApiModelProperty(value = "别名")
    private String alias;

    @ApiModelProperty(value = "用户标签")
    private List<String> tags;

    /**
     * Kept in a separate list from tags, so one object can carry both the tags to add and the tags
     * to remove.
     */
    @ApiModelProperty(value = "需要解绑的标签")
    private List<String> unbundleTag;

    /**
     * The only field here without an API description; this class does not define what its integer
     * codes mean.
     */
    private List<Integer> identityTypeList;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getUnbundleTag() {
        return unbundleTag;
    }

    public void setUnbundleTag(List<String> unbundleTag) {
        this.unbundleTag = unbundleTag;
    }

    public List<Integer> getIdentityTypeList() {
        return identityTypeList;
    }

    public void setIdentityTypeList(List<Integer> identityTypeList) {
        this.identityTypeList = identityTypeList;
    }
}
