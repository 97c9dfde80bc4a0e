package com.calvatro.social.web.product;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/** Store lists: nearby stores (coverage filter), stores by id, coupons; the store platform knows no stores here. */
class StoreProductGroupTest extends FrontTestBase {

    @Test
    void storeListsAnswerEmptyAndCheckCoordinates() throws Exception {
        String at = "\"currentPage\":1,\"itemsPerPage\":10,\"latitude\":\"31.23\",\"longitude\":\"121.47\"";
        store("/product/store/nearby", "{" + at + "}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data.length()").value(0));
        store("/product/store/nearbyDetail", "{" + at + "}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data").doesNotExist());
        // by ids: none given, or two unknown ones
        store("/product/store/list", "{\"storeIds\":[]}").andExpect(jsonPath("$.data.length()").value(0));
        store("/product/store/list", "{\"storeIds\":[51,52]}").andExpect(jsonPath("$.data.length()").value(0));
        store("/product/store/coupon", "{\"storeId\":51}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data[0]").doesNotExist());
        // without coordinates nothing is searched
        store("/product/store/nearby", "{\"currentPage\":1,\"itemsPerPage\":10,\"latitude\":\" \"}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data").doesNotExist());
        store("/product/store/list/norange", "{\"currentPage\":1,\"itemsPerPage\":10,\"longitude\":\"121.47\"}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data").doesNotExist());
        store("/product/store/list/norange", "{" + at + "}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data.list.length()").value(0));
    }

    private ResultActions store(String path, String body) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
