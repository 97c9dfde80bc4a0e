package com.calvatro.social.web.product;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.stream.Collectors;
import javax.servlet.http.Cookie;
import java.util.stream.LongStream;
import ody.soa.social.PriceStockListService;
import ody.soa.social.request.PriceStockListRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.util.NestedServletException;

/** Real-time price and stock: /realTime/getPriceStocks runs the PRICE_STOCK_FLOW steps over the requested products. */
class RealTimeGroupTest extends FrontTestBase {

    /**
     * One user serves every price and stock call.
     */
    private static final Cookie UT = new Cookie("ut", "6301");

    @Autowired
    private PriceStockListService priceStockListService;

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
        // 51 ids, "1,2,…,51", one over the limit of 50.
        String many = LongStream.rangeClosed(1, 51).mapToObj(String::valueOf).collect(Collectors.joining(","));
        assertEquals("020156", refused(post("/realTime/getPriceStocks").cookie(UT).param("mpIds", many)));
    }

    @Test
    void priceStockListAnswersTheSameIdsAgain() throws Exception {
        // A fresh id in the 7 million range, so the first call cannot find an answer cached by an
        // earlier run.
        String mpId = String.valueOf(System.nanoTime() % 1_000_000L + 7_000_000L);
        // the second call is answered from the cache, which must not hold the first answer's changed data
        for (int i = 0; i < 2; i++) {
            // Both answers must name the asked mpId. If the cache held the first answer's changed
            // data, the second would differ.
            mockMvc.perform(get("/realTime/getPriceStockList").cookie(UT).param("mpIds", mpId))
                    .andExpect(jsonPath("$.data.mpId").value(Integer.parseInt(mpId)));
        }
    }

    /** The user centre's (users.json) default addresses on the asked channels, and its new members (1004), who see the new-member ads. */
    @Test
    void defaultAddressesAndNewMembersComeFromTheUserCentre() throws Exception {
        // With one channel the data is the mobile number itself. 1002, with two channels and a
        // jk-app-id header, gets an object instead.
        mockMvc.perform(post("/realTime/getUserO2ODefaultAddress").cookie(new Cookie("ut", "1001")).header("channelsearchcode", "110001"))
                .andExpect(jsonPath("$.data").value("13900001001"));
        // The masked mobile keeps the first three and last three of the 11 digits: 13900001002
        // becomes 139*****002.
        mockMvc.perform(post("/realTime/getUserO2ODefaultAddress").cookie(new Cookie("ut", "1002")).header("channelsearchcode", "110001,110002")
                .header("jk-app-id", "107")).andExpect(jsonPath("$.data.mobile").value("13900001002")).andExpect(jsonPath("$.data.mobileEnc").value("139*****002"));
        // the channels are required
        mockMvc.perform(post("/realTime/getUserO2ODefaultAddress").cookie(new Cookie("ut", "1001"))).andExpect(jsonPath("$.code").value("1"));
        // Only 1004 is a new member, so its popup flag is true and 1001's is false.
        mockMvc.perform(post("/realTime/isNeedPopupForAliPay").cookie(new Cookie("ut", "1004"))).andExpect(jsonPath("$.data.suspensionFlag").value(true));
        mockMvc.perform(post("/realTime/isNeedPopupForAliPay").cookie(new Cookie("ut", "1001"))).andExpect(jsonPath("$.data.suspensionFlag").value(false));
    }

    /** The price and stock routes, the spec list and the price-stock service answer the product centre's prices and stock. */
    @Test
    void pricesAndStockAreTheProductCentres() throws Exception {
        // Prices and stock come back in request order: 1001 at 39.9 with 50 in stock, 1004 at 88.0
        // with none.
        mockMvc.perform(post("/realTime/getPriceStocks").cookie(UT).param("mpIds", "1001", "1004"))
                .andExpect(jsonPath("$.data.plist[*].price", contains(39.9, 88.0)))
                .andExpect(jsonPath("$.data.plist[*].stockNum", contains(50, 0)));
        mockMvc.perform(get("/realTime/getPriceStockList").cookie(UT).param("mpIds", "1003"))
                .andExpect(jsonPath("$.data.price").value(25.5)).andExpect(jsonPath("$.data.stockNum").value(12));
        mockMvc.perform(get("/realTime/getPriceStockListForCms").cookie(UT).param("mpIds", "1002"))
                .andExpect(jsonPath("$.data.plist[0].price").value(45.0)).andExpect(jsonPath("$.data.plist[0].originalPrice").value(59.0));
        mockMvc.perform(post("/realTime/getSerialProductByParam").contentType(MediaType.APPLICATION_JSON).content("{\"mpId\":1002}"))
                .andExpect(jsonPath("$.data[0].treatmentList[0].price").value(45.0)).andExpect(jsonPath("$.data[0].treatmentList[0].stockNum").value(30));
        // service products by id, dearest first; an id the product centre doesn't hold is left out
        mockMvc.perform(post("/realTime/getPriceForCmsServicePro").contentType(MediaType.APPLICATION_JSON)
                .content("{\"mpIds\":[\"1003\",\"999\",\"1001\"],\"orderBy\":\"0\"}"))
                .andExpect(jsonPath("$.data[*].skuId", contains("1001", "1003"))).andExpect(jsonPath("$.data[*].minPrice", contains(39.9, 25.5)));
        PriceStockListRequest request = new PriceStockListRequest();
        request.setMpIds(Arrays.asList(1002L));
        // BigDecimal.equals compares scale, so the price must come back as 45.00; 45.0 would fail.
        assertEquals(new BigDecimal("45.00"), priceStockListService.getPriceStockList(new InputDTO<>(request)).getData().get(0).getPrice());
    }

    /**
     * Business refusals surface as the cause of NestedServletException. The helper returns their
     * code.
     */
    private String refused(org.springframework.test.web.servlet.RequestBuilder request) {
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(request));
        return ((BusinessException) e.getCause()).getCode();
    }
}
