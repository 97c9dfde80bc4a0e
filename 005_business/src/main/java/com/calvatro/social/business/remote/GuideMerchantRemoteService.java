/*
 * Declares merchant and store lookups: a store by store id, and for a merchant id its shop, its
 * calendar for a given weekday, its business state as an Integer and its order volume.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.remote.merchant.MerchantStoreCalendarDTO;
import com.calvatro.social.model.remote.merchant.MerchantStoreDTO;
import com.calvatro.social.model.vo.MerchantShopVO;

/**
 * Methods of the GuideMerchantRemoteService beans.
 */
public interface GuideMerchantRemoteService {

    MerchantStoreDTO getStoreInfoByStoreId(Long storeId);

    MerchantShopVO getMerchantShopByMerchantId(Long merchantId);

    MerchantStoreCalendarDTO getMerchantShopBusinessTime(Long merchantId, Integer weekday);

    Integer queryMerchantShopBusinessState(Long merchantId);

    Integer getMerchantOrderVolume(Long merchantId);
}
