package com.calvatro.social.web.product;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.NestedServletException;

/** Product comments: imported through /social/wirte/mpComment/import, read by id, liked through /social/my/like. */
class MpCommentGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void importedCommentsAreSortedReadBackAndLiked() throws Exception {
        String tag = String.valueOf(System.nanoTime());
        jdbc.update("INSERT INTO order_item (company_id, mp_id, product_cname, order_code, order_id, out_order_code, third_merchant_product_code)"
                + " VALUES (1, 901, 'Tea', ?, 77, ?, ?)", "SO" + tag, "OUT" + tag, "P" + tag);
        String known = "{\"commentId\":\"A" + tag + "\",\"outOrderCode\":\"OUT" + tag + "\",\"thirdMpCode\":\"P" + tag + "\",\"content\":\"good tea\",\"rate\":5,\"userId\":31}";
        String unknown = "{\"commentId\":\"B" + tag + "\",\"outOrderCode\":\"NONE" + tag + "\",\"thirdMpCode\":\"P" + tag + "\",\"content\":\"x\",\"rate\":1}";
        // the comment without a matching order item is reported back as invalid (type 3), the other is stored
        mockMvc.perform(post("/social/wirte/mpComment/import").param("sysSource", "JD").param("inputJson", "[" + known + "," + unknown + "]"))
                .andExpect(jsonPath("$.code").value("11"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].commentId").value("B" + tag))
                .andExpect(jsonPath("$.data[0].type").value(3));
        Long id = jdbc.queryForObject("SELECT id FROM sns_merchant_product_comment WHERE third_comment_id = ?", Long.class, "A" + tag);
        mockMvc.perform(get("/social/mpComment/getMPCommentById").param("commentId", id.toString()))
                .andExpect(jsonPath("$.data.content").value("good tea"))
                .andExpect(jsonPath("$.data.rate").value(5));
        // the same third-party comment again is a repeat (type 1)
        mockMvc.perform(post("/social/wirte/mpComment/import").param("inputJson", "[" + known + "]"))
                .andExpect(jsonPath("$.data[0].commentId").value("A" + tag))
                .andExpect(jsonPath("$.data[0].type").value(1));

        // likes of an approved main comment of its own product: two users like, one takes it back
        long mp = 9_000_000 + System.nanoTime() % 1_000_000;
        jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, mp_id, user_id, channel_code, check_flag, parent_id, up_num, content, third_comment_id)"
                + " VALUES (1, ?, 6200, '110001', 2, 0, 0, 'liked', ?)", mp, "L" + tag);
        Long liked = jdbc.queryForObject("SELECT id FROM sns_merchant_product_comment WHERE third_comment_id = ?", Long.class, "L" + tag);
        like("6201", "likeSet", liked);
        like("6202", "likeSet", liked);
        like("6202", "likeCancel", liked);
        mockMvc.perform(get("/social/mpComment/getMPCommentById").param("commentId", liked.toString()))
                .andExpect(jsonPath("$.data.upNum").value(1));
        // the product's list marks it liked for the user who likes it, not for the one who took the like back
        for (String[] user : new String[][] {{"6201", "1"}, {"6202", "0"}}) {
            mockMvc.perform(get("/social/mpComment/get").cookie(new Cookie("ut", user[0])).param("commentSource", "1").param("mpId", String.valueOf(mp)))
                    .andExpect(jsonPath("$.data.mpcList.listObj.length()").value(1))
                    .andExpect(jsonPath("$.data.mpcList.listObj[0].id").value(liked))
                    .andExpect(jsonPath("$.data.mpcList.listObj[0].selfLike").value(Integer.parseInt(user[1])));
        }
        // the imported comment has no parent id, so it is not a main comment and can't be liked
        NestedServletException e = assertThrows(NestedServletException.class, () -> like("6201", "likeSet", id));
        assertEquals("020135", ((BusinessException) e.getCause()).getCode());
    }

    /** A comment imported with a rate and no text is stored with content length 0, beside the batch's other comment. */
    @Test
    void aCommentWithoutTextIsImportedWithTheOthers() throws Exception {
        String tag = String.valueOf(System.nanoTime());
        jdbc.update("INSERT INTO order_item (company_id, mp_id, product_cname, order_code, order_id, out_order_code, third_merchant_product_code)"
                + " VALUES (1, 902, 'Cup', ?, 78, ?, ?)", "SO" + tag, "OUT" + tag, "P" + tag);
        String text = "{\"commentId\":\"T" + tag + "\",\"outOrderCode\":\"OUT" + tag + "\",\"thirdMpCode\":\"P" + tag + "\",\"content\":\"fine cup\",\"rate\":4}";
        String bare = "{\"commentId\":\"N" + tag + "\",\"outOrderCode\":\"OUT" + tag + "\",\"thirdMpCode\":\"P" + tag + "\",\"rate\":5}";
        mockMvc.perform(post("/social/wirte/mpComment/import").param("sysSource", "JD").param("inputJson", "[" + bare + "," + text + "]"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.length()").value(0));
        assertEquals(Integer.valueOf(8), jdbc.queryForObject("SELECT content_length FROM sns_merchant_product_comment WHERE third_comment_id = ?", Integer.class, "T" + tag));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT content_length FROM sns_merchant_product_comment WHERE third_comment_id = ? AND content IS NULL",
                Integer.class, "N" + tag));
    }

    @Test
    void ownCommentsAreListedAndTheirPicturesPaged() throws Exception {
        long user = 8_000_000 + System.nanoTime() % 1_000_000, mp = user;
        // the user's comments: A under review (1, without is_add, as the program saves it), B passed by the system (0),
        // D refused (3); C is a follow-up on B passed by a person (2); B, C and D have pictures
        long a = comment(user, "A", null, 1, null, 20), b = comment(user, "B", 0, 0, null, 10), d = comment(user, "D", 0, 3, null, 5),
                c = comment(user, "C", 1, 2, b, 0);
        for (long id : new long[] {b, c, d}) {
            jdbc.update("INSERT INTO sns_merchant_product_comment_shine (mp_comment_id, mp_id, pic1) VALUES (?, ?, ?)", id, mp, "http://img/" + id + ".jpg");
        }
        // the user's own list shows them all, newest first, B with its follow-up
        mockMvc.perform(get("/social/mpComment/get").cookie(new Cookie("ut", String.valueOf(user))).param("commentSource", "3").param("mpId", String.valueOf(mp)))
                .andExpect(jsonPath("$.data.mpcList.listObj.length()").value(3))
                .andExpect(jsonPath("$.data.mpcList.listObj[0].id").value(d))
                .andExpect(jsonPath("$.data.mpcList.listObj[1].id").value(b))
                .andExpect(jsonPath("$.data.mpcList.listObj[2].id").value(a));
        mockMvc.perform(get("/social/mpComment/get").cookie(new Cookie("ut", String.valueOf(user))).param("commentSource", "3").param("mpId", String.valueOf(mp))
                        .param("pageNo", "2").param("pageSize", "1"))
                .andExpect(jsonPath("$.data.mpcList.listObj.length()").value(1))
                .andExpect(jsonPath("$.data.mpcList.listObj[0].id").value(b))
                .andExpect(jsonPath("$.data.mpcList.listObj[0].addMPCommentVOList[*].addContent", contains("C" + user)));
        // the product's public list: only the approved comment, with its follow-up
        mockMvc.perform(get("/social/mpComment/get").param("commentSource", "1").param("mpId", String.valueOf(mp)))
                .andExpect(jsonPath("$.data.mpcList.listObj.length()").value(1))
                .andExpect(jsonPath("$.data.mpcList.listObj[0].id").value(b))
                .andExpect(jsonPath("$.data.mpcList.listObj[0].addMPCommentVOList[*].addContent", contains("C" + user)));
        // the user's own pictures
        mockMvc.perform(get("/social/read/mpComment/getPicList").param("mpId", String.valueOf(mp)).param("commentSource", "3").param("userId", String.valueOf(user)))
                .andExpect(jsonPath("$.data.listObj[*].picurl", hasItem("http://img/" + d + ".jpg")));
        // the public picture list (of all products here: no series without the product service) takes follow-ups too,
        // newest first, one comment a page, and leaves the refused D out
        for (long[] page : new long[][] {{1, c}, {2, b}}) {
            mockMvc.perform(get("/social/read/mpComment/getPicList").param("mpId", String.valueOf(mp))
                            .param("pageNo", String.valueOf(page[0])).param("pageSize", "1"))
                    .andExpect(jsonPath("$.data.listObj[*].picurl", contains("http://img/" + page[1] + ".jpg")));
        }
    }

    /** The picture list of a product that the product centre holds covers its series (a common product: itself), not another product. */
    @Test
    void aProductsPictureListHoldsItsSeriesOnly() throws Exception {
        long user = 8_000_000 + System.nanoTime() % 1_000_000;
        for (long mp : new long[] {1001, 1002}) {
            String content = "P" + mp + "-" + user;
            jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, mp_id, user_id, content, is_add, check_flag, topflag, channel_code, create_time)"
                    + " VALUES (1, ?, ?, ?, 0, 2, 1, '110001', NOW() + INTERVAL 1 DAY)", mp, user, content);
            jdbc.update("INSERT INTO sns_merchant_product_comment_shine (mp_comment_id, mp_id, pic1) SELECT id, mp_id, CONCAT('http://img/', content)"
                    + " FROM sns_merchant_product_comment WHERE content = ?", content);
        }
        mockMvc.perform(get("/social/read/mpComment/getPicList").param("mpId", "1001").param("pageNo", "1").param("pageSize", "50"))
                .andExpect(jsonPath("$.data.listObj[*].picurl", hasItem("http://img/P1001-" + user)))
                .andExpect(jsonPath("$.data.listObj[*].picurl", not(hasItem("http://img/P1002-" + user))));
    }

    /** A pinned comment of the user on product mp (= user id) in the shop's channel, dated a day ahead less the given seconds, so it leads the lists. */
    private long comment(long user, String content, Integer isAdd, int checkFlag, Long parent, int secondsAgo) {
        jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, mp_id, user_id, content, is_add, check_flag, parent_id, topflag, channel_code, create_time)"
                + " VALUES (1, ?, ?, ?, ?, ?, ?, 1, '110001', NOW() + INTERVAL 1 DAY - INTERVAL ? SECOND)", user, user, content + user, isAdd, checkFlag, parent, secondsAgo);
        return jdbc.queryForObject("SELECT id FROM sns_merchant_product_comment WHERE content = ?", Long.class, content + user);
    }

    private void like(String user, String op, Long commentId) throws Exception {
        mockMvc.perform(post("/social/my/like/" + op).cookie(new Cookie("ut", user)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"commentId\":" + commentId + "}")).andExpect(jsonPath("$.code").value("0"));
    }
}
