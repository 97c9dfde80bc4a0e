// Stand-in for the promotion service's API: response AlipayStoreResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;

public class AlipayStoreResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
