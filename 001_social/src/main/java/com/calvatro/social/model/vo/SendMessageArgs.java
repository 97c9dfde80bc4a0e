/*
 * Serializable argument bundle for sending a templated message: a template code, a map of
 * variables, a map of receivers to Long ids, and a company id. It is described with the project's
 * soa ApiModel annotations. The class holds state only, and each map is stored and returned as the
 * same instance.
 */
package com.calvatro.social.model.vo;

import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;
import java.util.Map;

@ApiModel(desc = "this is SendMessageArgs")
public class SendMessageArgs implements Serializable{

    @ApiModelProperty(desc = "消息模板code")
    private String templateCode;

    @ApiModelProperty(desc = "消息变量")
    private Map<String,Object> vars;

    /**
     * Spelled recevier, and the accessor pair fixes that spelling as the bean property name. Keys
     * are strings and values are Long; nothing here defines which keys are expected.
     */
    @ApiModelProperty(desc = "消息接收者")
    private Map<String,Long> recevier;

    @ApiModelProperty(desc = "公司ID")
    private Long companyId;

    public Map<String, Long> getRecevier() {
        return recevier;
    }

    public void setRecevier(Map<String, Long> recevier) {
        this.recevier = recevier;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Values are typed Object, so the consumer must cast each variable to its expected type.
     */
    public Map<String, Object> getVars() {
        return vars;
    }

    public void setVars(Map<String, Object> vars) {
        this.vars = vars;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
