/*
 * Creates two dictionary entries in one category for a fresh company and lists them. It checks
 * name existence for a stored description and an unknown one, then expects a duplicate create to
 * return code -1. Last, it deletes the second entry and checks that only the first remains.
 * Descriptions carry the company id so they differ between runs.
 */
package com.calvatro.social.web.live;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;

/** Data dictionary: entries made through /create, read back through /list and /checkname. */
class DataDictionaryGroupTest extends FrontTestBase {

    @Test
    void entriesAreListedAndADuplicateNameIsRefused() throws Exception {
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        Cookie ut = new Cookie("ut", "7301");
        // body keeps the response of the last create, so its data.id is the Blue entry deleted
        // below.
        String body = null;
        for (String desc : new String[] {"Red " + company, "Blue " + company}) {
            body = mockMvc.perform(post("/social/live/dictionary/create").cookie(ut).param("companyId", company)
                    .param("dictDesc", desc).param("categoryCode", "COLOR").param("categoryDesc", "Colours"))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.dictDesc").value(desc)).andReturn().getResponse().getContentAsString();
        }
        mockMvc.perform(get("/social/live/dictionary/list").cookie(ut).param("companyId", company).param("categoryCode", "COLOR"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].dictDesc", containsInAnyOrder("Red " + company, "Blue " + company)));
        // isExist is 1 for a description already stored under this company and 0 for one that is
        // not.
        mockMvc.perform(get("/social/live/dictionary/checkname").cookie(ut).param("companyId", company).param("dictDesc", "Red " + company))
                .andExpect(jsonPath("$.data.isExist").value(1));
        mockMvc.perform(get("/social/live/dictionary/checkname").cookie(ut).param("companyId", company).param("dictDesc", "Green " + company))
                .andExpect(jsonPath("$.data.isExist").value(0));
        // A second Red in the same company is refused with code -1 in the response, not by an
        // exception.
        mockMvc.perform(post("/social/live/dictionary/create").cookie(ut).param("companyId", company)
                .param("dictDesc", "Red " + company).param("categoryCode", "COLOR").param("categoryDesc", "Colours"))
                .andExpect(jsonPath("$.code").value("-1"));
        // the deleted entry ("Blue") is gone from the list
        mockMvc.perform(post("/social/live/dictionary/delete").cookie(ut).param("companyId", company)
                .param("id", com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("id")));
        // This list has no categoryCode filter and still counts 1, because the company holds only
        // this run's entries.
        mockMvc.perform(get("/social/live/dictionary/list").cookie(ut).param("companyId", company))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].dictDesc").value("Red " + company));
    }
}
