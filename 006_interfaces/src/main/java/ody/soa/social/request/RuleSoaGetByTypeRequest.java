/*
 * Sends three Integer codes, type, subType and entityType, to RuleSoaReadService, typed to return
 * a single RuleSoaGetByTypeResponse. The codes are stored as given: none is range-checked, and any
 * may be null.
 */
package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.RuleSoaReadService;
import ody.soa.social.response.RuleSoaGetByTypeResponse;
import ody.soa.social.support.SocialSoaModel;

/**
 * The rule of a type, sub type and entity type.
 */
public class RuleSoaGetByTypeRequest extends SocialSoaModel<RuleSoaGetByTypeRequest> implements SoaSdkRequest.Typed<RuleSoaReadService, RuleSoaGetByTypeResponse> {

    private static final long serialVersionUID = 1L;

    private Integer type;
    private Integer subType;
    private Integer entityType;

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
}
