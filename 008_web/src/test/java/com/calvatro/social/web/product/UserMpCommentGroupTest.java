/*
 * Exercises the user review flow end to end. Reviews are saved through the save route, with a JSON
 * string passed in the inputJson parameter, and the stored rows are read back with JdbcTemplate.
 * The commented and to-review list tabs are checked, along with the init and addInit routes that
 * offer an order's items. User ids and order codes are derived from System.nanoTime so that
 * repeated runs against the same database do not match earlier rows. A refused request surfaces as
 * a NestedServletException wrapping a BusinessException, and the tests compare that exception's
 * code.
 */
package com.calvatro.social.web.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.remote.CreateOrderRemoteService;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.web.FrontTestBase;
import com.jayway.jsonpath.JsonPath;
import java.util.List;
import java.util.Map;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.NestedServletException;

/** A user's own product reviews: saved through /social/my/comment/save, listed, and the checks on missing input. */
class UserMpCommentGroupTest extends FrontTestBase {

    /**
     * Reads sns_merchant_product_comment directly, to check what the save route stored.
     */
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Creates a real trial order without an HTTP route, so that its items can be reviewed.
     */
    @Autowired
    private CreateOrderRemoteService createOrderRemoteService;

    @Test
    void savedReviewsAreStoredOncePerOrderItem() throws Exception {
        // Keeps the user in the 7,000,000 range. For example, a nanoTime remainder of 123456 gives
        // user 7123456.
        long user = 7_000_000 + System.nanoTime() % 1_000_000;
        // A fresh order code per run. The count queries below are scoped by it alone.
        String order = "UC" + System.nanoTime();
        // Two items of one order: mp 501 on item 11 with rate 5, and mp 502 on item 12 with rate
        // 2. item() gives each the content "review <mpId>".
        String json = "{\"userMPCommentVOList\":[" + item(order, 501, 11, 5) + "," + item(order, 502, 12, 2) + "]}";
        Cookie ut = new Cookie("ut", String.valueOf(user));
        // The ut cookie names the user and the channelCode header the channel; a success answers
        // code "0".
        mockMvc.perform(post("/social/my/comment/save").cookie(ut).header("channelCode", "110001").param("inputJson", json)).andExpect(jsonPath("$.code").value("0"));
        // ORDER BY mp_id makes row 0 the 501 review and row 1 the 502 review, which the assertions
        // index by.
        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT id, mp_id, so_item_id, rate, content FROM sns_merchant_product_comment WHERE order_code = ? AND user_id = ? ORDER BY mp_id", order, user);
        assertEquals(2, rows.size());
        assertEquals(11L, ((Number) rows.get(0).get("so_item_id")).longValue());
        assertEquals(5, ((Number) rows.get(0).get("rate")).intValue());
        assertEquals(502L, ((Number) rows.get(1).get("mp_id")).longValue());
        assertEquals(2, ((Number) rows.get(1).get("rate")).intValue());
        assertEquals("review 502", rows.get(1).get("content"));
        // a saved review is a main comment that passed the system check: another user may like it
        mockMvc.perform(post("/social/my/like/likeSet").cookie(new Cookie("ut", "7613")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"commentId\":" + rows.get(0).get("id") + "}")).andExpect(jsonPath("$.code").value("0"));
        // the same order item again is taken as already reviewed: no second row
        mockMvc.perform(post("/social/my/comment/save").cookie(ut).header("channelCode", "110001").param("inputJson", json)).andExpect(jsonPath("$.code").value("0"));
        // The second save of the same items still answers "0", but the order keeps exactly its two
        // rows.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM sns_merchant_product_comment WHERE order_code = ?", Integer.class, order));

        // the "commented" tab of the list reads through the comment service (no order data here)
        mockMvc.perform(get("/social/read/comment/myCommentList").cookie(ut).param("status", "1").param("pageNo", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.code").value("0"));

        // a product review without order item id, and an init without order code and item id: error 020022
        String noItem = "{\"userMPCommentVOList\":[{\"orderCode\":\"X" + order + "\",\"mpId\":503,\"commentType\":0,\"rate\":4}]}";
        // An item with no soItemId is refused by a thrown exception, not by an error answer in the
        // JSON.
        NestedServletException e = assertThrows(NestedServletException.class,
                () -> mockMvc.perform(post("/social/my/comment/save").cookie(ut).header("channelCode", "110001").param("inputJson", noItem)));
        assertEquals("020022", ((BusinessException) e.getCause()).getCode());
        // The init route called with neither order code nor item id fails with the same code.
        e = assertThrows(NestedServletException.class, () -> mockMvc.perform(get("/social/my/comment/init").cookie(ut)));
        assertEquals("020022", ((BusinessException) e.getCause()).getCode());
        // The refused save wrote no row for its "X"-prefixed order code.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM sns_merchant_product_comment WHERE order_code = ?", Integer.class, "X" + order));
    }

    /** The order platform's order SO1002001 of user 1002: its items to review, and the to-review tab of the list; another user's init finds none. */
    @Test
    void aStoredOrdersItemsAreOfferedForReview() throws Exception {
        // Fixture order SO1002001 of user 1002. Its first item has soItemId 101, and its second
        // carries mpCode P1002 and category 11.
        mockMvc.perform(get("/social/my/comment/init").cookie(new Cookie("ut", "1002")).param("orderCode", "SO1002001"))
                .andExpect(jsonPath("$.data[0].soItemId").value(101)).andExpect(jsonPath("$.data[0].mpName").value("绿茶 250g"))
                .andExpect(jsonPath("$.data[1].mpCode").value("P1002")).andExpect(jsonPath("$.data[1].categoryId").value(11));
        // User 1003 asking for the same order gets an empty list, so init only offers the caller's
        // own order.
        mockMvc.perform(get("/social/my/comment/init").cookie(new Cookie("ut", "1003")).param("orderCode", "SO1002001"))
                .andExpect(jsonPath("$.data.length()").value(0));
        // Status 2 is the to-review tab. Both items of the fixture order count, and each entry
        // carries the product name and the order code.
        mockMvc.perform(get("/social/read/comment/myCommentList").cookie(new Cookie("ut", "1002")).param("status", "2").param("pageNo", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.totalCount").value(2)).andExpect(jsonPath("$.data.commentList[1].name").value("红茶 250g"))
                .andExpect(jsonPath("$.data.commentList[1].orderCode").value("SO1002001"));
    }

    /** A trial order that the code creates is offered for review, reviewed once, and then waits for no review but a follow-up. */
    @Test
    void aCreatedOrderIsReviewedOnce() throws Exception {
        // A separate 7,100,000 range, so this test's users do not match those of
        // savedReviewsAreStoredOncePerOrderItem.
        long user = 7_100_000 + System.nanoTime() % 1_000_000;
        Cookie ut = new Cookie("ut", String.valueOf(user));
        TrialApplicedPOExt applied = new TrialApplicedPOExt();
        applied.setUserId(user);
        applied.setMpId(1003L);
        applied.setActivityId(501L);
        applied.setChannelCode("110001");
        // The order code returned here drives every later request in this test.
        String order = createOrderRemoteService.createOrder(applied).getOrderCode();
        mockMvc.perform(get("/social/read/comment/myCommentList").cookie(ut).param("status", "2").param("pageNo", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.totalCount").value(1)).andExpect(jsonPath("$.data.commentList[0].orderCode").value(order))
                .andExpect(jsonPath("$.data.commentList[0].name").value("陶瓷茶杯"));
        // The response body is read back because the created order assigns the soItemId, and the
        // test cannot know it in advance.
        String init = mockMvc.perform(get("/social/my/comment/init").cookie(ut).param("orderCode", order))
                .andExpect(jsonPath("$.data[0].mpId").value(1003)).andReturn().getResponse().getContentAsString();
        long soItemId = ((Number) JsonPath.read(init, "$.data[0].soItemId")).longValue();
        String json = "{\"userMPCommentVOList\":[{\"orderCode\":\"" + order + "\",\"mpId\":1003,\"soItemId\":" + soItemId
                + ",\"commentType\":0,\"rate\":4,\"content\":\"a fine cup\"}]}";
        // One review is saved for the single item of the created order.
        mockMvc.perform(post("/social/my/comment/save").cookie(ut).header("channelCode", "110001").param("inputJson", json)).andExpect(jsonPath("$.code").value("0"));
        // Once reviewed, the order's item leaves the to-review tab, and commentList is absent.
        mockMvc.perform(get("/social/read/comment/myCommentList").cookie(ut).param("status", "2").param("pageNo", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.commentList").doesNotExist());
        // With an empty soItemId, addInit answers the saved review together with the product name,
        // the item id and the final price 25.5.
        mockMvc.perform(get("/social/my/comment/addInit").cookie(ut).param("orderCode", order).param("soItemId", ""))
                .andExpect(jsonPath("$.data[0].content").value("a fine cup")).andExpect(jsonPath("$.data[0].mpName").value("陶瓷茶杯"))
                .andExpect(jsonPath("$.data[0].soItemId").value(soItemId)).andExpect(jsonPath("$.data[0].productPriceFinal").value(25.5));
    }

    /**
     * Builds one review entry. For example, item(order, 502, 12, 2) gives content "review 502",
     * which the row check above expects.
     */
    private static String item(String order, long mpId, long soItemId, int rate) {
        return "{\"orderCode\":\"" + order + "\",\"mpId\":" + mpId + ",\"soItemId\":" + soItemId + ",\"commentType\":0,\"rate\":" + rate + ",\"content\":\"review " + mpId + "\"}";
    }
}
