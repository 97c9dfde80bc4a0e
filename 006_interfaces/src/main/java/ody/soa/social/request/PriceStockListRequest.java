/*
 * Carries only a list of product ids to PriceStockListService, typed to return a List of
 * PriceStockListResponse. The list is stored by reference, so later changes made by the caller are
 * seen by this request.
 */
package ody.soa.social.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.social.PriceStockListService;
import ody.soa.social.response.PriceStockListResponse;
import ody.soa.social.support.SocialSoaModel;

/**
 * Prices and stock of products.
 */
public class PriceStockListRequest extends SocialSoaModel<PriceStockListRequest> implements SoaSdkRequest.Typed<PriceStockListService, List<PriceStockListResponse>> {

    private static final long serialVersionUID = 1L;

    private List<Long> mpIds;

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }
}
