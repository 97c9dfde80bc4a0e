// Stand-in for the CMS service's API: response CmsGetPageInfoResponse (the service is not part of this project).
package ody.soa.cms.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class CmsGetPageInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}
