package com.calvatro.social.back.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;

/** The merchant category tree; the product platform is a stand-in that holds no category tree. */
class MerchantCategoryReadControllerTest extends BackTestBase {

    @Test
    void aMissingTreeIsAnsweredEmptyAndStrangersRefused() throws Exception {
        for (String company : new String[] {"1", "2"}) {
            // no back tree of type 1: the manage's error is logged and the controller still answers success, empty
            mockMvc.perform(post("/merchantCategory/read/getMerchantCategoryTree").cookie(ut(7618)).header("companyId", company))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data").doesNotExist());
        }
        // without a sign-in ticket the login check answers "not logged in"
        mockMvc.perform(post("/merchantCategory/read/getMerchantCategoryTree").header("X-Requested-With", "XMLHttpRequest"))
                .andExpect(jsonPath("$.code").value("99"))
                .andExpect(jsonPath("$.message").value("用户未登录"));
    }
}
