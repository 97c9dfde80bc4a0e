/*
 * Holds an id, a numeric business type and a business value kept as raw text; nothing in this
 * class interprets bizValue or checks it against bizType.
 */
package ody.soa.social.response;

import ody.soa.social.support.SocialSoaModel;

/**
 * The business type and value a share code stands for.
 */
public class ShareCodeGetShareInfoByCodeResponse extends SocialSoaModel<ShareCodeGetShareInfoByCodeResponse> {

    private static final long serialVersionUID = 1L;

    /**
     * id is a boxed Long and is null when never set.
     */
    private Long id;
    private Integer bizType;
    private String bizValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }
}
