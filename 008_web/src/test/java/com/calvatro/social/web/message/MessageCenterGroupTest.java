package com.calvatro.social.web.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.BusinessException;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import ody.soa.social.MessageCenterWriteService;
import ody.soa.social.request.SendSmsRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.test.web.client.MockMvcClientHttpRequestFactory;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.DigestUtils;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.NestedServletException;

/** The message centre (/jzt/message/** and the SOA services), answered by the program's own message-centre stand-in. */
class MessageCenterGroupTest extends FrontTestBase {

    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private MessageCenterWriteService messageCenterWriteService;

    private ClientHttpRequestFactory saved;

    /** MockMvc runs no server: the calls to the message centre go into the program through MockMvc. */
    @BeforeEach
    void bind() {
        saved = restTemplate.getRequestFactory();
        restTemplate.setRequestFactory(new MockMvcClientHttpRequestFactory(mockMvc));
    }

    @AfterEach
    void unbind() {
        restTemplate.setRequestFactory(saved);
    }

    @Test
    void templatesAndMessagesAreKeptSignedAndReadBack() throws Exception {
        String code = "T" + System.nanoTime();
        // an edited template shows in the template page, and an in-site message is sent with its template and user
        mockMvc.perform(get("/jzt/message/write/editTemplate").contentType(MediaType.APPLICATION_JSON)
                .content("{\"templateCode\":\"" + code + "\",\"templateContent\":\"hello\"}")).andExpect(jsonPath("$.data.status").value(200));
        mockMvc.perform(get("/jzt/message/read/queryMessageTemplatePage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"templateCode\":\"" + code + "\",\"pageNum\":1,\"pageSize\":5}"))
                .andExpect(jsonPath("$.data.data.total").value(1)).andExpect(jsonPath("$.data.data.list[0].templateContent").value("hello"));
        mockMvc.perform(get("/jzt/message/write/sendInnerMsg").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"templateCode\":\"" + code + "\",\"userId\":\"55\"}"))
                .andExpect(jsonPath("$.data.data.templateCode").value(code)).andExpect(jsonPath("$.data.data.userId").value("55"));

        // an unknown template: the platform's status and message come back as the error
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(get("/jzt/message/write/sendInnerMsg")
                .contentType(MediaType.APPLICATION_JSON).content("{\"templateCode\":\"none" + code + "\"}")));
        assertEquals("404", ((BusinessException) e.getCause()).getCode());

        // two SMS through the SOA service, read back (newest first) with their mobile, template and text and the program's
        // own app id (not the caller's), each signed over app id, secret and its own timestamp
        for (int i = 0; i < 2; i++) {
            SendSmsRequest request = new SendSmsRequest();
            request.setMobile("1380000100" + i);
            request.setTemplateCode(code);
            request.setContent("code " + i);
            assertEquals("0", messageCenterWriteService.sendSms(new InputDTO<>(request)).getCode());
        }
        JSONArray sms = list(get("/jzt/message/read/querySmsBatchList").contentType(MediaType.APPLICATION_JSON).content("{\"appId\":\"999\"}"));
        for (int i = 0; i < 2; i++) {
            JSONObject one = sms.getJSONObject(1 - i);
            assertEquals(Arrays.asList("1380000100" + i, code, "code " + i), Arrays.asList(one.getString("mobile"), one.getString("templateCode"), one.getString("content")));
            assertEquals("1", one.getString("appId"));
            assertEquals(md5("1local" + one.getLong("timestamp")), one.getString("sign"));
        }

        // two app pushes, read back with their user, template and text
        for (int i = 0; i < 2; i++) {
            mockMvc.perform(get("/jzt/message/write/sendAppPush").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"userId\":\"7" + i + "\",\"templateCode\":\"" + code + "\",\"content\":\"push " + i + "\"}"))
                    .andExpect(jsonPath("$.data.status").value(200));
        }
        JSONArray pushes = list(get("/jzt/message/read/queryAppPushPageRes").contentType(MediaType.APPLICATION_JSON).content("{}"));
        assertEquals(Arrays.asList("71", code, "push 1"), Arrays.asList(pushes.getJSONObject(0).getString("userId"),
                pushes.getJSONObject(0).getString("templateCode"), pushes.getJSONObject(0).getString("content")));
        assertEquals("70", pushes.getJSONObject(1).getString("userId"));
    }

    /** The list that a message-centre read answers. */
    private JSONArray list(MockHttpServletRequestBuilder read) throws Exception {
        String answer = mockMvc.perform(read).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(answer).getJSONObject("data").getJSONObject("data").getJSONArray("list");
    }

    private static String md5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
