/*
 * Serializable persistent record extending SnsBasePO with a nullable id and a variables String
 * that is stored and returned exactly as given, without parsing.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class TrialTemplatePO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String variables;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVariables() {
        return variables;
    }

    public void setVariables(String variables) {
        this.variables = variables;
    }
}
