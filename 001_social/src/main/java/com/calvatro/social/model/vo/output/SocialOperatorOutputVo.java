/*
 * Result envelope for a social operation. Callers read operatorCode for the outcome and
 * operatorDesc for the failure reason; both are filled either directly or from a SocialResultCode.
 */
package com.calvatro.social.model.vo.output;

import com.calvatro.social.model.vo.constant.SocialResultCode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class SocialOperatorOutputVo implements Serializable {

    private static final long serialVersionUID = -7117431555869574484L;

    @ApiModelProperty("业务返回状态 业务操作情况由这里判断")
    private int operatorCode;

    @ApiModelProperty("若业务返回状态为失败，这里会描述失败原因")
    private String operatorDesc;

    /**
     * Copies both the code and the description from the given result code in one call. A null
     * argument is ignored, so the earlier values remain, with operatorCode defaulting to 0.
     */
    public void setSocialResultCode(SocialResultCode code) {
        if (code != null) {
            this.operatorCode = code.getCode();
            this.operatorDesc = code.getDesc();
        }
    }

    public int getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(int operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperatorDesc() {
        return operatorDesc;
    }

    public void setOperatorDesc(String operatorDesc) {
        this.operatorDesc = operatorDesc;
    }
}
