/*
 * Describes one weekday's delivery calendar entry for Swagger: calendar type, weekday, an
 * order-taking flag and two lists of DistributionDayItemsOutDTO.
 */
package com.calvatro.social.model.dto;

import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "配送日期")
public class DistributionItemsOutDTO implements Serializable {

    /**
     * Per the Swagger text, 1 means custom, 2 all day and 3 closed; the Long field itself accepts
     * any value.
     */
    @ApiModelProperty(value = "日历类型1自定义 2全天 3歇业")
    private Long type;
    @ApiModelProperty(value = "周几")
    private Long week;
    /**
     * Per the Swagger text, 1 means taking orders and 0 means resting.
     */
    @ApiModelProperty(value = "是否接单中 1-接单中  0-休息中")
    private Long businessState;
    /**
     * Left null by default, unlike the list below.
     */
    @ApiModelProperty(value = "每天配送时间")
    private List<DistributionDayItemsOutDTO> items;
    /**
     * Starts as an empty mutable Guava list, so items can be added at once; the setter may still
     * replace it with null.
     */
    @ApiModelProperty(value = "每天配送时间")
    private List<DistributionDayItemsOutDTO> distributionDayItemsOutDTO= Lists.newArrayList();

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getWeek() {
        return week;
    }

    public void setWeek(Long week) {
        this.week = week;
    }

    public Long getBusinessState() {
        return businessState;
    }

    public void setBusinessState(Long businessState) {
        this.businessState = businessState;
    }

    public List<DistributionDayItemsOutDTO> getItems() {
        return items;
    }

    public void setItems(List<DistributionDayItemsOutDTO> items) {
        this.items = items;
    }

    public List<DistributionDayItemsOutDTO> getDistributionDayItemsOutDTO() {
        return distributionDayItemsOutDTO;
    }

    public void setDistributionDayItemsOutDTO(List<DistributionDayItemsOutDTO> distributionDayItemsOutDTO) {
        this.distributionDayItemsOutDTO = distributionDayItemsOutDTO;
    }
}
