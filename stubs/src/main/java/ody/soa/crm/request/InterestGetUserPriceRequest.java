// Stand-in for the CRM service's API: request InterestGetUserPriceRequest (the service is not part of this project).
package ody.soa.crm.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.request.model.InterestGetUserPriceDTO;
import ody.soa.crm.response.InterestGetUserPriceResponse;

public class InterestGetUserPriceRequest implements SoaSdkRequest.Typed<Object, List<InterestGetUserPriceResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<InterestGetUserPriceDTO> value;

    public List<InterestGetUserPriceDTO> getValue() {
        return value;
    }

    public InterestGetUserPriceRequest setValue(List<InterestGetUserPriceDTO> value) {
        this.value = value;
        return this;
    }
}
