/*
 * When the context asks for sales volume, reads cached volumes for the requested mpIds and queries
 * the search service only for ids missing from the cache. New results are merged in and cached,
 * then each product's volume4sale is set. Lookups use the raw requested id list rather than the
 * deduplicated product list.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.business.remote.newRemote.SearchRemoteReadService;
import com.calvatro.social.business.utils.GeneralCacheManager;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.util.easyflow.IEasyFlow;

import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.search.response.SearchBusinessGetMpSaleNumResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Component;

/**
 * 销量
 */
@Component
public class PriceStockProductSalesVolumeFlow implements IEasyFlow<PriceStockContext> {

    /**
     * This prefix is passed to both getCaches and addCaches, so reads and writes use the same key
     * space.
     */
    private static final String cacheKeyPrefix = "PRICE_STOCK_SALES_VOLUME_";

    @Resource
    private SearchRemoteReadService searchRemoteReadService;
    @Resource
    private GeneralCacheManager generalCacheManager;

    /**
     * 执行前置检测
     *
     * @param context
     * @return
     */
    @Override
    public boolean isRunnable(PriceStockContext context) {
        // The flag in the context decides whether this step runs at all.
        return context.isQuerySalesVolume();
    }

    /**
     * 流程
     *
     * @param context
     */
    @Override
    public void onFlow(PriceStockContext context) {
        //从缓存获取
        GeneralCacheManager.CacheResult<Long, Long> cacheResult = generalCacheManager.getCaches(cacheKeyPrefix, context.getMpIds());
        // Cached hits are used directly; the fresh results are added to this same map, so it must
        // be mutable.
        Map<Long, Long> salesVolumeMap = cacheResult.getInCaches();

        //缓存中没有的，从接口查询
        if (CollectionUtils.isNotEmpty(cacheResult.getNoCaches())) {
            // Only cache misses are sent, scoped to the context's shop and channel.
            SearchBusinessGetMpSaleNumResponse salesVolumes = searchRemoteReadService.getqueryMpSaleNum(
                    cacheResult.getNoCaches(),
                    context.getShopId(),
                    context.getChannelCode()
            );

            //合并缓存
            if (null != salesVolumes
                    && CollectionUtils.isNotEmpty(salesVolumes.getMpSaleNumList())) {

                // Duplicate mpIds in the response keep the later sale count.
                Map<Long, Long> innerMap = salesVolumes.getMpSaleNumList().stream()
                        .collect(Collectors.toMap(SearchBusinessGetMpSaleNumResponse.MerchantProductSaleNum::getMpId,
                                SearchBusinessGetMpSaleNumResponse.MerchantProductSaleNum::getSaleNum,
                                (v1, v2) -> v2
                        ));

                // Fresh values override cached ones for the same id before the products are
                // updated.
                salesVolumeMap.putAll(innerMap);

                //写入缓存
                generalCacheManager.addCaches(cacheKeyPrefix, innerMap, 5);
            }
        }

        if (MapUtils.isEmpty(salesVolumeMap)) {
            // With no volumes at all, the products keep their previous volume4sale values.
            return;
        }

        // Products missing from the map get null, overwriting any earlier value.
        context.getProducts().forEach(e -> e.setVolume4sale(salesVolumeMap.get(e.getMpId())));
    }

}
