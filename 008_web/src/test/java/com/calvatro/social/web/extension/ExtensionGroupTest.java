package com.calvatro.social.web.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.read.manage.ShareReadManage;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/** WeChat promotion: /extension/createMedia builds a product picture, /extension/extend sends it to a user group. */
class ExtensionGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ShareReadManage shareReadManage;

    @Test
    void promotionsNeedAKnownProductAndAtLeastTwoReachableUsers() throws Exception {
        String user = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000_000L);
        // two products the product centre does not know: no picture is made or stored
        for (String mp : new String[] {"101", "102"}) {
            call(user, "createMedia", "{\"mpId\":" + mp + ",\"platformId\":1,\"type\":1}").andExpect(jsonPath("$.message").value("系统异常"));
        }
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM extension_media WHERE user_id = ?", Integer.class, Long.valueOf(user)));
        // a product of the product centre (products.json): its picture is drawn (the template's font mapped) and stored
        call(user, "createMedia", "{\"mpId\":1001,\"platformId\":1,\"type\":1}").andExpect(jsonPath("$.code").value("0"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM extension_media WHERE user_id = ?", Integer.class, Long.valueOf(user)));
        // the product id is required
        call(user, "createMedia", "{\"platformId\":1,\"type\":1}").andExpect(jsonPath("$.message").value("参数不能为空"));
        // one user (twice) is too small a group; two users the user centre has no WeChat id for cannot be reached
        for (String ids : new String[] {"7901,7901", "7901,7902"}) {
            call(user, "extend", "{\"userIds\":\"" + ids + "\",\"type\":1}").andExpect(jsonPath("$.code").value("1"))
                    .andExpect(jsonPath("$.message").value("推送失败"));
        }
        call(user, "extend", "{\"type\":1}").andExpect(jsonPath("$.message").value("推送失败"));
    }

    /**
     * A picture pushed to user groups (users.json): the members of all the groups given, reached by their WeChat union
     * ids; group 1 (1001, 1002) and group 2 (1002, 1003, 1004; 1004 has none) each reach two users.
     */
    @Test
    void groupsReachTheirMembersWithAWechatId() throws Exception {
        String user = String.valueOf(System.nanoTime() % 1_000_000_000L + 2_000_000_000L);
        jdbc.update("INSERT INTO extension_media (company_id, user_id, file_name, file_path, create_time) VALUES (1, ?, 'poster.png', '/tmp/poster.png', NOW())",
                Long.valueOf(user));
        for (String groups : new String[] {"1", "2"}) {
            call(user, "extend", "{\"userGroupIds\":\"" + groups + "\",\"type\":1}").andExpect(jsonPath("$.code").value("0"));
        }
        // the members of both groups 1 and 2 are one user; group 3 is one user; group 99 has none
        for (String groups : new String[] {"1,2", "3", "99"}) {
            call(user, "extend", "{\"userGroupIds\":\"" + groups + "\",\"type\":1}").andExpect(jsonPath("$.message").value("推送失败"));
        }
    }

    /** The share code that a promotion's link carries (the product centre stands empty, so not reachable over HTTP). */
    @Test
    void aPromotionsShareCodeIsTheUsersStoredCodeOfThisService() {
        long user = System.nanoTime() % 1_000_000_000L + 1_000_000_000L;
        int type = ShareEnum.SHARE_TYPE_MULTI_IMAGE.getBizType();
        jdbc.update("INSERT INTO share_code (company_id, user_id, biz_type, biz_value, share_code, is_available, create_time) VALUES (?, ?, ?, '101', ?, 1, NOW())",
                SystemContext.getCompanyId(), user, type, "code" + user);
        assertEquals("code" + user, shareReadManage.generateShareCodeWithTx(user, type, "101").getShareCode());
        // another product: a new code, stored, and the same one when asked again
        String made = shareReadManage.generateShareCodeWithTx(user, type, "102").getShareCode();
        assertEquals(made, jdbc.queryForObject("SELECT share_code FROM share_code WHERE user_id = ? AND biz_value = '102'", String.class, user));
        assertEquals(made, shareReadManage.generateShareCodeWithTx(user, type, "102").getShareCode());
    }

    private ResultActions call(String user, String path, String body) throws Exception {
        return mockMvc.perform(post("/extension/" + path).cookie(new Cookie("ut", user)).contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
