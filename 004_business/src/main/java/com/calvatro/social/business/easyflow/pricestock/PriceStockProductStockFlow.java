/*
 * Looks up available stock for every product in the context with one SoaSdk request. The result is
 * converted into a SeriesStock map keyed by mpId, and each matched product then gets its stock
 * count and a low-stock flag.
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
 * 商品库存
 */
@Component
public class PriceStockProductStockFlow implements IEasyFlow<PriceStockContext> {

    @Override
    public void onFlow(PriceStockContext context) {
        // 设置商品库存
        setProductStockProperties(context, getStocks(context));
    }

    /**
     * 设置商品库存属性
     *
     * @param context   上下文对象
     * @param stockMap  商品库存
     */
    private void setProductStockProperties(PriceStockContext context, Map<Long, SeriesStock> stockMap){
        // An empty conversion result leaves every product without stock values instead of setting
        // them to zero.
        if (MapUtils.isEmpty(stockMap)){
            return;
        }
        context.getProducts().forEach(product -> {
            // Products without an entry in the map keep their previous stock fields.
            SeriesStock stock = stockMap.get(product.getMpId());
            if (null != stock) {
                product.setStockNum(stock.getTotalStockNum());
                // Low stock means 1 to 5 units. A count of 3 gives 1, while 0 and 6 both give 0.
                product.setLackOfStock(0 < product.getStockNum() && product.getStockNum() <= 5 ? 1 : 0);
            }
        });
    }

    /**
     * 获取商品库存
     *
     * @param context   上下文对象
     * @return          商品库存
     */
    private  Map<Long, SeriesStock> getStocks(PriceStockContext context){
        List<StockListMulStoreAvailableStockNumByParamDTO> params = Lists.newArrayList();
        for (ProductPriceStockVO product : context.getProducts()) {
            StockListMulStoreAvailableStockNumByParamDTO p = new StockListMulStoreAvailableStockNumByParamDTO();
            p.setItemId(product.getMpId());
            // Every item is sent with the same context area code, converted to text.
            p.setAreaCode(String.valueOf(context.getAreaCode()));
            params.add(p);
        }
        return ProductConvertUtils.transferToSeriesStock(SoaSdk.invoke(new StockListMulStoreAvailableStockNumByParamRequest().setValue(params)));
    }
}
