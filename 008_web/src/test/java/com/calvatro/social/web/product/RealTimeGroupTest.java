package com.calvatro.social.web.product;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.web.FrontTestBase;
import java.util.stream.Collectors;
import javax.servlet.http.Cookie;
import java.util.stream.LongStream;
import org.junit.jupiter.api.Test;
import org.springframework.web.util.NestedServletException;

/** Real-time price and stock: /realTime/getPriceStocks runs the PRICE_STOCK_FLOW steps over the requested products. */
class RealTimeGroupTest extends FrontTestBase {

    private static final Cookie UT = new Cookie("ut", "6301");

    @Test
    void priceStockFlowAnswersOneEntryPerRequestedProduct() throws Exception {
        // repeated ids collapse into one entry each, in first-seen order
        mockMvc.perform(post("/realTime/getPriceStocks").cookie(UT).param("mpIds", "905", "903", "905"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.plist[*].mpId", contains(905, 903)));
        // products given as ingredients "mpId-groupId-ingredientId"
        mockMvc.perform(post("/realTime/getPriceStocks").cookie(UT).param("ingredinets", "911-1-2,912-1-3"))
                .andExpect(jsonPath("$.data.plist[*].mpId", contains(911, 912)));
        // no product at all, and more than the configured 50 products, are refused by the flow's first step
        assertEquals("020097", refused(post("/realTime/getPriceStocks").cookie(UT).param("platformId", "1")));
        String many = LongStream.rangeClosed(1, 51).mapToObj(String::valueOf).collect(Collectors.joining(","));
        assertEquals("020156", refused(post("/realTime/getPriceStocks").cookie(UT).param("mpIds", many)));
    }

    @Test
    void priceStockListAnswersTheSameIdsAgain() throws Exception {
        String mpId = String.valueOf(System.nanoTime() % 1_000_000L + 7_000_000L);
        // the second call is answered from the cache, which must not hold the first answer's changed data
        for (int i = 0; i < 2; i++) {
            mockMvc.perform(get("/realTime/getPriceStockList").cookie(UT).param("mpIds", mpId))
                    .andExpect(jsonPath("$.data.mpId").value(Integer.parseInt(mpId)));
        }
    }

    /** The user centre's (users.json) default addresses on the asked channels, and its new members (1004), who see the new-member ads. */
    @Test
    void defaultAddressesAndNewMembersComeFromTheUserCentre() throws Exception {
        mockMvc.perform(post("/realTime/getUserO2ODefaultAddress").cookie(new Cookie("ut", "1001")).header("channelsearchcode", "110001"))
                .andExpect(jsonPath("$.data").value("13900001001"));
        mockMvc.perform(post("/realTime/getUserO2ODefaultAddress").cookie(new Cookie("ut", "1002")).header("channelsearchcode", "110001,110002")
                .header("jk-app-id", "107")).andExpect(jsonPath("$.data.mobile").value("13900001002")).andExpect(jsonPath("$.data.mobileEnc").value("139*****002"));
        // the channels are required
        mockMvc.perform(post("/realTime/getUserO2ODefaultAddress").cookie(new Cookie("ut", "1001"))).andExpect(jsonPath("$.code").value("1"));
        mockMvc.perform(post("/realTime/isNeedPopupForAliPay").cookie(new Cookie("ut", "1004"))).andExpect(jsonPath("$.data.suspensionFlag").value(true));
        mockMvc.perform(post("/realTime/isNeedPopupForAliPay").cookie(new Cookie("ut", "1001"))).andExpect(jsonPath("$.data.suspensionFlag").value(false));
    }

    private String refused(org.springframework.test.web.servlet.RequestBuilder request) {
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(request));
        return ((BusinessException) e.getCause()).getCode();
    }
}
