/*
 * Fetches four ranking lists from the remote ranking service: store sales, user consumption,
 * product sales and guide users. Each method copies the same GuideInputDTO into its own request
 * type with copyFrom, calls SoaSdk.invoke and returns the response unchanged, so paging and
 * filters come entirely from the input. No method returns null on failure: a response error and
 * any other SDK exception are rethrown as business exceptions with two different error codes,
 * shared by all four methods.
 */
package com.calvatro.social.business.remote.newRemote;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.remote.other.dto.obi.GuideInputDTO;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.obi.request.RankingListReadQueryGuideUserRankingListRequest;
import ody.soa.obi.request.RankingListReadQueryMpSalesRankingListRequest;
import ody.soa.obi.request.RankingListReadQueryStoreSalesRankingListRequest;
import ody.soa.obi.request.RankingListReadQueryUserConsumeRankingListRequest;
import ody.soa.obi.response.RankingListReadQueryGuideUserRankingListResponse;
import ody.soa.obi.response.RankingListReadQueryMpSalesRankingListResponse;
import ody.soa.obi.response.RankingListReadQueryStoreSalesRankingListResponse;
import ody.soa.obi.response.RankingListReadQueryUserConsumeRankingListResponse;
import ody.soa.obi.response.model.GuideUserRankingOutputDTO;
import ody.soa.util.PageResponse;

import org.springframework.stereotype.Service;

/**
 * 访问leaderboard数据
 */
@Service
public class LeaderboardRemoteService {

    public PageResponse<RankingListReadQueryStoreSalesRankingListResponse> queryStoreSalesRankingList(GuideInputDTO guideInputDTO) {
        try {
            return SoaSdk.invoke(new RankingListReadQueryStoreSalesRankingListRequest().copyFrom(guideInputDTO));
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020077");
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020076");
        }
    }

    public PageResponse<RankingListReadQueryUserConsumeRankingListResponse> queryUserConsumeRankingList(GuideInputDTO guideInputDTO) {
        try {
            return SoaSdk.invoke(new RankingListReadQueryUserConsumeRankingListRequest().copyFrom(guideInputDTO));
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020077");
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020076");
        }
    }

    public PageResponse<RankingListReadQueryMpSalesRankingListResponse> queryMpSalesRankingList(GuideInputDTO guideInputDTO) {
        try {
            return SoaSdk.invoke(new RankingListReadQueryMpSalesRankingListRequest().copyFrom(guideInputDTO));
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020077");
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020076");
        }
    }

    /**
     * Unlike the other three, this result comes wrapped in GuideUserRankingOutputDTO instead of
     * PageResponse, so callers handle a different wrapper type.
     */
    public GuideUserRankingOutputDTO<RankingListReadQueryGuideUserRankingListResponse> queryGuideUserRankingList(GuideInputDTO guideInputDTO) {
        try {
            return SoaSdk.invoke(new RankingListReadQueryGuideUserRankingListRequest().copyFrom(guideInputDTO));
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020077");
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020076");
        }
    }
}
