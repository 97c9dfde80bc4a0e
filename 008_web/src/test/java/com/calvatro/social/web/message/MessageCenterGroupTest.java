package com.calvatro.social.web.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.BusinessException;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.nio.charset.StandardCharsets;
import ody.soa.social.MessageCenterWriteService;
import ody.soa.social.request.SendSmsRequest;
import ody.soa.social.response.SendSmsResponse;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.util.DigestUtils;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.NestedServletException;

/** The message centre (/jzt/message/** and the SOA services): what the program sends to the outside platform and how it reads the answer. */
class MessageCenterGroupTest extends FrontTestBase {

    private static final String BASE = "http://localhost:8089/message-center";

    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private MessageCenterWriteService messageCenterWriteService;

    private ClientHttpRequestFactory saved;
    private MockRestServiceServer server;

    @BeforeEach
    void bind() {
        saved = restTemplate.getRequestFactory();
        server = MockRestServiceServer.bindTo(restTemplate).build();
    }

    @AfterEach
    void unbind() {
        restTemplate.setRequestFactory(saved);
    }

    @Test
    void requestsAreSignedAndAnswersChecked() throws Exception {
        String tag = String.valueOf(System.nanoTime());
        // an in-site message: the template is checked first (signed with app id and secret), then sent with template and user blanked
        server.expect(requestTo(BASE + "/inner/template/detail")).andExpect(method(HttpMethod.POST))
                .andExpect(jsonPath("$.templateCode").value("T" + tag)).andExpect(jsonPath("$.appId").value("1"))
                .andExpect(jsonPath("$.sign").value(md5("1local")))
                .andRespond(withSuccess("{\"status\":200}", MediaType.APPLICATION_JSON));
        server.expect(requestTo(BASE + "/inner/send"))
                .andExpect(jsonPath("$.templateCode").value("")).andExpect(jsonPath("$.userId").value("-1"))
                .andExpect(jsonPath("$.sign").value(Matchers.hasLength(32)))
                .andRespond(withSuccess("{\"status\":200,\"message\":\"sent " + tag + "\"}", MediaType.APPLICATION_JSON));
        mockMvc.perform(get("/jzt/message/write/sendInnerMsg").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"templateCode\":\"T" + tag + "\",\"userId\":\"55\"}"))
                .andExpect(MockMvcResultMatchers.jsonPath("$.data.message").value("sent " + tag));
        server.verify();

        // an unknown template: the platform's status and message come back as the error
        server.reset();
        server.expect(requestTo(BASE + "/inner/template/detail"))
                .andRespond(withSuccess("{\"status\":404,\"message\":\"no template\"}", MediaType.APPLICATION_JSON));
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(get("/jzt/message/write/sendInnerMsg")
                .contentType(MediaType.APPLICATION_JSON).content("{\"templateCode\":\"none\"}")));
        assertEquals("404", ((BusinessException) e.getCause()).getCode());
        server.verify();

        // two SMS through the SOA service: each is signed over app id, secret and its own timestamp
        server.reset();
        for (int i = 0; i < 2; i++) {
            server.expect(requestTo(BASE + "/sms/send")).andExpect(request -> {
                JSONObject body = JSON.parseObject(((MockClientHttpRequest) request).getBodyAsString());
                assertEquals("1", body.getString("appId"));
                assertEquals(md5("1local" + body.getLong("timestamp")), body.getString("sign"));
            }).andRespond(withSuccess("{\"status\":200,\"message\":\"sms " + i + "\"}", MediaType.APPLICATION_JSON));
        }
        for (int i = 0; i < 2; i++) {
            OutputDTO<SendSmsResponse> out = messageCenterWriteService.sendSms(new InputDTO<>(new SendSmsRequest()));
            assertEquals("0", out.getCode());
            assertEquals("sms " + i, out.getData().getMessage());
        }
        server.verify();

        // an SMS batch read: the caller's app id is replaced by the program's own
        server.reset();
        server.expect(requestTo(BASE + "/sms/listDetail")).andExpect(jsonPath("$.appId").value("1")).andExpect(request -> {
            JSONObject body = JSON.parseObject(((MockClientHttpRequest) request).getBodyAsString());
            assertEquals(md5("1local" + body.getLong("timestamp")), body.getString("sign"));
        }).andRespond(withSuccess("{\"status\":200,\"data\":{\"total\":2}}", MediaType.APPLICATION_JSON));
        mockMvc.perform(get("/jzt/message/read/querySmsBatchList").contentType(MediaType.APPLICATION_JSON).content("{\"appId\":\"999\"}"))
                .andExpect(MockMvcResultMatchers.jsonPath("$.data.data.total").value(2));
        server.verify();
    }

    private static String md5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
