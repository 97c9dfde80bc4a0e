/*
 * Input carrying mpid, mainMpId, merchantId and an integer rate in one serializable object.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class MPRatingInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Spelled mpid in lower case, so the accessors are getMpid and setMpid, unlike the mpId
     * spelling used by other classes in this package.
     */
    private Long mpid;
    private Long mainMpId;
    /**
     * rate is not range-checked here, and null stays possible.
     */
    private Integer rate;
    private Long merchantId;

    public Long getMpid() {
        return mpid;
    }

    public void setMpid(Long mpid) {
        this.mpid = mpid;
    }

    public Long getMainMpId() {
        return mainMpId;
    }

    public void setMainMpId(Long mainMpId) {
        this.mainMpId = mainMpId;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
