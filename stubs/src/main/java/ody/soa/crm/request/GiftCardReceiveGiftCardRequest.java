// Stand-in for the CRM service's API: request GiftCardReceiveGiftCardRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;

public class GiftCardReceiveGiftCardRequest implements SoaSdkRequest.Typed<Object, Object>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long bindUserId;

    public Long getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(Long bindUserId) {
        this.bindUserId = bindUserId;
    }
}
