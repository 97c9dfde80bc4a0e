package com.calvatro.social.back.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

/** The signed-in back-office user's display name (the user centre is a stand-in without users). */
class UserReadControllerTest extends BackTestBase {

    @Test
    void signedInUsersAreAnsweredAndOthersRefused() throws Exception {
        for (long user : new long[] {7616, 7617}) {
            // no nickname at sign-in and none in the (empty) user centre: success without a name
            mockMvc.perform(get("/live/user").cookie(ut(user)))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.nickname").doesNotExist());
        }
        // a ticket that is no user id: the login check answers "not logged in"
        mockMvc.perform(get("/live/user").cookie(new Cookie("ut", "guest")).header("X-Requested-With", "XMLHttpRequest"))
                .andExpect(jsonPath("$.code").value("99"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }
}
