package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calvatro.exception.BusinessException;
import com.calvatro.project.support.config.ProjectSettings;
import com.calvatro.social.back.BackTestBase;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.web.util.NestedServletException;

/** Message templates: every call first gets a message-cloud token with the account of the omcInfo setting. */
class McTemplateActionTest extends BackTestBase {

    @Test
    void theConfiguredAccountAsksForATokenAndARefusalStopsTheCall() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getQuery());
            byte[] body = "{\"success\":\"false\",\"errorMsg\":\"unknown app\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        ProjectSettings.put("project.page.social.omcUrl", "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort());
        try {
            for (String url : new String[] {"/mcTemplate/queryMcTemplateList", "/mcTemplate/queryMcUserSignList"}) {
                NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(post(url)
                        .contentType(MediaType.APPLICATION_JSON).content("{\"currentPage\":1,\"itemsPerPage\":10}")));
                assertEquals("020078", ((BusinessException) e.getCause()).getCode());
            }
            assertEquals(List.of("appId=social&appSecret=local", "appId=social&appSecret=local"), asked);
        } finally {
            ProjectSettings.put("project.page.social.omcUrl", null);
            server.stop(0);
        }
    }
}
