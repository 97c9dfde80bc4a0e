package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Video live authorisation of users: a batch change of the auth type, counted per unique user. */
class VideoLiveAuthControllerTest extends BackTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void authTypesChangeOncePerUser() throws Exception {
        long a = System.nanoTime() % 1_000_000_000_000L, b = a + 1, other = a + 2;
        for (long user : new long[] {a, b, other}) {
            jdbc.update("insert into sns_video_auth (user_id, auth_type, user_name) values (?, 2, ?)", user, "u" + user);
        }
        // a listed twice: counted once as invalid; both are forbidden (0), the unlisted user keeps 2
        mockMvc.perform(post("/videoAuth/update").cookie(ut(7613))
                        .param("userList", a + "," + b + "," + a).param("authType", "0"))
                .andExpect(jsonPath("$.data.totalCount").value(3))
                .andExpect(jsonPath("$.data.invalidCount").value(1))
                .andExpect(jsonPath("$.data.successCount").value(2));
        assertEquals(Arrays.asList(0, 0, 2), jdbc.queryForList(
                "select auth_type from sns_video_auth where user_id in (?, ?, ?) order by user_id", Integer.class, a, b, other));
        assertEquals("7613", jdbc.queryForObject("select auth_opt_user_name from sns_video_auth where user_id = ?", String.class, b));
        // an auth type the enum does not know is refused by the controller's own check, nothing changes
        assertThrows(Exception.class, () -> mockMvc.perform(post("/videoAuth/update").cookie(ut(7613))
                .param("userList", String.valueOf(other)).param("authType", "7")));
        assertEquals(2, jdbc.queryForObject("select auth_type from sns_video_auth where user_id = ?", Integer.class, other));
        // users given by id only are looked up first; the user centre stand-in knows none of them
        mockMvc.perform(post("/videoAuth/insert").cookie(ut(7613)).param("userList", a + "," + b))
                .andExpect(jsonPath("$.data.totalCount").value(2))
                .andExpect(jsonPath("$.data.invalidCount").value(2));
    }
}
