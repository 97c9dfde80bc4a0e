/*
 * Checks the price and stock lookup through its service interface with three requests: a product
 * id list holding a duplicate, a string of promotion and product pairs, and a list paired with a
 * negative promotion id. Each answer is reduced to the product ids of its entries. The in helper
 * wraps every request in an InputDTO for company 30.
 */
package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import ody.soa.social.PriceStockListByInfoService;
import ody.soa.social.request.PriceStockListByInfoRequest;
import ody.soa.social.request.model.ProductPriceStockVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class PriceStockListByInfoServiceTest extends FrontTestBase {

    @Autowired
    private PriceStockListByInfoService priceStockListByInfoService;

    @Test
    void oneEntryPerRequestedProduct() {
        PriceStockListByInfoRequest request = new PriceStockListByInfoRequest();
        // Product 921 is asked twice but expected once, so entries follow the first-seen order of
        // distinct ids: 921, 922.
        request.setMpIds(Arrays.asList(921L, 922L, 921L));
        request.setPlatformId(3);
        OutputDTO<List<ProductPriceStockVO>> out = priceStockListByInfoService.priceStockListByInfo(in(request));
        // Code "0" is the answer's success code.
        assertEquals("0", out.getCode());
        assertEquals(Arrays.asList(921L, 922L), out.getData().stream().map(ProductPriceStockVO::getMpId).collect(Collectors.toList()));

        // products given as promotion_product pairs
        PriceStockListByInfoRequest pairs = new PriceStockListByInfoRequest();
        // In each pair the part before the underscore is the promotion and the part after it is
        // the product, so "88_931" asks for product 931 under promotion 88; only the product ids
        // come back.
        pairs.setProMps("88_931,89_932");
        assertEquals(Arrays.asList(931L, 932L), priceStockListByInfoService.priceStockListByInfo(in(pairs)).getData().stream()
                .map(ProductPriceStockVO::getMpId).collect(Collectors.toList()));

        // a negative promotion id is refused by the price check: no entries
        PriceStockListByInfoRequest bad = new PriceStockListByInfoRequest();
        bad.setMpIds(Arrays.asList(921L));
        bad.setPromotionId(-1L);
        // The data is an empty list rather than null, since isEmpty is called on it directly.
        assertTrue(priceStockListByInfoService.priceStockListByInfo(in(bad)).getData().isEmpty());
    }

    private static <T> InputDTO<T> in(T data) {
        InputDTO<T> in = new InputDTO<>(data);
        in.setCompanyId(30L);
        return in;
    }
}
