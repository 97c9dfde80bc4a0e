package com.calvatro.social.back.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

/** The signed-in back-office user's display name and picture, from the user centre (users.json). */
class UserReadControllerTest extends BackTestBase {

    @Test
    void signedInUsersAreAnsweredAndOthersRefused() throws Exception {
        // The "ut" cookie carries the user id.
        mockMvc.perform(get("/live/user").cookie(ut(1001)))
                .andExpect(jsonPath("$.data.nickname").value("Alice"))
                .andExpect(jsonPath("$.data.headPicUrl").value("https://img.example.com/user/1001.png"));
        mockMvc.perform(get("/live/user").cookie(ut(1004))).andExpect(jsonPath("$.data.nickname").value("Dave"));
        // a user the user centre doesn't hold: success without a name
        mockMvc.perform(get("/live/user").cookie(ut(7616)))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.nickname").doesNotExist());
        // a ticket that is no user id: the login check answers "not logged in"
        mockMvc.perform(get("/live/user").cookie(new Cookie("ut", "guest")).header("X-Requested-With", "XMLHttpRequest"))
                .andExpect(jsonPath("$.code").value("99"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }
}
