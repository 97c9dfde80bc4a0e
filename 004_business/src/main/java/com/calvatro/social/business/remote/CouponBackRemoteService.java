/*
 * Wraps three promotion-service calls: a paged coupon-theme search, issuing coupons to a user, and
 * fetching order share info. Each call builds a request from its arguments, invokes the service
 * through SoaSdk and converts the response to a local type. A SoaSdkException becomes a business
 * exception, with a separate error code for each operation.
 */
package com.calvatro.social.business.remote;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.model.remote.promotion.dto.CouponRemoteDTO;
import com.calvatro.social.model.remote.promotion.dto.CouponThemeQueryOutputDto;
import com.calvatro.social.model.remote.promotion.dto.SendCouponsToAUserDTO;
import com.calvatro.social.model.vo.ShareInfoVO;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.promotion.request.CouponGetCouponThemeListRequest;
import ody.soa.promotion.request.CouponSendCouponsToAUserRequest;
import ody.soa.promotion.request.MyCouponGetOrderShareInfoRequest;
import ody.soa.promotion.response.MyCouponGetOrderShareInfoResponse;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("couponBackRemoteService")
public class CouponBackRemoteService {

    private static Logger log = LoggerFactory.getLogger(CouponBackRemoteService.class);

    /**
     * 优惠券插件服务
     */
    public PageResult<CouponThemeQueryOutputDto> getCouponThemeInfo(CouponRemoteDTO dto) {
        CouponGetCouponThemeListRequest inputData = new CouponGetCouponThemeListRequest();
        inputData.setThemeTitle(dto.getThemeTitle());
        inputData.setId(dto.getId());
        inputData.setStartTime(dto.getStartTime());
        inputData.setEndTime(dto.getEndTime());
        inputData.setIds(dto.getIds());
        // The caller's page size and page number map to the service's itemsPerPage and
        // currentPage.
        inputData.setItemsPerPage(dto.getPageSize());
        inputData.setCurrentPage(dto.getPageNum());
        // These two filter values are fixed for every search, whatever the caller passes.
        inputData.setContainsOut(false);
        inputData.setCouponGiveRule(16);

        try {
            PageResponse<CouponThemeQueryOutputDto> pageResponse = SoaSdk.invoke(inputData);
            // toPageResult fills a new PageResult through the given setters, putting the converted
            // CouponThemeQueryOutputDto list into listObj and the total count into total.
            return (PageResult) pageResponse.toPageResult(new PageResult(), CouponThemeQueryOutputDto.class, PageResult::setListObj, PageResult::setTotal);
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020031", new Object[0]);
        }
    }

    /**
     * @describe 给用户领取优惠券
     */
    public Object sendCouponsToAUser(SendCouponsToAUserDTO inputDTO) {
        try {
            // The service result is returned as a plain Object without conversion, so callers get
            // the service's own result type.
            return SoaSdk.invoke(new CouponSendCouponsToAUserRequest().copyFrom(inputDTO));
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020046", new Object[0]);
        }
    }

    public ShareInfoVO getOrderShareInfo(String shareCode, String orderCode, Long userId) {
        MyCouponGetOrderShareInfoRequest shareDTO =  new MyCouponGetOrderShareInfoRequest();
        shareDTO.setOrderCode(orderCode);
        shareDTO.setShareCode(shareCode);
        shareDTO.setUserId(userId);
        try {
            MyCouponGetOrderShareInfoResponse response = SoaSdk.invoke(shareDTO);
            // The response fields are copied into a new ShareInfoVO.
            return (ShareInfoVO) response.copyTo(ShareInfoVO.class);
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020047", new Object[0]);
        }
    }
}
