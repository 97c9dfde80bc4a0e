// Stand-in for the CRM service's API: response MemberLabelDetailResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;

public class MemberLabelDetailResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
