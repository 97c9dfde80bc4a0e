// Stand-in for the product service's API: the service interface ProductStatisticsService (the service is not part of this project).
package ody.soa.product;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.product.request.StandardProductCategoryRequest;
import ody.soa.product.response.StandardProductCategoryResponse;
import ody.soa.util.PageResult;

public interface ProductStatisticsService {

    OutputDTO<PageResult<StandardProductCategoryResponse>> queryStandardByCategoryPage(InputDTO<StandardProductCategoryRequest> inputDTO);
}
