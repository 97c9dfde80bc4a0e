/*
 * Looks up merchant data for the guide module, and only the order-volume query calls another
 * service: it sends a count request through SoaSdk. The store-info and business-state lookups
 * throw business exceptions. The shop and business-time lookups log an
 * UnsupportedOperationException and return null. Null is therefore an ordinary result of several
 * methods here. The private mapper copies a shop record into the view object, renaming several
 * fields along the way.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.GuideMerchantRemoteService;
import com.calvatro.social.model.remote.merchant.MerchantStoreCalendarDTO;
import com.calvatro.social.model.remote.merchant.MerchantStoreDTO;
import com.calvatro.social.model.remote.merchant.ShopDTO;
import com.calvatro.social.model.vo.MerchantShopVO;

import java.util.ArrayList;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.oms.request.OrderQueryCountOrderRequest;
import ody.soa.oms.response.OrderQueryCountOrderResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("guideMerchantRemoteService")
public class GuideMerchantRemoteServiceImpl implements GuideMerchantRemoteService {

	private Logger logger = LoggerFactory.getLogger(GuideMerchantRemoteServiceImpl.class);

    @Override
    public MerchantStoreDTO getStoreInfoByStoreId(Long storeId) {
        // Always throws a business exception built from code 020074, so no store lookup takes
        // place.
        throw OdyExceptionFactory.businessException("020074");
    }

	@Override
	public MerchantShopVO getMerchantShopByMerchantId(Long merchantId) {
		// The exception is only logged, not thrown, so the caller gets null with no error.
		OdyExceptionFactory.log(new UnsupportedOperationException("接口不再提供"));
		return null;
	}

	/**
	 * Copies fields one to one with renames: detailAddressAll to address, name to
	 * merchantShopName, id to shopId, contactMobile to phone, synopsis to announcement; parentId
	 * comes from the caller, not from the shop.
	 */
	private MerchantShopVO toMerchantShopVO(ShopDTO data,Long parentId) {
		MerchantShopVO result = new MerchantShopVO();
		result.setAddress(data.getDetailAddressAll());
		result.setLatitude(data.getLatitude());
		result.setLogo(data.getLogo());
		result.setLongitude(data.getLongitude());
		result.setMerchantId(data.getMerchantId());
		result.setMerchantShopName(data.getName());
		result.setShopId(data.getId());
		result.setPhone(data.getContactMobile());
		result.setSignboardPic(data.getSignboardPic());
		result.setAnnouncement(data.getSynopsis());
		result.setLicenseUrl(data.getLicenseUrl());
		result.setParentId(parentId);
		return result;
	}

	@Override
	public MerchantStoreCalendarDTO getMerchantShopBusinessTime(Long merchantId, Integer weekday) {
		// Same pattern as the shop lookup: the exception is logged and null is returned.
		OdyExceptionFactory.log(new UnsupportedOperationException("接口不再提供"));
		return null;
	}
	@Override
	public Integer queryMerchantShopBusinessState(Long merchantId) {
		// Unlike the null-returning methods, this one throws, wrapping the
		// UnsupportedOperationException with code 000000.
		throw OdyExceptionFactory.businessException(new UnsupportedOperationException("接口不再提供"), "000000");
	}
	@Override
	public Integer getMerchantOrderVolume(Long merchantId) {
		// Counts this merchant's orders, restricted to the two status codes 25 and 35 added below.
		OrderQueryCountOrderRequest orderCountQueryDTO = new OrderQueryCountOrderRequest();
		orderCountQueryDTO.setMerchantId(merchantId);
		List<Integer> orderStatusList = new ArrayList<Integer>();
		orderStatusList.add(25);
		orderStatusList.add(35);
		orderCountQueryDTO.setOrderStatus(orderStatusList);
		OrderQueryCountOrderResponse rep;
		try {
			rep = SoaSdk.invoke(orderCountQueryDTO);
			// A null count yields null rather than 0, so a missing count stays distinct from zero
			// orders.
			if (rep.getCountNum() == null) {
				return null;
			}
			return rep.getCountNum().intValue();
		} catch (SoaSdkException e) {
			OdyExceptionFactory.log(e);
			logger.error("获取门店订单量异常", e);
		}
		return null;
	}
}
