/*
 * Carries one rule row: numeric codes for type, subtype, entity type and status, a name, and a
 * param string that nothing here parses or validates. The setters take their values as given.
 */
package ody.soa.social.response;

import ody.soa.social.support.SocialSoaModel;

/**
 * A rule: its type, name, JSON param and status.
 */
public class RuleSoaGetByTypeResponse extends SocialSoaModel<RuleSoaGetByTypeResponse> {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer type;
    private Integer subType;
    private Integer entityType;
    private String name;
    /**
     * param stays raw text; a caller that needs structure must parse it and handle null or
     * malformed content.
     */
    private String param;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * status is a boxed code with no meaning defined here, and it is null when unset.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
