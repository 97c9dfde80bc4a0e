/*
 * Creates two groups for a fresh company and checks the list and name lookups. It deletes the
 * second group and confirms it is gone, then expects a create without a cover URL to be refused.
 * The create response shows the owner taken from the ut cookie, and the open flag read back as 1
 * although 9 was sent.
 */
package com.calvatro.social.web.live;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.web.util.NestedServletException;

/** Groups: made through /create (owner defaults to the user), read back through /list and /checkname. */
class GroupGroupTest extends FrontTestBase {

    @Test
    void createdGroupsAreListedAndNamesChecked() throws Exception {
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        Cookie ut = new Cookie("ut", "7401");
        // body holds the response of the last create, Readers, whose id the delete below uses.
        String body = null;
        for (String name : new String[] {"Runners", "Readers"}) {
            // No owner is sent, so groupOwnerId 7401 comes from the cookie. open goes in as 9 and
            // comes back as 1, so the sent value is not stored as given.
            body = mockMvc.perform(post("/social/live/group/create").cookie(ut).param("companyId", company)
                    .param("groupName", name).param("groupCoverUrl", "http://localhost/" + name + ".png").param("open", "9"))
                    .andExpect(jsonPath("$.data.groupOwnerId").value(7401))
                    .andExpect(jsonPath("$.data.open").value(1)).andReturn().getResponse().getContentAsString();
        }
        mockMvc.perform(get("/social/live/group/list").cookie(ut).param("companyId", company))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].groupName", containsInAnyOrder("Runners", "Readers")));
        // checkname answers isExist 1 for a name already in the company and 0 for one that is not.
        mockMvc.perform(get("/social/live/group/checkname").cookie(ut).param("companyId", company).param("groupName", "Readers"))
                .andExpect(jsonPath("$.data.isExist").value(1));
        mockMvc.perform(get("/social/live/group/checkname").cookie(ut).param("companyId", company).param("groupName", "Swimmers"))
                .andExpect(jsonPath("$.data.isExist").value(0));
        // the deleted group ("Readers") is gone from the list
        mockMvc.perform(post("/social/live/group/deletelist").cookie(ut).param("companyId", company)
                .param("ids", com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("id")));
        mockMvc.perform(get("/social/live/group/list").cookie(ut).param("companyId", company))
                .andExpect(jsonPath("$.data.listObj[*].groupName", containsInAnyOrder("Runners")));
        // groupCoverUrl is left out here. The controller throws IllegalArgumentException, which
        // MockMvc wraps.
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/social/live/group/create").cookie(ut).param("companyId", company).param("groupName", "NoCover")));
        assertInstanceOf(IllegalArgumentException.class, e.getCause());
    }
}
