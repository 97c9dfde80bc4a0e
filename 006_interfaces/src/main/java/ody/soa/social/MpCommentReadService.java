/*
 * Declares read queries over product comments for other services. It returns comment lists, a
 * user's own comments paged, counts per comment type and the ids of commenting users paged. It
 * also says whether a user counts as a good commenter and returns sensitive words. Each call takes
 * an InputDTO request and answers an OutputDTO.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;
import java.util.Set;

import ody.soa.social.request.MpCommentGetCommentUserListRequest;
import ody.soa.social.request.MpCommentGetMpCommentCountTypeRequest;
import ody.soa.social.request.MpCommentGetMpCommentListByUserIdRequest;
import ody.soa.social.request.MpCommentGetMpCommentListRequest;
import ody.soa.social.request.MpCommentGetSensitiveWordsRequest;
import ody.soa.social.request.MpCommentIsGoodCommentUserRequest;
import ody.soa.social.response.MpCommentGetMpCommentCountTypeResponse;
import ody.soa.social.response.MpCommentGetMpCommentListByUserIdResponse;
import ody.soa.social.response.MpCommentGetMpCommentListResponse;
import ody.soa.util.PageResponse;

/**
 * 商品评价
 */
public interface MpCommentReadService {

    OutputDTO<List<MpCommentGetMpCommentListResponse>> getMpCommentList(InputDTO<MpCommentGetMpCommentListRequest> inputDTO);

    OutputDTO<PageResponse<MpCommentGetMpCommentListByUserIdResponse>> getMpCommentListByUserId(InputDTO<MpCommentGetMpCommentListByUserIdRequest> inputDTO);

    OutputDTO<List<MpCommentGetMpCommentCountTypeResponse>> getMpCommentCountType(InputDTO<MpCommentGetMpCommentCountTypeRequest> inputDTO);

    /**
     * Pages only user ids, as Long values, not user records.
     */
    OutputDTO<PageResponse<Long>> getCommentUserList(InputDTO<MpCommentGetCommentUserListRequest> inputDTO);

    OutputDTO<Boolean> isGoodCommentUser(InputDTO<MpCommentIsGoodCommentUserRequest> inputDTO);

    /**
     * Answers a set, so each word appears at most once.
     */
    OutputDTO<Set<String>> getSensitiveWords(InputDTO<MpCommentGetSensitiveWordsRequest> inputDTO);
}
