// Stand-in for the promotion service's API: the service interface CouponBackRead (the service is not part of this project).
package ody.soa.promotion;

import java.util.List;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.promotion.request.AlipayStoreRequset;
import ody.soa.promotion.response.AlipayStoreResponse;

public interface CouponBackRead {

    OutputDTO<List<AlipayStoreResponse>> getAlipayStoreCouponList(InputDTO<AlipayStoreRequset> inputDTO);
}
