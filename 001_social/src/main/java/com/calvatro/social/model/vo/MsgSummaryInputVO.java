/*
 * Input for a message-summary request: status chooses the messages (0 all, 1 system, 2 activity)
 * and reType chooses whether one result or several come back (0 one, 1 many).
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class MsgSummaryInputVO implements Serializable {
    private static final long serialVersionUID = -2975421869938431687L;
    @ApiModelProperty("0 全部 1 系统消息 2 活动消息")
    Integer status;

    @ApiModelProperty("定义对象返回类型，0，返回一条，1返回多条")
    private Integer reType;

    public Integer getReType() {
        return reType;
    }

    public void setReType(Integer reType) {
        this.reType = reType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
