/*
 * Prices a batch of merchant products with a single product service call. Each id becomes one
 * input item, and each answered price that has an id becomes a GPricePromVO. A SoaSdkException is
 * logged instead of thrown and leaves the list empty, so the method returns a list, never null.
 */
package com.calvatro.social.business.remote.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.GuidePriceRemoteService;
import com.calvatro.social.business.utils.ChannelUtils;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.vo.promotion.GPricePromVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.product.request.MerchantProductListMerchantProductPriceByChannelCodeRequest;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Price service calls of the shopping guide: the channel sale prices of merchant products, one entry per
 * product the product service prices (its sale price with tax as price, and its market price).
 */
@Service
public class GuidePriceRemoteServiceImpl implements GuidePriceRemoteService {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<GPricePromVO> queryPricePromByMpid(List<Long> mpIds, Long companyId) {
        List<GPricePromVO> result = new ArrayList<>();
        // Null or empty input returns the empty list without making a remote call.
        if (CollectionUtils.isEmpty(mpIds)) {
            return result;
        }
        MerchantProductListMerchantProductPriceByChannelCodeRequest request = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        // The channel code and the online flag are set once per request, so every id in a batch is
        // priced under the same channel.
        request.setChannelCode(ChannelUtils.getChannelCode());
        request.setIsOnLine(1);
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> items = new ArrayList<>();
        // Ids are sent as given, in order, with duplicates and nulls included. For example, [11,
        // 12, 11] sends three items.
        for (Long mpId : mpIds) {
            MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO item = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            item.setMerchantProductId(mpId);
            items.add(item);
        }
        request.setMerchantProductList(items);
        try {
            // The answer is cast to a raw Collection and deep-copied into
            // MerchantProductPriceChannelVO, which is why the method suppresses unchecked and
            // rawtypes warnings.
            List<MerchantProductPriceChannelVO> prices = DeepCopier.copy((Collection) SoaSdk.invoke(request), MerchantProductPriceChannelVO.class);
            if (prices != null) {
                for (MerchantProductPriceChannelVO price : prices) {
                    // Entries without an id are skipped, so the result can be shorter than mpIds.
                    // For example, asking for 11 and 12 when only 11 is priced gives one entry.
                    if (price == null || price.getId() == null) {
                        continue;
                    }
                    GPricePromVO vo = new GPricePromVO();
                    vo.setMpId(price.getId());
                    // price takes the sale price with tax, and marketPrice is copied as it is.
                    vo.setPrice(price.getSalePriceWithTax());
                    vo.setMarketPrice(price.getMarketPrice());
                    result.add(vo);
                }
            }
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
        }
        return result;
    }
}
