// Stand-in for the merchant service's API: response StoreOrgInfoInResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class StoreOrgInfoInResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
