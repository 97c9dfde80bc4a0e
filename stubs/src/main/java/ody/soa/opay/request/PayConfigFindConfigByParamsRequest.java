// Stand-in for the payment service's API: request PayConfigFindConfigByParamsRequest (the service is not part of this project).
package ody.soa.opay.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayConfigFindConfigByParamsResponse;

public class PayConfigFindConfigByParamsRequest implements SoaSdkRequest.Typed<Object, List<PayConfigFindConfigByParamsResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Integer paymentGateway;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(Integer paymentGateway) {
        this.paymentGateway = paymentGateway;
    }
}
