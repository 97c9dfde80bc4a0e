// Stand-in for the merchant service's API: request NearbyStoreOrgInfoVORequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;

public class NearbyStoreOrgInfoVORequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
