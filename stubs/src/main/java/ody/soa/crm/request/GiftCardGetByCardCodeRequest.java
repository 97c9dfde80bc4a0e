// Stand-in for the CRM service's API: request GiftCardGetByCardCodeRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.response.GiftCardGetByCardCodeResponse;

public class GiftCardGetByCardCodeRequest implements SoaSdkRequest.Typed<Object, GiftCardGetByCardCodeResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String value;

    public String getValue() {
        return value;
    }

    public GiftCardGetByCardCodeRequest setValue(String value) {
        this.value = value;
        return this;
    }
}
