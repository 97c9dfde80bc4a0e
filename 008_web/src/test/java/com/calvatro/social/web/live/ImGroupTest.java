/*
 * Covers two live endpoints for the company in the current system context. It inserts IM account
 * rows for two members and one guest, then checks that the info endpoint returns each member's
 * account by cookie and the guest's by session id. A guest with no session is refused. It then
 * replaces a room's product list twice and checks that only the second list is left undeleted.
 */
package com.calvatro.social.web.live;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.web.FrontTestBase;
import java.util.Arrays;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.NestedServletException;

/** Live IM: stored IM accounts answered by /social/vl/imuser/info, a live room's products replaced by /social/vl/mp/update. */
class ImGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void storedImUsersAreFoundAndLiveProductsReplaced() throws Exception {
        String company = String.valueOf(SystemContext.getCompanyId());
        // tag lies between 1,000,000,000 and 1,999,999,999. It serves as member id, session
        // suffix, room id and anchor id without clashing with earlier runs.
        long tag = System.nanoTime() % 1_000_000_000L + 1_000_000_000L;
        // two members and a guest of this session today, stored earlier: each gets his own account back
        String guest = "n_" + company + "_s" + tag + "_" + System.currentTimeMillis() / 86_400_000L;
        // The -1 pass stores the guest row; members get usernames of the form company_user.
        for (long user : new long[] {tag, tag + 1, -1}) {
            jdbc.update("INSERT INTO sns_im_user (company_id, user_id, easemob_username, nickname, create_time) VALUES (?, ?, ?, ?, NOW())",
                    company, user, user < 0 ? guest : company + "_" + user, "N" + user);
        }
        for (long user : new long[] {tag, tag + 1}) {
            mockMvc.perform(post("/social/vl/imuser/info").cookie(new Cookie("ut", String.valueOf(user))).param("companyId", company))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.easemobUsername").value(company + "_" + user))
                    .andExpect(jsonPath("$.data.nickname").value("N" + user));
        }
        // The session id is sent with spaces around it, and the expected answer shows the lookup
        // still finds the guest row.
        mockMvc.perform(post("/social/vl/imuser/info").param("companyId", company).param("sessionId", " s" + tag + " "))
                .andExpect(jsonPath("$.data.easemobUsername").value(guest));
        // a guest without a session is refused
        NestedServletException e = assertThrows(NestedServletException.class,
                () -> mockMvc.perform(post("/social/vl/imuser/info").param("companyId", company)));
        // The test expects this business error code when neither a user nor a session is given.
        assertEquals("020036", ((BusinessException) e.getCause()).getCode());

        // the room's product list is replaced as a whole on each update
        Cookie anchor = new Cookie("ut", String.valueOf(tag));
        // Each update answers the number of ids sent, 2 and then 3.
        for (String mpIds : new String[] {"11,12", "12,13,14"}) {
            mockMvc.perform(post("/social/vl/mp/update").cookie(anchor).param("companyId", company).param("vlId", String.valueOf(tag))
                    .param("mpIds", mpIds)).andExpect(jsonPath("$.data").value(mpIds.split(",").length));
        }
        // After the second update only 12, 13 and 14 are undeleted; 11 from the first list no
        // longer is, so the update does not merge lists.
        assertEquals(Arrays.asList(12L, 13L, 14L), jdbc.queryForList("SELECT mp_id FROM sns_vl_products WHERE vl_id = ? AND is_deleted = 0"
                + " AND anchor_user_id = ? ORDER BY mp_id", Long.class, tag, tag));
        // a room id is required
        e = assertThrows(NestedServletException.class, () -> mockMvc.perform(post("/social/vl/mp/update").cookie(anchor)
                .param("companyId", company).param("mpIds", "15")));
        // The missing vlId is refused with an IllegalArgumentException, wrapped by MockMvc.
        assertInstanceOf(IllegalArgumentException.class, e.getCause());
    }
}
