package ody.soa.social.response;

import ody.soa.social.request.model.ProductPriceStockVO;

/**
 * Price and stock of one product, as the price-stock list answers it: the fields of ProductPriceStockVO.
 */
public class PriceStockListResponse extends ProductPriceStockVO {

    /**
     * Kept at 1; a different number would reject objects serialized with 1.
     */
    private static final long serialVersionUID = 1L;
}
