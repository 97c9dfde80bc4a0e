/*
 * Drives the common config, customer-service config, front-page operation and index endpoints
 * through MockMvc, changing project settings between calls. The three setting keys are written
 * with ProjectSettings.put during the test and reset to null after each test, so later tests in
 * the shared context see them unset again. A page-operation failure is not answered as JSON but
 * escapes MockMvc as an exception, so pageOperation unwraps it to read the business error code.
 */
package com.calvatro.social.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.calvatro.exception.BusinessException;
import com.calvatro.project.support.config.ProjectSettings;
import com.calvatro.social.web.FrontTestBase;
import java.lang.reflect.InvocationTargetException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.web.util.NestedServletException;

/** Common data, customer-service config, the front-page operation switch and the index page. */
class FrontConfigGroupTest extends FrontTestBase {

    private static final String CONSUMER = "project.page.social.consumer.service.config";
    private static final String CHANNEL_OPS = "project.page.social.PRODUCT_DETAIL_PAGE_CHANNEL_OPERATION";
    private static final String PRODUCT_OPS = "project.page.social.PRODUCT_DETAIL_PAGE_PRODUCT_OPERATION";

    @AfterEach
    void restore() {
        ProjectSettings.put(CONSUMER, null);
        ProjectSettings.put(CHANNEL_OPS, null);
        ProjectSettings.put(PRODUCT_OPS, null);
    }

    @Test
    void configsArePickedByMerchantAndPageThenDefault() throws Exception {
        // With no settings put, the config answers a page size of 10 and the customer lookup
        // answers the code default.
        mockMvc.perform(get("/commondata/getConfig")).andExpect(jsonPath("$.data.pageSize").value(10));
        customer("9", "home").andExpect(jsonPath("$.data.code").value("default"));

        // Entries with merchantId -99 serve merchants that have no entry of their own; the
        // expectations below show the merchant's own entry taking priority over the page code,
        // then a -99 entry whose page code matches.
        ProjectSettings.put(CONSUMER, "[{\"merchantId\":\"-99\",\"pageCode\":\"home\",\"code\":\"default-home\"},"
                + "{\"merchantId\":\"-99\",\"pageCode\":\"other\",\"code\":\"default\"},"
                + "{\"merchantId\":\"8\",\"pageCode\":\"detail\",\"code\":\"m8-detail\"}]");
        customer("8", "detail").andExpect(jsonPath("$.data.code").value("m8-detail"));
        // merchant 8 has no "home" entry of its own, but a merchant match wins over the default
        customer("8", "home").andExpect(jsonPath("$.data.code").value("m8-detail"));
        customer("9", "home").andExpect(jsonPath("$.data.code").value("default-home"));
        // cart matches no page code, and default is both the code of the -99 other entry and the
        // answer seen before any setting, so this call does not tell those two apart.
        customer("9", "cart").andExpect(jsonPath("$.data.code").value("default"));
        // a blank page code is refused before any lookup
        customer("9", " ").andExpect(jsonPath("$.code").value("-1"));

        // front page operations: unknown page type, then a product detail without mpId / of a product the platform doesn't know
        ProjectSettings.put(CHANNEL_OPS, "{\"110001\":[\"canBuyNow\"]}");
        ProjectSettings.put(PRODUCT_OPS, "{\"notCanAddCart\":[2],\"notCanSettle\":[2]}");
        // pageType 2 fails with 020149 even though an mpId is given, so the page type is checked
        // before the page data.
        assertEquals("020149", pageOperation("{\"pageType\":2,\"pageData\":{\"mpId\":1}}"));
        // pageType 1 without an mpId fails with 020084.
        assertEquals("020084", pageOperation("{\"pageType\":1,\"pageData\":{\"areaCode\":\"310000\"}}"));
        // mpId 4242 is not a product the platform knows, so the same page type fails one step
        // later with 020085.
        assertEquals("020085", pageOperation("{\"pageType\":1,\"pageData\":{\"mpId\":4242,\"areaCode\":\"310000\"}}"));

        // /index resolves to the view partials/index and is forwarded to /partials/index.html; the
        // next request fetches that file to check it is served as HTML.
        mockMvc.perform(get("/index")).andExpect(view().name("partials/index")).andExpect(forwardedUrl("/partials/index.html"));
        mockMvc.perform(get("/partials/index.html")).andExpect(content().string(containsString("<html>")));
    }

    private org.springframework.test.web.servlet.ResultActions customer(String merchantId, String pageCode) throws Exception {
        return mockMvc.perform(get("/social/getCustomerSiteInfo.json").param("merchantId", merchantId).param("pageCode", pageCode));
    }

    /**
     * The controller's BusinessException reaches the test wrapped in NestedServletException, and
     * when the handler was invoked by reflection it sits one level deeper inside an
     * InvocationTargetException, so both depths are unwrapped before the code is read.
     */
    private String pageOperation(String body) {
        // assertThrows fails the test if the request returns normally instead of throwing.
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/frontPage/pageOperation").contentType(MediaType.APPLICATION_JSON).content(body)));
        Throwable cause = e.getCause() instanceof InvocationTargetException ? e.getCause().getCause() : e.getCause();
        return ((BusinessException) cause).getCode();
    }
}
