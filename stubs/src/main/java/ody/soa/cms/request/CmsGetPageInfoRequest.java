// Stand-in for the CMS service's API: request CmsGetPageInfoRequest (the service is not part of this project).
package ody.soa.cms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.cms.response.CmsGetPageInfoResponse;

public class CmsGetPageInfoRequest implements SoaSdkRequest.Typed<Object, CmsGetPageInfoResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
