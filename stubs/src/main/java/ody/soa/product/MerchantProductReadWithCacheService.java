// Stand-in for the product service's API: the service interface MerchantProductReadWithCacheService (the service is not part of this project).
package ody.soa.product;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.product.request.MerchantProductListSpecRequest;
import ody.soa.product.response.MerchantProductListSpecResponse;

public interface MerchantProductReadWithCacheService {

    OutputDTO<MerchantProductListSpecResponse> listMerchantProductSpec(InputDTO<MerchantProductListSpecRequest> inputDTO);
}
