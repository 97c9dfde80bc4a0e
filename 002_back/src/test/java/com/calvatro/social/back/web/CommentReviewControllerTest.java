/*
 * Tests product comment review through the back office: auditing single comments and by filter,
 * paged and filtered listing, replies, detail reads and hiding a comment from others. Comments are
 * inserted by SQL for a company derived from nanoTime, and the same number serves as their product
 * id. Passing a comment updates the product's rating row, which the test reads by SQL after each
 * audit. send adds operator 7611's cookie and the company header to every request, and the second
 * test also narrows by commenter mobile through the user centre.
 */
package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.test.web.servlet.ResultActions;

/** Product comment review: audit, paged list, replies; each run in a fresh company. */
class CommentReviewControllerTest extends BackTestBase {

    /**
     * nanoTime modulo 1,000,000,000 plus 3,000,000 gives a value from 3,000,000 to 1,002,999,999.
     */
    private final long company = System.nanoTime() % 1_000_000_000L + 3_000_000L;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void commentsAreAuditedPagedAndReplied() throws Exception {
        // Comments c0, c1 and c2 get rates 3, 4 and 5 and creation times 10, 9 and 8 seconds ago,
        // so ids[2] is the newest.
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = comment("c" + i, i);
        }
        // Passes (2) the newest comment. auditor_name is then expected to hold the operator id
        // 7611 taken from the cookie.
        send("/review/comment/check", "{\"ids\":[" + ids[2] + "],\"checkFlag\":2}").andExpect(jsonPath("$.data").value(true));
        assertEquals("7611", jdbc.queryForObject("select auditor_name from sns_merchant_product_comment where id = ? and check_flag = 2",
                String.class, ids[2]));
        // the passed comment's rate (5) becomes the product's first rating
        assertEquals(5.0, jdbc.queryForObject("select rate from sns_merchant_product_rating where mp_id = ? and company_id = ?",
                Double.class, company, company));

