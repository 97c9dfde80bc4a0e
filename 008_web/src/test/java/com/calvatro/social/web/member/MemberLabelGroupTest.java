package com.calvatro.social.web.member;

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
    void identitiesAreDecodedAndLooseInputRefused() throws Exception {
        for (String user : new String[] {"8101", "8102"}) {
            mockMvc.perform(get("/memberLabel/getDetailById").cookie(new Cookie("ut", user)).param("labeType", "2"))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.length()").value(0));
        }
        String identity = Base64.getEncoder().encodeToString("4711".getBytes(StandardCharsets.UTF_8));
        mockMvc.perform(post("/memberLabel/bindPurchaseIdentity").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"userId\":8101,\"labeType\":2,\"memberLabelId\":\"" + identity + "\"}"))
                .andExpect(jsonPath("$.code").value("0"));
        mockMvc.perform(get("/memberLabel/getPurchaseIdentyInfo").param("purchaseIdenty", identity).header("jk-app-id", "3"))
                .andExpect(jsonPath("$.code").value("0"));
        // an app id that is not a number is refused
        NestedServletException app = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/memberLabel/getPurchaseIdentyInfo").param("purchaseIdenty", identity).header("jk-app-id", "mini")));
        assertEquals(NumberFormatException.class, app.getCause().getClass());
        // an identity that is not Base64 of a number, and a missing label type, are refused before any lookup
        NestedServletException bad = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/memberLabel/bindPurchaseIdentity").contentType(MediaType.APPLICATION_JSON).content("{\"userId\":8101,\"memberLabelId\":\"eA==\"}")));
        assertEquals(NumberFormatException.class, bad.getCause().getClass());
        NestedServletException noType = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                get("/memberLabel/getDetailById").cookie(new Cookie("ut", "8101"))));
        assertEquals(IllegalArgumentException.class, noType.getCause().getClass());
    }
}
