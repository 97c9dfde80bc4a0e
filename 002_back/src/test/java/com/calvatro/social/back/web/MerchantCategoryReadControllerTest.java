package com.calvatro.social.back.web;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;

/** The merchant category tree: the product centre's back tree (type 1), its root and the children under it. */
class MerchantCategoryReadControllerTest extends BackTestBase {

    @Test
    void theBackTreeIsAnsweredAndStrangersRefused() throws Exception {
        // The back tree's root is 10. Its children 11 and 12 must come in this order, with their
        // names, since contains checks order.
        mockMvc.perform(post("/merchantCategory/read/getMerchantCategoryTree").cookie(ut(7618)))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.id").value(10))
                .andExpect(jsonPath("$.data.children[*].id", contains(11, 12)))
                .andExpect(jsonPath("$.data.children[*].name", contains("Tea", "Tea sets")))
                .andExpect(jsonPath("$.data.children[*].parentId", contains(10, 10)));
        // without a sign-in ticket the login check answers "not logged in"
        mockMvc.perform(post("/merchantCategory/read/getMerchantCategoryTree").header("X-Requested-With", "XMLHttpRequest"))
                .andExpect(jsonPath("$.code").value("99"))
                .andExpect(jsonPath("$.message").value("用户未登录"));
    }
}
