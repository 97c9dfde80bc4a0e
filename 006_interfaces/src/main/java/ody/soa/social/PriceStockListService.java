/*
 * Declares one SOA call that turns a PriceStockListRequest into a list of price and stock
 * responses inside an OutputDTO.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.social.request.PriceStockListRequest;
import ody.soa.social.response.PriceStockListResponse;

/**
 * 价格
 */
public interface PriceStockListService {

    OutputDTO<List<PriceStockListResponse>> getPriceStockList(InputDTO<PriceStockListRequest> inputDTO);
}
