/*
 * Mutable holder extending BaseVO for one level: a type code, name, icon link, growthValue and
 * default flag, plus two @Transient lists, ids and interestsGroupList. Accessors store and return
 * fields unchanged, and Swagger picks up the @ApiModelProperty texts for the API documentation.
 */
package com.calvatro.social.model.dto;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description UcMembershipLevel
 */
@ApiModel("会员等级表VO")
public class UcMembershipLevelVO extends BaseVO {


    @ApiModelProperty("会员类型")
    private Integer memberType;

    @Transient
    private List<Long> ids;

    @ApiModelProperty("等级名称")
    private String levelName;

    @ApiModelProperty("显示图片url")
    private String iconUrl;

    /**
     * growthValue is a Long with no bounds check; negative or null values are stored as given.
     */
    @ApiModelProperty("所需成长值")
    private Long growthValue;

    /**
     * isDefault is an Integer, not a Boolean; nothing here limits it to two values.
     */
    @ApiModelProperty("是否默认")
    private Integer isDefault;

    @ApiModelProperty("关联的权益组信息")
    @Transient
    private List<InterestsGroupVO> interestsGroupList;


    /**
     * attribute setter 、getter
     */
    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public Integer getMemberType() {
        return this.memberType;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public List<InterestsGroupVO> getInterestsGroupList() {
        return interestsGroupList;
    }

    public void setInterestsGroupList(List<InterestsGroupVO> interestsGroupList) {
        this.interestsGroupList = interestsGroupList;
    }

    public Long getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(Long growthValue) {
        this.growthValue = growthValue;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
