/*
 * Files two complaints as user 7201 for a fresh company and checks that the user's list holds
 * both. It deletes the first listed complaint and confirms that a filing without a user gets code
 * 99. The closing list must then hold one entry, which depends on the earlier steps running in
 * this order.
 */
package com.calvatro.social.web.live;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;

/** Complaints: filed through /create by a signed-in user, read back through /list. */
class ComplainGroupTest extends FrontTestBase {

    @Test
    void userSeesOwnComplaintsAndAnonymousFilingIsRefused() throws Exception {
        // The id lies between 1,000,000 and 1,000,999,999 and changes between runs, so totals
        // count only this run's complaints.
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        Cookie ut = new Cookie("ut", "7201");
        for (String content : new String[] {"Too loud", "Too dark"}) {
            mockMvc.perform(post("/social/live/complain/create").cookie(ut)
                    .param("companyId", company).param("content", content).param("type", "1"))
                    .andExpect(jsonPath("$.code").value("0"));
        }
        // The list is scoped to the cookie's user, so the first entry's createUserid is 7201.
        String list = mockMvc.perform(get("/social/live/complain/list").cookie(ut).param("companyId", company))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].content", containsInAnyOrder("Too loud", "Too dark")))
                .andExpect(jsonPath("$.data.listObj[0].createUserid").value(7201)).andReturn().getResponse().getContentAsString();
        // Whichever complaint the list returns first is deleted. The final check looks only at the
        // total dropping to 1, so it does not depend on list order.
        String id = com.alibaba.fastjson.JSON.parseObject(list).getJSONObject("data").getJSONArray("listObj").getJSONObject(0).getString("id");
        mockMvc.perform(post("/social/live/complain/deletelist").cookie(ut).param("companyId", company).param("ids", id))
                .andExpect(jsonPath("$.code").value("0"));
        // complain.login.required: without a user the complaint is refused with code 99
        mockMvc.perform(post("/social/live/complain/create").param("companyId", company).param("content", "anon"))
                .andExpect(jsonPath("$.code").value("99"));
        // the deleted one is gone from the list
        mockMvc.perform(get("/social/live/complain/list").cookie(ut).param("companyId", company))
                .andExpect(jsonPath("$.data.total").value(1));
    }
}
