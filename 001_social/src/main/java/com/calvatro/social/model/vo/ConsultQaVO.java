/*
 * Tells the caller whether consult and Q&A operations are allowed, as two Boolean flags, each
 * paired with a message string. A new instance starts with both flags false and both messages
 * empty, so a response that sets nothing grants nothing. The setters accept null, which then
 * replaces those defaults.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("咨询、问答配置操作权限")
public class ConsultQaVO implements Serializable {
    @ApiModelProperty("可见用户配置登录和购买用户可见情况 true：有 false：无")
    private Boolean publish = false;

    @ApiModelProperty("发表权限 true：有 false：无")
    private Boolean view = false;

    /**
     * Explains the publish result; set it together with publish so the flag and its text agree.
     */
    @ApiModelProperty("对应publish描述")
    private String publishMsg = "";

    @ApiModelProperty("对应view描述")
    private String viewMsg = "";

    public String getPublishMsg() {
        return publishMsg;
    }

    public void setPublishMsg(String publishMsg) {
        this.publishMsg = publishMsg;
    }

    public String getViewMsg() {
        return viewMsg;
    }

    public void setViewMsg(String viewMsg) {
        this.viewMsg = viewMsg;
    }

    public Boolean getPublish() {
        return publish;
    }

    public void setPublish(Boolean publish) {
        this.publish = publish;
    }

    public Boolean getView() {
        return view;
    }

    public void setView(Boolean view) {
        this.view = view;
    }

    @Override
    public String toString() {
        return "ConsultConfigVO{" +
                "publish=" + publish +
                ", view=" + view +
                '}';
    }
}
