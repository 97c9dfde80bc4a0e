/*
 * Carries one rule record (type, subtype, name, target entity type, parameter text and on/off
 * status) between layers as a plain mutable bean. Swagger annotations describe each field for the
 * generated API docs, and Bean Validation puts size bounds on the two String fields.
 */
package com.calvatro.social.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

@ApiModel(value = "规则表DTO")
public class RuleDTO implements IEntity {

    @ApiModelProperty
    private Long id;
    /**
     * The maximum-length notes on the Integer fields are documentation text only. No constraint
     * annotation limits their values, so any integer or null is accepted.
     */
    @ApiModelProperty(value = "规则类型1基础设置",notes = "最大长度：10")
    private Integer type;
    @ApiModelProperty(value = "规则子类型1礼品卡手续费2礼品卡分享配置3提货卡分享配置",notes = "最大长度：10")
    private Integer subType;
    @Size(max=50)
    @ApiModelProperty(value = "规则名称",notes = "最大长度：50")
    private String name;
    @ApiModelProperty(value = "规则对象类型1礼品/提货卡",notes = "最大长度：10")
    private Integer entityType;
    /**
     * param is held as raw text, and nothing here parses or checks its structure beyond the size
     * bound.
     */
    @Size(max=1073741824)
    @ApiModelProperty(value = "规则详情",notes = "最大长度：1073741824")
    private String param;
    @ApiModelProperty(value = "0-禁用，1-启用",notes = "最大长度：10")
    private Integer status;

    public RuleDTO() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getParam() {
        return param;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
