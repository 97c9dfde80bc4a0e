// Stand-in for the merchant service's API: request StoreCalendarRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;

public class StoreCalendarRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
