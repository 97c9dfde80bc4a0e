/*
 * Declares lookups keyed by share code: the distributor id behind a code, the user behind it, the
 * share information for a code, and a paged search of share code records. The first two take the
 * bare code string as their whole input.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.social.request.ShareCodeGetShareInfoByShareCodeRequest;
import ody.soa.social.request.ShareCodeQueryShareCodeInfoRequest;
import ody.soa.social.response.ShareCodeGetShareInfoByShareCodeResponse;
import ody.soa.social.response.ShareCodeQueryShareCodeInfoResponse;
import ody.soa.social.response.ShareCodeQueryUserByShareCodeResponse;
import ody.soa.util.PageResponse;

/**
 * 分享码读服务
 */
public interface ShareCodeReadService {

    OutputDTO<Long> queryDistributorByShareCode(InputDTO<String> inputDTO);

    OutputDTO<ShareCodeQueryUserByShareCodeResponse> queryUserByShareCode(InputDTO<String> inputDTO);

    OutputDTO<ShareCodeGetShareInfoByShareCodeResponse> getShareInfoByShareCode(InputDTO<ShareCodeGetShareInfoByShareCodeRequest> inputDTO);

    OutputDTO<PageResponse<ShareCodeQueryShareCodeInfoResponse>> queryShareCodeInfo(InputDTO<ShareCodeQueryShareCodeInfoRequest> inputDTO);
}
