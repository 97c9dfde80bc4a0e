/*
 * Reports a count paired with a numeric type code and its display name; the three values are set
 * independently, so nothing keeps typeName in step with type or keeps count non-negative.
 */
package ody.soa.social.response;

import ody.soa.social.support.SocialSoaModel;

/**
 * Number of a user's comments in one state.
 */
public class MpCommentGetMpCommentCountTypeResponse extends SocialSoaModel<MpCommentGetMpCommentCountTypeResponse> {

    private static final long serialVersionUID = 1L;

    private Integer type;
    private String typeName;
    private Integer count;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns the boxed value, which is null when never set, so unboxing it to int without a check
     * throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
