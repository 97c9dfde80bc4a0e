// Stand-in for the user centre service's API: request DomainGetDomainInfoListRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.DomainGetDomainInfoListResponse;

public class DomainGetDomainInfoListRequest implements SoaSdkRequest.Typed<Object, List<DomainGetDomainInfoListResponse>>, Serializable {
    private static final long serialVersionUID = 1L;
}
