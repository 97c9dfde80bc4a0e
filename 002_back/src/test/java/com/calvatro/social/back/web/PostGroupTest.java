/*
 * Drives the post, comment and topic endpoints over MockMvc as one fixed user. New ids are read
 * from the data field of each answer, and stored columns are checked directly with JdbcTemplate.
 * Each test tags its titles, contents or topic names with System.nanoTime, so the title and name
 * filters see only its own rows. Posts are created, audited and listed per audit status. Comments
 * are added, approved, refused a second audit and have their approval withdrawn while the post's
 * comment count follows. Topics are added, pinned, updated and refused a duplicate name.
 */
package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.back.BackTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/** Back-office posts, their comments and topics. */
class PostGroupTest extends BackTestBase {

    /**
     * Reads columns that the HTTP answers don't return, such as the creator and the server
     * address.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void postsAreCreatedHiddenAndListedByAuditStatus() throws Exception {
        String tag = "BP" + System.nanoTime();
        // Only the first post is audited. The second is never audited, yet the auditStatus 1 query
        // below finds it, so a new post lists under status 1.
        long first = createPost(tag + "-0");
        createPost(tag + "-1");
        // the post is stored with its creator, the signed-in user, and the server
        Map<String, Object> row = jdbc.queryForMap("SELECT create_userid, create_username, server_ip FROM post WHERE id = ?", first);
        // 7602 is the number that send passes with every request. The username column holds the
        // same number as text.
        assertEquals(7602L, row.get("create_userid"));
        assertEquals("7602", row.get("create_username"));
        assertNotNull(row.get("server_ip"));
        // Auditing to status 2 moves the first post out of the status 1 list. The listing below
        // still shows its status as 0, so the audit leaves that field alone.
        send("/post/auditPost", "{\"ids\":[" + first + "],\"auditStatus\":2}").andExpect(jsonPath("$.code").value("0"));

        // The title filter is not an exact match: the bare tag finds titles that carry the -0 and
        // -1 suffixes.
        send("/post/listPage", "{\"title\":\"" + tag + "\",\"auditStatus\":2,\"page\":1,\"limit\":10}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].id").value(first))
                .andExpect(jsonPath("$.data[0].status").value(0));
        send("/post/listPage", "{\"title\":\"" + tag + "\",\"auditStatus\":1,\"page\":1,\"limit\":10}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].title").value(tag + "-1"));
        // an audit without its status is refused by the controller's own check
        assertThrows(Exception.class, () -> send("/post/auditPost", "{\"ids\":[" + first + "]}"));
    }

    @Test
    void commentsAreAuditedOnceAndListedByStatus() throws Exception {
        String tag = "BC" + System.nanoTime();
        long postId = createPost(tag);
        // Two comments are added with status 0. Only the second is approved, which gives the
        // status lists below one row of each kind.
        long[] ids = new long[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = id(send("/postComment/add", "{\"postId\":" + postId + ",\"content\":\"" + tag + "-" + i
                    + "\",\"userId\":7602,\"status\":0}"));
        }
        // Approval puts the comment in status 1, as the status 1 list below shows.
        send("/postComment/batchAuditSuccess", "{\"ids\":[" + ids[1] + "]}").andExpect(jsonPath("$.code").value("0"));

        send("/postComment/listPage", "{\"filters\":{\"postId\":" + postId + ",\"status\":1},\"page\":1,\"limit\":10}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].content").value(tag + "-1"));
        // Without a status filter both comments count, whatever their state.
        send("/postComment/listPage", "{\"filters\":{\"postId\":" + postId + "},\"page\":1,\"limit\":10}")
                .andExpect(jsonPath("$.total").value(2));
        // the comment is no longer new, so failing it as if it were is refused and changes nothing
        assertThrows(Exception.class, () -> send("/postComment/batchAuditFailure", "{\"ids\":[" + ids[1] + "],\"remarks\":\"x\"}"));
        // Confirms that the refused failure left no comment in status 2.
        send("/postComment/listPage", "{\"filters\":{\"postId\":" + postId + ",\"status\":2},\"page\":1,\"limit\":10}")
                .andExpect(jsonPath("$.total").value(0));
        // the approved comment counts on its post until its approval is taken back
        send("/post/listPage", "{\"title\":\"" + tag + "\",\"page\":1,\"limit\":10}").andExpect(jsonPath("$.data[0].commentCount").value(1));
        // Withdrawing the approval drops the post's commentCount from 1 to 0 while both comments
        // still exist, so the count follows approved comments.
        send("/postComment/batchCancelAudit", "{\"ids\":[" + ids[1] + "]}").andExpect(jsonPath("$.code").value("0"));
        send("/post/listPage", "{\"title\":\"" + tag + "\",\"page\":1,\"limit\":10}").andExpect(jsonPath("$.data[0].commentCount").value(0));
    }

    @Test
    void topicsStartClosedAndKeepUniqueNames() throws Exception {
        String tag = "BT" + System.nanoTime();
        // Both topics are added without an isAvailable value; getById below answers 0 for it.
        long first = id(send("/postTopic/add", "{\"topicName\":\"" + tag + "-0\",\"imageUrl\":\"a.png\"}"));
        long second = id(send("/postTopic/add", "{\"topicName\":\"" + tag + "-1\",\"imageUrl\":\"b.png\"}"));
        // Pinning changes isTop only; isAvailable stays 0.
        send("/postTopic/changeTopicTop", "{\"id\":" + second + ",\"isTop\":1}").andExpect(jsonPath("$.code").value("0"));

        send("/postTopic/getById", "{\"id\":" + second + "}")
                .andExpect(jsonPath("$.data.topicName").value(tag + "-1"))
                .andExpect(jsonPath("$.data.isTop").value(1))
                .andExpect(jsonPath("$.data.isAvailable").value(0));
        // Filtering by tag-0 returns one row, so the topicName filter does not also pick up tag-1.
        send("/postTopic/listPage", "{\"filters\":{\"topicName\":\"" + tag + "-0\"},\"page\":1,\"limit\":10}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].id").value(first));
        // a topic is stored with its creator, and an update with its updater
        send("/postTopic/update", "{\"id\":" + first + ",\"topicName\":\"" + tag + "-0\",\"imageUrl\":\"c.png\"}").andExpect(jsonPath("$.code").value("0"));
        // Map.equals compares the whole row. The query must therefore select exactly these three
        // columns, and the ids must come back as Long for the comparison to hold.
        assertEquals(Map.of("create_userid", 7602L, "create_username", "7602", "update_userid", 7602L), jdbc.queryForMap(
                "SELECT create_userid, create_username, update_userid FROM post_topic WHERE id = ?", first));
        // a second topic of the same name is refused
        assertThrows(Exception.class, () -> send("/postTopic/add", "{\"topicName\":\"" + tag + "-0\",\"imageUrl\":\"c.png\"}"));
    }

    private long createPost(String title) throws Exception {
        // The body is built by joining strings, so a title must not contain a quote or a
        // backslash.
        return id(send("/post/createPost", "{\"title\":\"" + title + "\",\"content\":\"text of " + title + "\",\"showStyle\":1,\"channelCode\":\"ch\"}"));
    }

    private ResultActions send(String url, String body) throws Exception {
        // Every call carries the 7602 cookie, which is the user the creator checks expect.
        return mockMvc.perform(post(url).cookie(ut(7602)).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private static long id(ResultActions result) throws Exception {
        // fastjson's getLongValue gives 0 when data is missing, so a failed add yields id 0 rather
        // than an exception.
        return JSON.parseObject(result.andReturn().getResponse().getContentAsString()).getLongValue("data");
    }
}
