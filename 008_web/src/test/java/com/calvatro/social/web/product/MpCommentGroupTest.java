package com.calvatro.social.web.product;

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

        // likes of an approved main comment: two users like, one takes it back
        jdbc.update("INSERT INTO sns_merchant_product_comment (company_id, mp_id, check_flag, parent_id, up_num, content, third_comment_id)"
                + " VALUES (1, 901, 2, 0, 0, 'liked', ?)", "L" + tag);
        Long liked = jdbc.queryForObject("SELECT id FROM sns_merchant_product_comment WHERE third_comment_id = ?", Long.class, "L" + tag);
        like("6201", "likeSet", liked);
        like("6202", "likeSet", liked);
        like("6202", "likeCancel", liked);
        mockMvc.perform(get("/social/mpComment/getMPCommentById").param("commentId", liked.toString()))
                .andExpect(jsonPath("$.data.upNum").value(1));
        // the imported comment has no parent id, so it is not a main comment and can't be liked
        NestedServletException e = assertThrows(NestedServletException.class, () -> like("6201", "likeSet", id));
        assertEquals("020135", ((BusinessException) e.getCause()).getCode());
    }

    private void like(String user, String op, Long commentId) throws Exception {
        mockMvc.perform(post("/social/my/like/" + op).cookie(new Cookie("ut", user)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"commentId\":" + commentId + "}")).andExpect(jsonPath("$.code").value("0"));
    }
}
