// Stand-in for the promotion service's API: request InternalPurchaseMemberMpidsRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.List;

public class InternalPurchaseMemberMpidsRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> mpIds;
    private Integer platform;
    private Long userId;

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
