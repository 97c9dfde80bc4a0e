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

/** Articles of the live area: written through /create, read back through /list and /detail. */
class ArticleGroupTest extends FrontTestBase {

    @Test
    void createdArticlesAreListedAndCountedOnDetail() throws Exception {
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        Cookie ut = new Cookie("ut", "7101");
        String id = null;
        for (String title : new String[] {"Alpha", "Beta"}) {
            String body = mockMvc.perform(post("/social/live/article/create").cookie(ut)
                    .param("companyId", company).param("title", title).param("type", "0").param("content", title + " text"))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.synopsis").value(title + " text"))
                    .andExpect(jsonPath("$.data.createUserid").value(7101))
                    .andReturn().getResponse().getContentAsString();
            id = com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("id");
        }
        mockMvc.perform(get("/social/live/article/list").cookie(ut).param("companyId", company))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].title", containsInAnyOrder("Alpha", "Beta")));
        // each detail read counts one view
        mockMvc.perform(get("/social/live/article/detail").cookie(ut).param("id", id).param("companyId", company));
        mockMvc.perform(get("/social/live/article/detail").cookie(ut).param("id", id).param("companyId", company))
                .andExpect(jsonPath("$.data.title").value("Beta"))
                .andExpect(jsonPath("$.data.viewCount").value(2));

        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/social/live/article/create").cookie(ut).param("title", "NoCompany").param("type", "0").param("content", "x")));
        assertInstanceOf(IllegalArgumentException.class, e.getCause());
    }
}
