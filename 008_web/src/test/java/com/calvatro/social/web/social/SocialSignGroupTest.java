package com.calvatro.social.web.social;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.web.FrontTestBase;
import java.time.LocalDate;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Daily sign-in: signed through /social/write/sign/doSign, read back through /social/read/sign/signList. */
class SocialSignGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void aUserSignsOncePerDayAndSeesTheDayListed() throws Exception {
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The first user's ids run from 9,000,000 to 1,008,999,999, and the second user's from
        // 2,000,000,000 to 2,999,999,999. The ranges never meet, so the second user has no sign
        // log.
        long firstId = System.nanoTime() % 1_000_000_000L + 9_000_000L;
        Cookie first = new Cookie("ut", String.valueOf(firstId));
        // the first user signed yesterday: 5 signs in all, the last 3 in a row
        jdbc.update("INSERT INTO social_user_sign_log (company_id, user_id, sign_time, total_num, continue_num) VALUES (?, ?, ?, 5, 3)",
                SystemContext.getCompanyId(), firstId, yesterday + " 08:00:00");
        Cookie second = new Cookie("ut", String.valueOf(System.nanoTime() % 1_000_000_000L + 2_000_000_000L));
        // The first user's sign today should give total 6 (5 + 1) and a streak of 4 (3 + 1),
        // checked below. The second user signs with no history at all.
        for (Cookie user : new Cookie[] {first, second}) {
            mockMvc.perform(post("/social/write/sign/doSign").cookie(user))
                    .andExpect(jsonPath("$.data.message").value("签到成功"));
        }
        // signing twice a day is answered as already signed
        mockMvc.perform(post("/social/write/sign/doSign").cookie(first))
                .andExpect(jsonPath("$.data.message").value("已签到"));
        // the streak goes on from yesterday's; a list up to yesterday holds yesterday's sign only
        mockMvc.perform(get("/social/read/sign/signList").cookie(first).param("startDateStr", yesterday).param("endDateStr", yesterday))
                .andExpect(jsonPath("$.data.totalSignNum").value(6))
                .andExpect(jsonPath("$.data.continueSignNum").value(4))
                .andExpect(jsonPath("$.data.isSigned").value(1))
                .andExpect(jsonPath("$.data.signDayList.length()").value(1));
    }
}
