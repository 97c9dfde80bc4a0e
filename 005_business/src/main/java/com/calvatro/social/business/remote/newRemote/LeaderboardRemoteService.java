/*
 * Wraps four ranking queries of the obi SOA service: store sales, user consumption, product sales
 * and guide ranking. Each method copies the shared GuideInputDTO into its own request type,
 * invokes it and returns the service result unchanged. SDK failures are turned into business
 * exceptions with the same two codes in every method.
 */
package com.calvatro.social.business.remote.newRemote;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.remote.other.dto.obi.GuideInputDTO;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.SoaSdkRequest;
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

@Service
public class LeaderboardRemoteService {

	/**
	 * 门店销售榜
	 */
	public PageResponse<RankingListReadQueryStoreSalesRankingListResponse> queryStoreSalesRankingList(GuideInputDTO guideInputDTO){
		try {
			// The result of copyFrom is cast through Object to the raw SoaSdkRequest so that
			// SoaSdk.invoke accepts it. The generic response type then comes from the assignment
			// target, unchecked.
			PageResponse<RankingListReadQueryStoreSalesRankingListResponse> listPageResponse = SoaSdk.invoke((SoaSdkRequest) (Object) new RankingListReadQueryStoreSalesRankingListRequest().copyFrom(guideInputDTO));
			return listPageResponse;

		} catch (SoaSdkException.SoaSdkResponseException e) {
			throw OdyExceptionFactory.businessException(e, "020077", new Object[0]);
		} catch (SoaSdkException e) {
			throw OdyExceptionFactory.businessException(e, "020076", new Object[0]);
		}

	}


	/**
	 * 用户消费榜
	 */
	public PageResponse<RankingListReadQueryUserConsumeRankingListResponse> queryUserConsumeRankingList(GuideInputDTO guideInputDTO){
		try {
			// Built the same way as the store ranking request; only the request class differs.
			PageResponse<RankingListReadQueryUserConsumeRankingListResponse> listPageResponse = SoaSdk.invoke((SoaSdkRequest) (Object) new RankingListReadQueryUserConsumeRankingListRequest().copyFrom(guideInputDTO));
			return listPageResponse;

		} catch (SoaSdkException.SoaSdkResponseException e) {
			throw OdyExceptionFactory.businessException(e, "020077", new Object[0]);
		} catch (SoaSdkException e) {
			throw OdyExceptionFactory.businessException(e, "020076", new Object[0]);
		}

	}


	/**
	 * 商品销售榜
	 */
	public PageResponse<RankingListReadQueryMpSalesRankingListResponse> queryMpSalesRankingList(GuideInputDTO guideInputDTO){
		try {
			// Same copy-and-invoke pattern, with the product sales request class.
			PageResponse<RankingListReadQueryMpSalesRankingListResponse> listPageResponse = SoaSdk.invoke((SoaSdkRequest) (Object) new RankingListReadQueryMpSalesRankingListRequest().copyFrom(guideInputDTO));
			return listPageResponse;

		} catch (SoaSdkException.SoaSdkResponseException e) {
			throw OdyExceptionFactory.businessException(e, "020077", new Object[0]);
		} catch (SoaSdkException e) {
			throw OdyExceptionFactory.businessException(e, "020076", new Object[0]);
		}

	}


	/**
	 * 导购榜
	 */
	public GuideUserRankingOutputDTO<RankingListReadQueryGuideUserRankingListResponse> queryGuideUserRankingList(GuideInputDTO guideInputDTO){
		try {
			// Unlike the other three, this result is a GuideUserRankingOutputDTO rather than a
			// PageResponse. The invoke result is therefore cast to the raw type before it is
			// assigned.
			GuideUserRankingOutputDTO<RankingListReadQueryGuideUserRankingListResponse> listPageResponse = (GuideUserRankingOutputDTO) SoaSdk.invoke((SoaSdkRequest) (Object) new RankingListReadQueryGuideUserRankingListRequest().copyFrom(guideInputDTO));
			return listPageResponse;
		} catch (SoaSdkException.SoaSdkResponseException e) {
			throw OdyExceptionFactory.businessException(e, "020077", new Object[0]);
		} catch (SoaSdkException e) {
			throw OdyExceptionFactory.businessException(e, "020076", new Object[0]);
		}

	}

}
