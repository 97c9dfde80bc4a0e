/*
 * Fronts merchant and store lookups behind GuideMerchantRemoteService. Only the order-volume query
 * does remote work: it asks the order service through SoaSdk for a merchant's count in two
 * statuses, and it turns a missing count or an SDK failure into null. Two lookups throw business
 * exceptions and two log an UnsupportedOperationException and return null, so callers must handle
 * both styles. The private converter copies ShopDTO fields into a MerchantShopVO.
 */
package com.calvatro.social.business.remote.impl;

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
		// Every call throws with business code 020074, so this method never returns a DTO.
		throw OdyExceptionFactory.businessException("020074");  // 提供的接口已不再支持使用
	}

	@Override
	public MerchantShopVO getMerchantShopByMerchantId(Long merchantId) {
		// 接口不再提供，仅记录异常并返回null
		OdyExceptionFactory.log(new UnsupportedOperationException("接口不再提供"));
		return null;
	}


	@Override
	public MerchantStoreCalendarDTO getMerchantShopBusinessTime(Long merchantId, Integer weekday) {
		// 接口不再提供，仅记录异常并返回null
		OdyExceptionFactory.log(new UnsupportedOperationException("接口不再提供"));
		return null;
	}

	@Override
	public Integer queryMerchantShopBusinessState(Long merchantId) {
		// Unlike the log-and-null methods above, this one throws, keeping the
		// UnsupportedOperationException as the cause under code 000000.
		throw OdyExceptionFactory.businessException(new UnsupportedOperationException("接口不再提供"), "000000");
	}

	@Override
	public Integer getMerchantOrderVolume(Long merchantId) {
		//查询商家订单量
		OrderQueryCountOrderRequest orderCountQueryDTO = new OrderQueryCountOrderRequest();
		orderCountQueryDTO.setMerchantId(merchantId);
		// Only orders in status 25 or 35 are counted, so changing this list changes what the
		// returned volume means.
		List<Integer> orderStatusList = new ArrayList<Integer>();
		orderStatusList.add(25);
		orderStatusList.add(35);
		orderCountQueryDTO.setOrderStatus(orderStatusList);
		try {
			OrderQueryCountOrderResponse countNumResult = SoaSdk.invoke(orderCountQueryDTO);
			// A null count is passed on as null rather than 0, so callers must treat null as an
			// unknown volume.
			if(countNumResult.getCountNum() == null){
				return null;
			} else {
				return countNumResult.getCountNum().intValue();
			}
		} catch (SoaSdkException e) {
			// The SDK failure is recorded by both the exception factory and the logger and then
			// swallowed, so the caller gets the same null as for a missing count.
			OdyExceptionFactory.log(e);
			logger.error("获取门店订单量异常", e);
			return null;
		}
	}

	/**
	 * 将门店数据转换成商家门店VO
	 * @param data 门店数据
	 * @param parentId 上级ID
	 * @return MerchantShopVO
	 */
	private MerchantShopVO changeShopDto2MerchantShopVo(ShopDTO data,Long parentId) {
		// Copies field by field: detailAddressAll becomes address, contactMobile becomes phone and
		// synopsis becomes announcement, while parentId comes from the caller rather than the DTO.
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
}
