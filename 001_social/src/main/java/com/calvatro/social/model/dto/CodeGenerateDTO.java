/*
 * Holds a request naming a model id, a list of generator names and per-key lists of field names,
 * with no logic beyond accessors.
 */
package com.calvatro.social.model.dto;

import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

public class CodeGenerateDTO {
    /**
     * Bean Validation rejects a null modelId only when this object is validated; the other two
     * fields carry no constraint and may stay null.
     */
    @NotNull
    private Long modelId;
    private List<String> codeGenerators;
    private Map<String,List<String>> reduceFieldConfig;

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public List<String> getCodeGenerators() {
        return codeGenerators;
    }

    public void setCodeGenerators(List<String> codeGenerators) {
        this.codeGenerators = codeGenerators;
    }

    public Map<String, List<String>> getReduceFieldConfig() {
        return reduceFieldConfig;
    }

    public void setReduceFieldConfig(Map<String, List<String>> reduceFieldConfig) {
        this.reduceFieldConfig = reduceFieldConfig;
    }
}
