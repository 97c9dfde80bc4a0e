/*
 * Checks that a user's type-1 site messages are listed and marked read, using rows written
 * straight into the database. message() seeds each message with an unread send-log row, and
 * unread() counts that user's unread type-1 rows in the send log. The test marks one message
 * through updateMsgStatus, then lists with isUpdate false and then true. Each step is compared
 * with that count, so both the answer and the stored read flags are checked.
 */
package com.calvatro.social.web.message;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** A user's site messages: listed (and marked read) through /social/vl/message/getMsgList, one marked through updateMsgStatus. */
class MessageListGroupTest extends FrontTestBase {

    /**
     * Written as send_type into every send-log row that message() creates.
     */
    private static final int SITE_MESSAGE = 2; // send type: MessageTypeEnum.MESSAGE.ordinal()

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void messagesOfAUserAreListedAndMarkedRead() throws Exception {
        // The user id comes from the clock and stays below 10^12, so unread() and totalCount see
        // only this run's messages.
        long user = System.nanoTime() % 1_000_000_000_000L;
        // Every request names the user through the value of this "ut" cookie.
        Cookie ut = new Cookie("ut", String.valueOf(user));
        long first = message(user, 1, "Order shipped");
        long second = message(user, 1, "Coupon granted");
        // This message of type 2 and the one for user + 1 must stay out of the type-1 list
        // (totalCount 2) and out of unread().
        message(user, 2, "Other type");
        message(user + 1, 1, "Not mine");

        mockMvc.perform(post("/social/vl/message/updateMsgStatus").cookie(ut).param("msgId", String.valueOf(first)).param("messageType", "1"))
                .andExpect(jsonPath("$.code").value("0"));
        // Only the first message was marked, so the second is still unread: 2 - 1 = 1.
        assertEquals(1, unread(user));
        // each item carries its message id and read flag, the id that marks it read
        mockMvc.perform(get("/social/vl/message/getMsgList").cookie(ut).param("pageNo", "1").param("pageSize", "10")
                        .param("messageType", "1").param("isUpdate", "false"))
                .andExpect(jsonPath("$.data.data[?(@.msgId == " + first + ")].msgTitle", contains("Order shipped")))
                .andExpect(jsonPath("$.data.data[?(@.msgTitle == 'Order shipped')].isRead", contains(1)))
                .andExpect(jsonPath("$.data.data[?(@.msgId == " + second + ")].msgTitle", contains("Coupon granted")))
                .andExpect(jsonPath("$.data.data[?(@.msgTitle == 'Coupon granted')].isRead", contains(0)));
        // With isUpdate true the listing itself marks the listed messages read, which takes the
        // unread count from 1 to 0.
        mockMvc.perform(get("/social/vl/message/getMsgList").cookie(ut).param("pageNo", "1").param("pageSize", "10")
                        .param("messageType", "1").param("isUpdate", "true"))
                .andExpect(jsonPath("$.data.totalCount").value(2))
                .andExpect(jsonPath("$.data.data[*].msgTitle", containsInAnyOrder("Order shipped", "Coupon granted")));
        assertEquals(0, unread(user));
        // no message id: the controller's own error answer
        mockMvc.perform(post("/social/vl/message/updateMsgStatus").cookie(ut).param("messageType", "1"))
                .andExpect(jsonPath("$.code").value("1"));
    }

    private long message(long user, int type, String title) {
        // The message row takes no explicit id, so the database assigns it.
        jdbc.update("INSERT INTO message (company_id, to_user_id, message_type, msg_title, msg_content) VALUES (1, ?, ?, ?, 'c')", user, type, title);
        // The new id is taken as the largest id for this user, because each call here inserts a
        // user's newest message.
        Long id = jdbc.queryForObject("SELECT max(id) FROM message WHERE to_user_id = ?", Long.class, user);
        // Each message starts available and unread (is_read 0), which is the state that unread()
        // counts.
        jdbc.update("INSERT INTO message_send_log (company_id, msg_id, send_time, is_available, send_type, is_read) VALUES (1, ?, now(), 1, ?, 0)",
                id, SITE_MESSAGE);
        // The message id, not the send-log id, is what the endpoints use as msgId.
        return id;
    }

    private int unread(long user) {
        // The join to message limits the count to this user's type-1 messages, so the type-2
        // message is never counted.
        return jdbc.queryForObject("SELECT count(*) FROM message_send_log l JOIN message m ON m.id = l.msg_id"
                + " WHERE m.to_user_id = ? AND m.message_type = 1 AND l.is_read = 0", Integer.class, user);
    }
}
