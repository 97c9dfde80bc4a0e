/*
 * Fetches available stock for every context product in the context's area with one SOA call.
 * ProductConvertUtils turns the result into a map keyed by mpId. Matched products get their total
 * stock count and a low-stock flag.
 */
package com.calvatro.social.business.easyflow.pricestock;

import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.global.SeriesStock;
import com.calvatro.util.easyflow.IEasyFlow;

import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.product.request.StockListMulStoreAvailableStockNumByParamRequest;
import ody.soa.product.request.model.StockListMulStoreAvailableStockNumByParamDTO;

import org.apache.commons.collections.MapUtils;
import org.assertj.core.util.Lists;
import org.springframework.stereotype.Component;

/**
 * 库存
 */
@Component
public class PriceStockProductStockFlow implements IEasyFlow<PriceStockContext> {

    /**
     * 流程
     *
     * @param context
     */
    @Override
    public void onFlow(PriceStockContext context) {

        // The stock map is fetched before anything is applied, so products are updated only after
        // the whole batch returns.
        applyStock(context, fetchStockMap(context));
    }

    /**
     * 设置库存
     *
     * @param context
     * @param stockMap
     */
    private void applyStock(PriceStockContext context, Map<Long, SeriesStock> stockMap) {

        if (MapUtils.isEmpty(stockMap)) {
            // With an empty or null map, the stock fields stay as they were.
            return;
        }

        context.getProducts().forEach(e -> {
            SeriesStock stock = stockMap.get(e.getMpId());
            // Products with no stock entry keep their existing stock number and low-stock flag.
            if (null != stock) {
                // The flag below compares this value numerically, so a null total stock would fail
                // when unboxed. Examples: 3 gives 1, while 0 or 6 gives 0.
                e.setStockNum(stock.getTotalStockNum());

                //如果0 < 库存数量 <= 5，缺货预警设置为1，否则为0
                e.setLackOfStock(0L < e.getStockNum() && e.getStockNum() <= 5 ? 1 : 0);
            }
        });
    }

    /**
     * 查询库存数据
     *
     * @param context
     * @return
     */
    private Map<Long, SeriesStock> fetchStockMap(PriceStockContext context) {
        //查询商品库存数量
        List<StockListMulStoreAvailableStockNumByParamDTO> params = Lists.newArrayList();
        // One query row is built per product, each sent with the same area code.
        for (ProductPriceStockVO product : context.getProducts()) {
            StockListMulStoreAvailableStockNumByParamDTO p = new StockListMulStoreAvailableStockNumByParamDTO();
            p.setItemId(product.getMpId());
            // The area code is sent as text with every item.
            p.setAreaCode(String.valueOf(context.getAreaCode()));

            params.add(p);
        }

        //批量查询可用库存
        return ProductConvertUtils.transferToSeriesStock(SoaSdk.invoke(
                new StockListMulStoreAvailableStockNumByParamRequest()
                        .setValue(params)
        ));
    }

}
