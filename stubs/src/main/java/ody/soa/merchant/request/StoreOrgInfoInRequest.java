// Stand-in for the merchant service's API: request StoreOrgInfoInRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;

public class StoreOrgInfoInRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
