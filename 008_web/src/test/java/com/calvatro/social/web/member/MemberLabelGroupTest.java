/*
 * Checks the member label endpoints against the label data the test setup supplies. It covers
 * reading labels by type, binding a Base64-encoded identity to a user and looking an identity up
 * with an app header. It also checks the errors for an unknown identity, a non-numeric app id, a
 * badly encoded identity and a missing label type. The bind for user 1002 must run before its
 * read, which expects the bound label.
 */
package com.calvatro.social.web.member;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.web.util.NestedServletException;

/** Inner-purchase member labels: the identity id travels Base64-encoded and is decoded by the program. */
class MemberLabelGroupTest extends FrontTestBase {

    @Test
    void labelsAreBoundAndReadBackAndLooseInputRefused() throws Exception {
        // the CRM's labels (users.json): user 1001 holds label 1 of type 2, user 1002 none until bound to label 2
        mockMvc.perform(get("/memberLabel/getDetailById").cookie(new Cookie("ut", "1001")).param("labeType", "2"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].labelName").value("Staff purchase"));
        // User 1001 holds no label of type 1, so the list is empty.
        mockMvc.perform(get("/memberLabel/getDetailById").cookie(new Cookie("ut", "1001")).param("labeType", "1"))
                .andExpect(jsonPath("$.data.length()").value(0));
        // The identity is the label id 2 as text, Base64-encoded, the form the bind and lookup
        // endpoints take.
        String identity = Base64.getEncoder().encodeToString("2".getBytes(StandardCharsets.UTF_8));
        mockMvc.perform(post("/memberLabel/bindPurchaseIdentity").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"userId\":1002,\"labeType\":2,\"memberLabelId\":\"" + identity + "\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        mockMvc.perform(get("/memberLabel/getDetailById").cookie(new Cookie("ut", "1002")).param("labeType", "2"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data[0].id").value(2))
                .andExpect(jsonPath("$.data[0].labelName").value("Partner purchase"));
        // The lookup decodes the identity to label 2 and needs a numeric jk-app-id header.
        mockMvc.perform(get("/memberLabel/getPurchaseIdentyInfo").param("purchaseIdenty", identity).header("jk-app-id", "3"))
                .andExpect(jsonPath("$.data.labelName").value("Partner purchase"));
        // an identity the CRM doesn't hold is bound to nobody and has no detail
        String unknown = Base64.getEncoder().encodeToString("4711".getBytes(StandardCharsets.UTF_8));
        mockMvc.perform(post("/memberLabel/bindPurchaseIdentity").contentType(MediaType.APPLICATION_JSON)
                .content("{\"userId\":1003,\"labeType\":2,\"memberLabelId\":\"" + unknown + "\"}"));
        // The list for 1003 is expected to hold label 2 only, with nothing added for the unknown
        // identity.
        mockMvc.perform(get("/memberLabel/getDetailById").cookie(new Cookie("ut", "1003")).param("labeType", "2"))
                .andExpect(jsonPath("$.data[*].id").value(contains(2)));
        NestedServletException none = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/memberLabel/getPurchaseIdentyInfo").param("purchaseIdenty", unknown).header("jk-app-id", "3")));
        // The unknown identity ends in an error whose message the test compares verbatim.
        assertEquals("内购身份不存在", none.getCause().getMessage());
        // an app id that is not a number is refused
        NestedServletException app = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/memberLabel/getPurchaseIdentyInfo").param("purchaseIdenty", identity).header("jk-app-id", "mini")));
        // The header value mini fails number parsing, and the cause is exactly
        // NumberFormatException.
        assertEquals(NumberFormatException.class, app.getCause().getClass());
        // an identity that is not Base64 of a number, and a missing label type, are refused before any lookup
        NestedServletException bad = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/memberLabel/bindPurchaseIdentity").contentType(MediaType.APPLICATION_JSON).content("{\"userId\":8101,\"memberLabelId\":\"eA==\"}")));
        // labeType is also left out here, yet the failure seen is the NumberFormatException from
        // the identity.
        assertEquals(NumberFormatException.class, bad.getCause().getClass());
        NestedServletException noType = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/memberLabel/getDetailById").cookie(new Cookie("ut", "8101"))));
        // Without labeType the read fails with exactly IllegalArgumentException.
        assertEquals(IllegalArgumentException.class, noType.getCause().getClass());
    }
}
