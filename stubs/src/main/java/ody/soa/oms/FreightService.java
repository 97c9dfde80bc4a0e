// Stand-in for the order service's API: the service interface FreightService (the service is not part of this project).
package ody.soa.oms;

import java.util.List;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.oms.request.FreightFindFreightRequest;
import ody.soa.oms.response.FreightFindFreightResponse;

public interface FreightService {

    OutputDTO<List<FreightFindFreightResponse>> queryFreight(InputDTO<FreightFindFreightRequest> inputDTO);
}
