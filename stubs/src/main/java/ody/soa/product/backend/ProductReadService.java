// Stand-in for the product service's API: data ProductReadService, a part of its requests and responses.
package ody.soa.product.backend;

import java.io.Serializable;

public class ProductReadService implements Serializable {
    private static final long serialVersionUID = 1L;
}
