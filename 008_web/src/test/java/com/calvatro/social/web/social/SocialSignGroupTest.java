package com.calvatro.social.web.social;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import java.time.LocalDate;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;

/** Daily sign-in: signed through /social/write/sign/doSign, read back through /social/read/sign/signList. */
class SocialSignGroupTest extends FrontTestBase {

    @Test
    void aUserSignsOncePerDayAndSeesTheDayListed() throws Exception {
        String today = LocalDate.now().toString();
        Cookie first = new Cookie("ut", String.valueOf(System.nanoTime() % 1_000_000_000L + 9_000_000L));
        Cookie second = new Cookie("ut", String.valueOf(System.nanoTime() % 1_000_000_000L + 2_000_000_000L));
        for (Cookie user : new Cookie[] {first, second}) {
            mockMvc.perform(post("/social/write/sign/doSign").cookie(user))
                    .andExpect(jsonPath("$.data.message").value("签到成功"));
        }
        // signing twice a day is answered as already signed
        mockMvc.perform(post("/social/write/sign/doSign").cookie(first))
                .andExpect(jsonPath("$.data.message").value("已签到"));
        mockMvc.perform(get("/social/read/sign/signList").cookie(first).param("startDateStr", today).param("endDateStr", today))
                .andExpect(jsonPath("$.data.totalSignNum").value(1))
                .andExpect(jsonPath("$.data.isSigned").value(1))
                .andExpect(jsonPath("$.data.signDayList.length()").value(1));
    }
}
