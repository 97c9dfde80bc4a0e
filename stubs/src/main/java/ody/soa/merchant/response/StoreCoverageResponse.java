// Stand-in for the merchant service's API: response StoreCoverageResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class StoreCoverageResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
