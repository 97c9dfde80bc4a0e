// Stand-in for the CRM service's API: the service interface MemberLabelUserService (the service is not part of this project).
package ody.soa.crm;

import java.util.List;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.crm.request.MemberLabelDetailRequest;
import ody.soa.crm.request.MemberUserAddRequest;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.response.MemberLabelDetailResponse;
import ody.soa.crm.response.MemberUserGetDetailResponse;

public interface MemberLabelUserService {

    OutputDTO<Object> add(InputDTO<MemberUserAddRequest> inputDTO);

    OutputDTO<List<MemberUserGetDetailResponse>> getDetailById(InputDTO<MemberUserGetDetailRequest> inputDTO);

    OutputDTO<MemberLabelDetailResponse> getMemberLabelDetail(InputDTO<MemberLabelDetailRequest> inputDTO);
}
