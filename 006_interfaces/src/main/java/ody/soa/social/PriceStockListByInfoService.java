/*
 * Declares one SOA call that answers a list of price and stock entries, one ProductPriceStockVO
 * each, for the products the request describes.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.social.request.PriceStockListByInfoRequest;
import ody.soa.social.request.model.ProductPriceStockVO;

/**
 * 获取价格和库存
 */
public interface PriceStockListByInfoService {

    OutputDTO<List<ProductPriceStockVO>> priceStockListByInfo(InputDTO<PriceStockListByInfoRequest> inputDTO);
}
