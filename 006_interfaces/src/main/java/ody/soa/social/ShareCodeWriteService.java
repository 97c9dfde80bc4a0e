/*
 * Declares share code calls on the write side: a user's share code by user id, by user and type,
 * and share information by code string. Each call takes its key wrapped in an InputDTO and answers
 * a typed response.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.social.request.ShareCodeGetShareCodeByUserAndTypeRequest;
import ody.soa.social.response.ShareCodeGetShareCodeByUserAndTypeResponse;
import ody.soa.social.response.ShareCodeGetShareCodeByUserIdResponse;
import ody.soa.social.response.ShareCodeGetShareInfoByCodeResponse;

/**
 * 分享码写服务
 */
public interface ShareCodeWriteService {

    OutputDTO<ShareCodeGetShareCodeByUserIdResponse> getShareCodeByUserId(InputDTO<Long> param);

    OutputDTO<ShareCodeGetShareCodeByUserAndTypeResponse> getShareCodeByUserAndType(InputDTO<ShareCodeGetShareCodeByUserAndTypeRequest> param);

    OutputDTO<ShareCodeGetShareInfoByCodeResponse> getShareInfoByCode(InputDTO<String> param);
}
