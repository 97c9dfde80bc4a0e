/*
 * Drives the store routes through MockMvc against the platform's store fixture, covering nearby
 * search, nearby detail, lists by id, the unranged list and store coupons. Every request goes
 * through store(), which posts a JSON body assembled by concatenating the PAGE and coordinate
 * fragments, so those constants must stay valid JSON pieces in the order they are joined. One test
 * skips HTTP and calls MerchantRemoteService directly to check how merchants are selected. The
 * tests only read data, so they depend on the fixture contents and not on each other's order.
 */
package com.calvatro.social.web.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.business.remote.MerchantRemoteService;
import com.calvatro.social.model.remote.merchant.MerchantOrgOutDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Arrays;
import java.util.List;
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Store lists from the merchant platform's stores (platform/stores.json): store 1 (open) and store 2 (resting), about
 * 3.3 km apart, each covering a square of about 1 km around it.
 */
class StoreProductGroupTest extends FrontTestBase {

    /**
     * A point inside store 1's coverage. It has no braces or trailing comma, so it can close the
     * object it is appended to. The expectations put it at distance "73" from store 1 and "3.27"
     * km from store 2.
     */
    private static final String NEAR_STORE_1 = "\"latitude\":\"31.2310\",\"longitude\":\"121.4740\"";
    /**
     * A point that only store 2 covers. The nearby routes answer store 2 from here, and the
     * unranged list puts store 2 before store 1.
     */
    private static final String NEAR_STORE_2 = "\"latitude\":\"31.2060\",\"longitude\":\"121.4910\"";
    /**
     * Ends in a comma so that a coordinate fragment can follow it directly; it must therefore come
     * before the coordinates in the body.
     */
    private static final String PAGE = "\"currentPage\":1,\"itemsPerPage\":10,";

    /**
     * Used only by merchantsAreSelectedByIdAndType, which reads merchants without going through a
     * route.
     */
    @Autowired
    private MerchantRemoteService merchantRemoteService;

    @Test
    void nearbyStoresAreThoseWhoseCoverageHoldsThePoint() throws Exception {
        // Only store 1 covers this point, so exactly one entry comes back. It is open
        // (businessState 1), and its distance is answered as the string "73".
        store("/product/store/nearby", "{" + PAGE + NEAR_STORE_1 + "}").andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].storeId").value(1)).andExpect(jsonPath("$.data[0].distance").value("73"))
                .andExpect(jsonPath("$.data[0].businessState").value(1));
        // Store 2 is returned although it is resting (businessState 0), so the nearby search does
        // not filter on business state.
        store("/product/store/nearby", "{" + PAGE + NEAR_STORE_2 + "}").andExpect(jsonPath("$.data[0].storeId").value(2))
                .andExpect(jsonPath("$.data[0].businessState").value(0));
        // a point that no store covers
        store("/product/store/nearby", "{" + PAGE + "\"latitude\":\"31.3\",\"longitude\":\"121.3\"}").andExpect(jsonPath("$.data.length()").value(0));
        // without coordinates nothing is searched
        store("/product/store/nearby", "{" + PAGE + "\"latitude\":\" \"}").andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    /**
     * From near store 1 the open store 1 is chosen. Near store 2 the only covering store is
     * resting, and it is still answered as the fallback.
     */
    @Test
    void theNearbyDetailIsAnOpenStoreOrElseTheNearest() throws Exception {
        store("/product/store/nearbyDetail", "{" + PAGE + NEAR_STORE_1 + "}").andExpect(jsonPath("$.data.storeId").value(1));
        store("/product/store/nearbyDetail", "{" + PAGE + NEAR_STORE_2 + "}").andExpect(jsonPath("$.data.storeId").value(2))
                .andExpect(jsonPath("$.data.businessState").value(0));
    }

    @Test
    void storesByIdCarryTheirDistanceFromThePoint() throws Exception {
        // Id 51 is not held, so two entries come back in the requested order. Each carries its
        // distance from the point: "73" for store 1 and "3.27" with unit "km" for store 2.
        store("/product/store/list", "{\"storeIds\":[1,2,51]," + NEAR_STORE_1 + "}").andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].distance").value("73")).andExpect(jsonPath("$.data[1].storeId").value(2))
                .andExpect(jsonPath("$.data[1].distance").value("3.27")).andExpect(jsonPath("$.data[1].distanceUnit").value("km"));
        // Ids that are all unknown, given with no coordinates, give an empty array and not an
        // error.
        store("/product/store/list", "{\"storeIds\":[51,52]}").andExpect(jsonPath("$.data.length()").value(0));
        // An empty id list also gives an empty array.
        store("/product/store/list", "{\"storeIds\":[]}").andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void storesWithoutRangeAreAllStoresNearestFirstByPage() throws Exception {
        // Every store comes back, nearest first: from near store 2 the order is store 2, then
        // store 1.
        store("/product/store/list/norange", "{" + PAGE + NEAR_STORE_2 + "}").andExpect(jsonPath("$.data.list.length()").value(2))
                .andExpect(jsonPath("$.data.list[0].storeId").value(2)).andExpect(jsonPath("$.data.list[1].storeId").value(1));
        // With one item per page, page 2 holds the second-nearest store, store 1.
        store("/product/store/list/norange", "{\"currentPage\":2,\"itemsPerPage\":1," + NEAR_STORE_2 + "}")
                .andExpect(jsonPath("$.data.list.length()").value(1)).andExpect(jsonPath("$.data.list[0].storeId").value(1));
        // With no latitude the data is absent, as it is for nearby search with a blank latitude.
        store("/product/store/list/norange", "{" + PAGE + "\"longitude\":\"121.47\"}").andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void aStoresCouponsAreItsOwn() throws Exception {
        // Store 1 has coupon themes 601 and 602, in that order.
        store("/product/store/coupon", "{\"storeId\":1}").andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].couponThemeId").value(601)).andExpect(jsonPath("$.data[1].couponThemeId").value(602));
        // Store 2's first coupon theme is 603, which is not one of store 1's.
        store("/product/store/coupon", "{\"storeId\":2}").andExpect(jsonPath("$.data[0].couponThemeId").value(603));
        // a store the platform doesn't hold has none
        store("/product/store/coupon", "{\"storeId\":51}").andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data.length()").value(0));
    }

    /** The merchants that order and comment pages name (reached through orders, so read here through the project's service). */
    @Test
    void merchantsAreSelectedByIdAndType() {
        // Exactly one platform merchant is expected, with merchant id 1.
        List<MerchantOrgOutDTO> platform = merchantRemoteService.getPlatformMerchant();
        assertEquals(1, platform.size());
        assertEquals(1L, platform.get(0).getMerchantId());
        MerchantGetMerchantPageRequest byId = new MerchantGetMerchantPageRequest();
        // Id 51 is unknown, so asking for ids 2 and 51 yields a single merchant.
        byId.setMerchantIds(Arrays.asList(2L, 51L));
        List<MerchantOrgOutDTO> merchants = merchantRemoteService.getMerchantInfo(byId);
        assertEquals(1, merchants.size());
        assertEquals("Partner Goods", merchants.get(0).getMerchantName());
    }

    /**
     * Every route in this class is called as a POST with a JSON body.
     */
    private ResultActions store(String path, String body) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
