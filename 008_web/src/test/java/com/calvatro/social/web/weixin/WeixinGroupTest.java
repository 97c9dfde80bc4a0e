/*
 * Requests signatures for two pages and rebuilds each signed string from the reply's own ticket,
 * nonce, timestamp and url. The SHA-1 hex digest of that string must equal the returned signature.
 * The test then checks that a missing url is rejected and that the template-id and QR-image
 * endpoints answer.
 */
package com.calvatro.social.web.weixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.web.FrontTestBase;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/** WeChat JS-API signature of a page: /weixin/getSign signs ticket, nonce, timestamp and url with SHA-1. */
class WeixinGroupTest extends FrontTestBase {

    @Test
    void pagesAreSignedWithTheTicket() throws Exception {
        JSONObject a = sign("http://localhost/partials/a.html?x=1");
        JSONObject b = sign("http://localhost/partials/b.html");
        // Keys are joined in a fixed alphabetical order, and the key noncestr is lower case even
        // though the reply field is nonceStr. Any change to the order or the case changes the
        // digest.
        for (JSONObject s : new JSONObject[] {a, b}) {
            String plain = "jsapi_ticket=" + s.getString("jsapi_ticket") + "&noncestr=" + s.getString("nonceStr")
                    + "&timestamp=" + s.getString("timestamp") + "&url=" + s.getString("url");
            assertEquals(sha1(plain), s.getString("signature"));
        }
        // The query string stays part of the signed url.
        assertEquals("http://localhost/partials/a.html?x=1", a.getString("url"));
        assertNotEquals(a.getString("signature"), b.getString("signature"));
        // the url is required
        mockMvc.perform(get("/weixin/getSign")).andExpect(status().isBadRequest());
        mockMvc.perform(get("/weixin/getWxTemplateId")).andExpect(jsonPath("$.data").value("social-subscribe"));
        mockMvc.perform(post("/weixin/getQrImgBase64").contentType(MediaType.APPLICATION_JSON).content("{\"bizType\":19,\"bizValue\":\"{}\"}"))
                .andExpect(jsonPath("$.code").value("0"));
    }

    /**
     * The signature map sits under data twice. A reply without it gives null from the first
     * getJSONObject and then a NullPointerException.
     */
    private JSONObject sign(String url) throws Exception {
        String body = mockMvc.perform(get("/weixin/getSign").param("url", url)).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body).getJSONObject("data").getJSONObject("data");
    }

    private static String sha1(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
            // %02x prints each signed byte as two lowercase hex digits, for example -1 as ff, so a
            // 20-byte digest gives 40 characters.
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }
}
