/*
 * Declares the store read operations: nearby stores as a paged or plain list, coverage points by
 * region or by store ids, calendar entries, one store's org info, and Alipay store coupon data.
 */
package com.calvatro.social.business.read.manage.product;

import com.github.pagehelper.PageInfo;
import com.calvatro.social.model.dto.StoreCalendarDTO;
import com.calvatro.social.model.dto.StoreCoveragePoiDTO;
import com.calvatro.social.model.dto.StoreOrgInfoInDTO;
import com.calvatro.social.model.remote.other.dto.StoreOrgInfoOutDTO;
import com.calvatro.social.model.vo.output.product.NearbyStoreOrgInfoVO;

import java.util.List;

import ody.soa.promotion.request.AlipayStoreRequset;
import ody.soa.promotion.response.AlipayStoreResponse;

/**
 * @Description: 一商品相关Read
 *
 */
public interface StoreProductReadManage {
    /**
     * The result is wrapped in PageHelper's PageInfo, which carries the page's rows together with
     * the paging totals.
     */
    PageInfo<NearbyStoreOrgInfoVO> listNearbyStoreOrgInfoVO(StoreOrgInfoInDTO storeOrgInfoInDTO);

    /**
     * 店铺 位置
     *
     * @param regionId
     * @return
     */
    List<StoreCoveragePoiDTO> queryStoreCoverageMap(Long regionId);

    /**
     * Returns the same point type as queryStoreCoverageMap, but selects the points by a list of
     * store ids instead of by a region.
     */
    List<StoreCoveragePoiDTO> queryStoreCoverageMapByStoreIds(List<Long> storeId);

    /**
     * 店铺日历
     *
     * @param storeCalendarDTO
     * @return
     */
    List<StoreCalendarDTO> queryStoreCalendarInfo(StoreCalendarDTO storeCalendarDTO);

    List<NearbyStoreOrgInfoVO> listNearbyStoreId(StoreOrgInfoInDTO storeOrgInfoInDTO);

    StoreOrgInfoOutDTO queryStoreOrgInfoById(StoreOrgInfoInDTO inDTO);

    /**
     * 获取支付宝门店信息
     * @param alipayStoreRequest
     * @return
     */
    List<AlipayStoreResponse> getAlipayStoreCouponList(AlipayStoreRequset alipayStoreRequest);
}
