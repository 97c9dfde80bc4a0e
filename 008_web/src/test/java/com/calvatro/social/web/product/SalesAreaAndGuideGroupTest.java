package com.calvatro.social.web.product;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/** Sales-area check, the product page and the guide shop / shop product reads, over the product centre's products and no shops. */
class SalesAreaAndGuideGroupTest extends FrontTestBase {

    /** The product page and the sales-area check follow the product centre's sale flag, stock and sale areas. */
    @Test
    void aProductSellsWhereTheProductCentreSellsIt() throws Exception {
        // 1001 is sold in 320100 but not in 310000, so only canAreaNotSale flips.
        page(1001, "320100").andExpect(jsonPath("$.data.canAddCart").value(true)).andExpect(jsonPath("$.data.canAreaNotSale").value(false));
        page(1001, "310000").andExpect(jsonPath("$.data.canAreaNotSale").value(true));
        // not for sale and without stock
        page(1004, "320100").andExpect(jsonPath("$.data.canAddCart").value(false)).andExpect(jsonPath("$.data.canSettle").value(false));
        // 1002 is allowed in 320100 and refused in 330100. This route takes the area code as a
        // JSON number, while the page route takes a string.
        for (String[] area : new String[][] {{"320100", "true"}, {"330100", "false"}}) {
            mockMvc.perform(post("/social/read/product/salesArea/isAllow").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"mpId\":1002,\"areaCode\":" + area[0] + "}")).andExpect(jsonPath("$.data").value(Boolean.valueOf(area[1])));
        }
    }

    /**
     * Product page request for one product and one area code, the code sent as a string.
     */
    private ResultActions page(long mpId, String areaCode) throws Exception {
        return mockMvc.perform(post("/frontPage/pageOperation").contentType(MediaType.APPLICATION_JSON)
                .content("{\"pageType\":1,\"pageData\":{\"mpId\":" + mpId + ",\"areaCode\":\"" + areaCode + "\"}}"));
    }

    @Test
    void productsWithoutAreaLimitsSellAndUnknownShopsGiveEmptyAnswers() throws Exception {
        // no area answers "not sold here" for the products or their parts, so both are allowed
        for (String body : new String[] {"{\"mpId\":301,\"areaCode\":310000}", "{\"mpId\":302,\"areaCode\":110000}", "{\"mpId\":303}"}) {
            // The cases cover a product with an area, another area, and one with no area code at
            // all (303). All must answer true with code "0".
            mockMvc.perform(post("/social/read/product/salesArea/isAllow").contentType(MediaType.APPLICATION_JSON).content(body))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data").value(true));
        }
        // an unknown shop is an empty success
        mockMvc.perform(get("/read/merchant/getMerchantShopInfo").contentType(MediaType.APPLICATION_JSON).content("{\"merchantId\":77,\"storeId\":78}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data").doesNotExist());
        // shop products without a merchant id: the program's own empty page
        for (String body : new String[] {"{\"pageNum\":2,\"pageSize\":5,\"promotionIds\":\",9,x,10\"}", "{\"pageNum\":1}"}) {
            // A promotionIds list with an empty item and a non-number, and a body with only
            // pageNum, both give the empty page rather than an error.
            mockMvc.perform(get("/read/product/queryShopProductList").contentType(MediaType.APPLICATION_JSON).content(body))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.totalNum").value(0))
                    .andExpect(jsonPath("$.data.isHaveNext").value(0))
                    .andExpect(jsonPath("$.data.dataList.length()").value(0));
        }
    }
}
