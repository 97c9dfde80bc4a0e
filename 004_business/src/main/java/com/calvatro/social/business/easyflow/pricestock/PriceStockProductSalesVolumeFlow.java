/*
 * Declares a sales-volume step that runs only when the context's querySalesVolume flag is set. It
 * holds a search read service, a general cache manager and a key prefix.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.business.remote.newRemote.SearchRemoteReadService;
import com.calvatro.social.business.utils.GeneralCacheManager;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.util.easyflow.IEasyFlow;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 商品销量
 */
@Component
public class PriceStockProductSalesVolumeFlow implements IEasyFlow<PriceStockContext> {

    private static final String PREFIX_KEY = "PRICE_STOCK_SALES_VOLUME_";

    @Resource
    private SearchRemoteReadService searchRemoteReadService;
    @Resource
    private GeneralCacheManager generalCacheManager;

    @Override
    public boolean isRunnable(PriceStockContext context) {
        return context.isQuerySalesVolume();
    }

    @Override
    public void onFlow(PriceStockContext context) {
    }
}