        // newest first, one a page: page 2 is the middle comment; an unknown tab (5) is read as tab 0
        send("/review/comment/get", "{\"busType\":0,\"pageNo\":2,\"pageSize\":1,\"selecteState\":5}")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.listObj.length()").value(1))
                .andExpect(jsonPath("$.data.listObj[0].id").value(ids[1]));
        // the list by review state
        send("/review/comment/get", "{\"busType\":0,\"pageNo\":1,\"pageSize\":10,\"checkFlag\":2}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].id").value(ids[2]));
        // a second passed comment (rate 4) of the product: two raters, rate 4.5, all positive
        send("/review/comment/check", "{\"ids\":[" + ids[1] + "],\"checkFlag\":2}").andExpect(jsonPath("$.data").value(true));
        // The rate is the mean of the passed rates: (5 + 4) / 2 = 4.5. positive_rate is 100
        // because both count as positive.
        assertEquals(Arrays.asList(4.5, 2.0, 100.0), jdbc.queryForObject("select rate, rating_user_count, positive_rate from sns_merchant_product_rating"
                + " where mp_id = ? and company_id = ?", (rs, i) -> Arrays.asList(rs.getDouble(1), rs.getDouble(2), rs.getDouble(3)), company, company));
        // the comments of rate 3 refused (3) by filter: the others keep their state
        send("/review/comment/checkByfilter", "{\"busType\":0,\"checkFlag\":3,\"rate\":3}").andExpect(jsonPath("$.data").value(true));
        // Ordered by id: c0, whose rate is 3, becomes 3, and c1 and c2 stay 2.
        assertEquals(Arrays.asList(3, 2, 2), jdbc.queryForList("select check_flag from sns_merchant_product_comment where company_id = ? order by id",
                Integer.class, company));

        // The reply is stored against c1 and read back through getReply as one entry.
        send("/review/comment/reply", "{\"commentId\":" + ids[1] + ",\"replyContent\":\"thanks\"}").andExpect(jsonPath("$.data").value(true));
        send("/review/comment/getReply", "{\"commentId\":" + ids[1] + ",\"pageNo\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].replyContent").value("thanks"));
        // one comment's details: the user centre holds no such user, so the user name stays unknown
        mockMvc.perform(get("/review/comment/getMPCommentInfo").param("commentId", String.valueOf(ids[1])).cookie(ut(7611)).header("companyId", company))
                .andExpect(jsonPath("$.data.content").value("c1")).andExpect(jsonPath("$.data.rate").value(4));
        // the operator (7611) hides the writer's (7612) comment from others
        send("/review/comment/setIsCommentatorSee", "{\"ids\":[" + ids[0] + "],\"isCommentatorSee\":1}").andExpect(jsonPath("$.data").value(true));
        // The flag is written as given, 1.
        assertEquals(1, jdbc.queryForObject("select is_commentator_see from sns_merchant_product_comment where id = ?", Integer.class, ids[0]));
        // an audit without any comment id is refused by the manage's own check
        assertThrows(Exception.class, () -> send("/review/comment/check", "{\"ids\":[],\"checkFlag\":1}"));
    }

    /** A commenter's mobile narrows the review list and the audit by filter to that user of the user centre (users.json). */
    @Test
    void aCommentersMobileNarrowsTheListAndTheAudit() throws Exception {
        // The company value doubles as merchant and product id here, while the rows themselves are
        // stored under company 1.
        long merchant = company;
        // Users 1001 and 1002 each get one pending comment, so user_id orders the rows in the
        // checks below.
        for (long user : new long[] {1001, 1002}) {
            jdbc.update("insert into sns_merchant_product_comment (company_id, mp_id, merchant_id, user_id, content, rate, check_flag, comment_type, is_add, create_time)"
                    + " values (1, ?, ?, ?, ?, 4, 0, 0, 0, now())", merchant, merchant, user, "by " + user);
        }
        // The filter is left open after userUsername's opening quote. Each request appends a
        // mobile and closes the JSON.
        String filter = "{\"busType\":0,\"pageNo\":1,\"pageSize\":10,\"mpId\":" + merchant + ",\"merchantIds\":[" + merchant + "],\"userUsername\":\"";
        // Mobile 13800001002 maps to user 1002 in the user centre, so only "by 1002" is listed,
        // with username "bob".
        mockMvc.perform(post("/review/comment/get").cookie(ut(7611)).contentType(MediaType.APPLICATION_JSON).content(filter + "13800001002\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].content").value("by 1002"))
                .andExpect(jsonPath("$.data.listObj[0].userUsername").value("bob"));
        mockMvc.perform(post("/review/comment/get").cookie(ut(7611)).contentType(MediaType.APPLICATION_JSON).content(filter + "13800009999\"}"))
                .andExpect(jsonPath("$.data.total").value(0));
        // An unknown mobile matches no user. The check below shows both comments kept their state.
        mockMvc.perform(post("/review/comment/checkByfilter").cookie(ut(7611)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"busType\":0,\"checkFlag\":3,\"merchantIds\":[" + merchant + "],\"userUsername\":\"13800009999\"}"));
        assertEquals(Arrays.asList(0, 0), jdbc.queryForList("select check_flag from sns_merchant_product_comment where merchant_id = ? order by user_id", Integer.class, merchant));
        mockMvc.perform(post("/review/comment/checkByfilter").cookie(ut(7611)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"busType\":0,\"checkFlag\":3,\"merchantIds\":[" + merchant + "],\"userUsername\":\"13800001002\"}")).andExpect(jsonPath("$.data").value(true));
        // Only user 1002's comment is refused (3). User 1001's stays 0.
        assertEquals(Arrays.asList(0, 3), jdbc.queryForList("select check_flag from sns_merchant_product_comment where merchant_id = ? order by user_id", Integer.class, merchant));
    }

    /**
     * Inserts one pending comment in this test's company and returns its id. second sets both the
     * rate (3 + second) and the creation time (now minus 10 seconds plus second seconds).
     */
    private long comment(String content, int second) {
        Map<String, Object> row = new HashMap<>();
        row.put("company_id", company);
        row.put("mp_id", company);
        row.put("user_id", 7612L);
        row.put("content", content);
        row.put("channel_code", "110001");
        row.put("rate", 3 + second);
        row.put("check_flag", 0);
        row.put("comment_type", 0);
        row.put("is_add", 0);
        row.put("create_time", new Timestamp(System.currentTimeMillis() - 10_000 + second * 1000L));
        return new SimpleJdbcInsert(jdbc).withTableName("sns_merchant_product_comment").usingColumns(row.keySet().toArray(new String[0]))
                .usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }

    /**
     * Unlike the other tests' helpers, this one asserts nothing and returns the ResultActions, so
     * the caller states the expectations.
     */
    private ResultActions send(String url, String body) throws Exception {
        return mockMvc.perform(post(url).cookie(ut(7611)).header("companyId", company)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
