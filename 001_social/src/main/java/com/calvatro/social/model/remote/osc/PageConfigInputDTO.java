/*
 * Carries a company id, a config key, a product id and a model name through plain getters and
 * setters, with no checks.
 */
package com.calvatro.social.model.remote.osc;

import java.io.Serializable;

public class PageConfigInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String configKey;
    /**
     * Declared as Enum<ModelEnum>, so callers reach it through Enum methods such as name() and
     * ordinal() unless they cast it to ModelEnum.
     */
    private Enum<ModelEnum> modelName;
    /**
     * productId is an Integer while companyId is a Long.
     */
    private Integer productId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public Enum<ModelEnum> getModelName() {
        return modelName;
    }

    public void setModelName(Enum<ModelEnum> modelName) {
        this.modelName = modelName;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
