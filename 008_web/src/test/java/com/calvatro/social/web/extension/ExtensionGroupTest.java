package com.calvatro.social.web.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.read.manage.ShareReadManage;
import com.calvatro.social.business.utils.StartUp;
import com.calvatro.social.business.write.manage.IWechatUserInfo;
import com.calvatro.social.model.po.WechatAppIDConfigPo;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.web.FrontTestBase;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import javax.servlet.http.Cookie;
import ody.soa.SoaSdk;
import ody.soa.cms.request.WechatMaterialSelectNewsMaterialInfoRequest;
import ody.soa.cms.response.WechatMaterialSelectNewsMaterialInfoResponse;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.ResultActions;

/** WeChat promotion: /extension/createMedia builds a product picture, /extension/extend sends it to a user group. */
class ExtensionGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ShareReadManage shareReadManage;
    @Autowired
    private IWechatUserInfo wechatUserInfo;

    private HttpServer gateway;

    /** MockMvc runs no server: the WeChat gateway's calls (over HTTP) go into the program's own stand-in through MockMvc. */
    @BeforeEach
    void bindGateway() throws IOException {
        // Port 0 lets the system pick a free port, so parallel or repeated runs never clash; a
        // backlog of 0 takes the system default.
        gateway = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        gateway.createContext("/", exchange -> {
            MockHttpServletResponse answer;
            try {
                // Every forwarded call becomes a POST to the same path and query, with the body
                // and content type copied over unchanged.
                answer = mockMvc.perform(post(exchange.getRequestURI()).contentType(exchange.getRequestHeaders().getFirst("Content-Type"))
                        .content(exchange.getRequestBody().readAllBytes())).andReturn().getResponse();
            } catch (Exception e) {
                // An HttpHandler may throw only IOException, so MockMvc's checked exceptions are
                // wrapped here.
                throw new IOException(e);
            }
            byte[] body = answer.getContentAsByteArray();
            // Headers must go out before the body is written. For this JDK server a length of 0
            // means chunked, so an empty answer is still sent and ended correctly.
            exchange.sendResponseHeaders(answer.getStatus(), body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange; without it the caller waits for more body.
            exchange.close();
        });
        gateway.start();
        // The URL is set only after binding, because the real port is known only then. It is
        // static, so each test rebinds it to its own server.
        StartUp.setWechatGetway("http://localhost:" + gateway.getAddress().getPort() + "/omc-standin/");
    }

    @AfterEach
    void unbindGateway() {
        // The static gateway URL keeps pointing at this stopped port until the next test's setup
        // rebinds it.
        gateway.stop(0);
    }

    @Test
    void promotionsNeedAKnownProductAndAtLeastTwoReachableUsers() throws Exception {
        // A user id unique to the run, in 1_000_000_000..1_999_999_999 for a positive nanoTime
        // (e.g. 123_456_789_012 gives 1_456_789_012), so it never meets fixed ids such as 7901 or
        // rows from earlier runs.
        String user = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000_000L);
        // two products the product centre does not know: no picture is made or stored
        for (String mp : new String[] {"101", "102"}) {
            call(user, "createMedia", "{\"mpId\":" + mp + ",\"platformId\":1,\"type\":1}").andExpect(jsonPath("$.message").value("系统异常"));
        }
        // Zero rows shows that a failed createMedia stores nothing.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM extension_media WHERE user_id = ?", Integer.class, Long.valueOf(user)));
        // a product of the product centre (products.json): its picture is drawn (the template's font mapped) and stored
        call(user, "createMedia", "{\"mpId\":1001,\"platformId\":1,\"type\":1}").andExpect(jsonPath("$.code").value("0"));
        // Exactly one row: the failures before it left none behind.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM extension_media WHERE user_id = ?", Integer.class, Long.valueOf(user)));
        // the product id is required
        call(user, "createMedia", "{\"platformId\":1,\"type\":1}").andExpect(jsonPath("$.message").value("参数不能为空"));
        // one user (twice) is too small a group; two users the user centre has no WeChat id for cannot be reached
        for (String ids : new String[] {"7901,7901", "7901,7902"}) {
            // "7901,7901" collapses to one user, so the group is below the two-user minimum.
            call(user, "extend", "{\"userIds\":\"" + ids + "\",\"type\":1}").andExpect(jsonPath("$.code").value("1"))
                    .andExpect(jsonPath("$.message").value("推送失败"));
        }
        // With neither userIds nor userGroupIds there is nobody to reach.
        call(user, "extend", "{\"type\":1}").andExpect(jsonPath("$.message").value("推送失败"));
    }

    /**
     * A picture pushed to user groups (users.json): the members of all the groups given, reached by their WeChat union
     * ids; group 1 (1001, 1002) and group 2 (1002, 1003, 1004; 1004 has none) each reach two users.
     */
    @Test
    void groupsReachTheirMembersWithAWechatId() throws Exception {
        // The offset of 2_000_000_000 pushes ids above Integer.MAX_VALUE (2_147_483_647) for most
        // runs, so user ids are handled as Long throughout.
        String user = String.valueOf(System.nanoTime() % 1_000_000_000L + 2_000_000_000L);
        // The picture is stored directly, so extend finds media for this user without needing the
        // product centre.
        jdbc.update("INSERT INTO extension_media (company_id, user_id, file_name, file_path, create_time) VALUES (1, ?, 'poster.png', '/tmp/poster.png', NOW())",
                Long.valueOf(user));
        for (String groups : new String[] {"1", "2"}) {
            call(user, "extend", "{\"userGroupIds\":\"" + groups + "\",\"type\":1}").andExpect(jsonPath("$.code").value("0"));
        }
        // the members of both groups 1 and 2 are one user; group 3 is one user; group 99 has none
        for (String groups : new String[] {"1,2", "3", "99"}) {
            // Several groups are intersected, not joined: groups 1 and 2 share only 1002, below
            // the two-user minimum.
            call(user, "extend", "{\"userGroupIds\":\"" + groups + "\",\"type\":1}").andExpect(jsonPath("$.message").value("推送失败"));
        }
    }

    /** An article pushed to group 1 (two members with a union id): the CMS's news material 700001 takes the pusher's share link. */
    @Test
    void anArticlePushPutsThePushersShareLinkInItsNewsMaterial() throws Exception {
        String user = String.valueOf(System.nanoTime() % 1_000_000_000L + 2_000_000_000L);
        // The bizValue carries the user id, so the share code read below belongs to this push
        // alone.
        call(user, "extend", "{\"userGroupIds\":\"1\",\"type\":2,\"mediaId\":\"700001\",\"bizValue\":\"art" + user + "\"}")
                .andExpect(jsonPath("$.code").value("0"));
        // The push itself stored a share code for this user and bizValue.
        String code = jdbc.queryForObject("SELECT share_code FROM share_code WHERE user_id = ? AND biz_value = ?", String.class, Long.valueOf(user), "art" + user);
        WechatMaterialSelectNewsMaterialInfoRequest select = new WechatMaterialSelectNewsMaterialInfoRequest();
        select.setMediaId("700001");
        // The material is read back through the CMS to check what the push wrote into it.
        WechatMaterialSelectNewsMaterialInfoResponse material = SoaSdk.invoke(select);
        assertTrue(material.getContentSourceUrl().endsWith("/share.html?bizValue=art" + user + "&type=16&shareCode=" + code), material.getContentSourceUrl());
        // Only the source URL changes; the title stays as it was.
        assertEquals("Spring picks", material.getTitle());
        // an article push names its material
        call(user, "extend", "{\"userGroupIds\":\"1\",\"type\":2}").andExpect(jsonPath("$.message").value("推送失败"));
    }

    /**
     * The WeChat user sync (run here rather than waited for) stores an account's followers of the gateway with their
     * union ids (users.json: 1001 to 1003); a picture and an article pushed to group 1 (1001, 1002) and group 2 (1002,
     * 1003; 1004 has no union id) reach, through the gateway, the open ids stored for exactly those members.
     */
    @Test
    void pushesReachTheOpenIdsThatTheUserSyncStoredForTheMembers() throws Exception {
        String user = String.valueOf(System.nanoTime() % 1_000_000_000L + 3_000_000_000L);
        WechatAppIDConfigPo account = new WechatAppIDConfigPo();
        account.setCompnayId(1L);
        // Both accounts are synced: the run's own account for the count check, and weChatOdy,
        // whose open ids the pushes are checked against.
        for (String code : new String[] {"acct" + user, "weChatOdy"}) {
            account.setWechatCode(code);
            wechatUserInfo.getWhatInfoByNextOpenId(account);
        }
        // 1004 has no union id, so only three distinct ones are stored.
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(DISTINCT union_id) FROM wechat_user WHERE wechat_code = ?", Integer.class, "acct" + user));
        call(user, "createMedia", "{\"mpId\":1001,\"platformId\":1,\"type\":1}").andExpect(jsonPath("$.code").value("0"));
        String[][] groups = {{"1", "union-1001", "union-1002"}, {"2", "union-1002", "union-1003"}};
        for (String[] group : groups) {
            Set<String> openIds = new HashSet<>();
            for (String union : new String[] {group[1], group[2]}) {
                // If a union id has several rows, the newest is taken.
                openIds.add(jdbc.queryForObject("SELECT open_id FROM wechat_user WHERE company_id = 1 AND wechat_code = 'weChatOdy' AND union_id = ? ORDER BY id DESC LIMIT 1",
                        String.class, union));
            }
            // Two distinct open ids, so the set comparison below cannot pass with a single
            // recipient.
            assertEquals(2, openIds.size());
            for (String body : new String[] {"\"type\":1", "\"type\":2,\"mediaId\":\"700001\",\"bizValue\":\"art" + user + "\""}) {
                // Sends accumulate across tests, so the count is taken first and the new send is
                // expected at index before.
                int before = sends().size();
                call(user, "extend", "{\"userGroupIds\":\"" + group[0] + "\"," + body + "}").andExpect(jsonPath("$.code").value("0"));
                JSONArray sends = sends();
                assertEquals(before + 1, sends.size());
                JSONObject sent = sends.getJSONObject(before);
                assertEquals(body.contains("700001") ? "mpnews" : "image", sent.getString("msgtype"));
                // Comparing as sets ignores order and repeated open ids.
                assertEquals(openIds, new HashSet<>(sent.getJSONArray("touser").toJavaList(String.class)));
            }
        }
    }

    /** The share code that a promotion's link carries (the product centre stands empty, so not reachable over HTTP). */
    @Test
    void aPromotionsShareCodeIsTheUsersStoredCodeOfThisService() {
        long user = System.nanoTime() % 1_000_000_000L + 1_000_000_000L;
        int type = ShareEnum.SHARE_TYPE_MULTI_IMAGE.getBizType();
        // The company comes from SystemContext, so this preset row matches the service's lookup.
        jdbc.update("INSERT INTO share_code (company_id, user_id, biz_type, biz_value, share_code, is_available, create_time) VALUES (?, ?, ?, '101', ?, 1, NOW())",
                SystemContext.getCompanyId(), user, type, "code" + user);
        // An existing code is returned as it is, not replaced.
        assertEquals("code" + user, shareReadManage.generateShareCodeWithTx(user, type, "101").getShareCode());
        // another product: a new code, stored, and the same one when asked again
        String made = shareReadManage.generateShareCodeWithTx(user, type, "102").getShareCode();
        assertEquals(made, jdbc.queryForObject("SELECT share_code FROM share_code WHERE user_id = ? AND biz_value = '102'", String.class, user));
        // Asking again returns the stored code rather than making a new one.
        assertEquals(made, shareReadManage.generateShareCodeWithTx(user, type, "102").getShareCode());
    }

    /** The group sends that the gateway stand-in kept. */
    private JSONArray sends() throws Exception {
        // UTF-8 is read explicitly, because MockHttpServletResponse otherwise decodes as
        // ISO-8859-1.
        return JSON.parseArray(mockMvc.perform(get("/omc-standin/weChatInvokeApi/sends.do")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private ResultActions call(String user, String path, String body) throws Exception {
        // The ut cookie carries the user id the endpoints act for.
        return mockMvc.perform(post("/extension/" + path).cookie(new Cookie("ut", user)).contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
