/*
 * Exercises the article endpoints for one run-specific company. A category row is inserted through
 * JdbcTemplate, and two articles are created in it. Then the list, another user's draft list, the
 * category lookup, unpublishing, view counting on detail and the share link are checked. Finally a
 * create without a company is refused. Later steps use the id of the last created article, so the
 * order of calls matters.
 */
package com.calvatro.social.web.live;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.NestedServletException;

/** Articles of the live area: written through /create, read back through /list and /detail. */
class ArticleGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void createdArticlesAreListedAndCountedOnDetail() throws Exception {
        String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000L);
        Cookie ut = new Cookie("ut", "7101");
        String id = null;
        // The category is written directly to the table because create needs its id; max(id) for
        // this company picks the row just inserted.
        jdbc.update("INSERT INTO sns_article_category (company_id, name) VALUES (?, ?)", company, "Cat " + company);
        Long category = jdbc.queryForObject("SELECT max(id) FROM sns_article_category WHERE company_id = ?", Long.class, company);
        for (String title : new String[] {"Alpha", "Beta"}) {
            // Create echoes the stored article: the synopsis is expected to equal the short
            // content, and createUserid comes from the ut cookie.
            String body = mockMvc.perform(post("/social/live/article/create").cookie(ut)
                    .param("companyId", company).param("title", title).param("type", "0").param("content", title + " text")
                    .param("categoryId", category.toString()).param("sharePic", title + ".png"))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.categoryId").value(category))
                    .andExpect(jsonPath("$.data.sharePic").value(title + ".png"))
                    .andExpect(jsonPath("$.data.synopsis").value(title + " text"))
                    .andExpect(jsonPath("$.data.createUserid").value(7101))
                    .andReturn().getResponse().getContentAsString();
            // The loop leaves id on the second article, Beta, which the detail check below
            // expects.
            id = com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("id");
        }
        mockMvc.perform(get("/social/live/article/list").cookie(ut).param("companyId", company))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].title", containsInAnyOrder("Alpha", "Beta")));
        // "my drafts" (type 0) of another user hold none of them
        mockMvc.perform(get("/social/live/article/list").cookie(new Cookie("ut", "7102")).param("companyId", company).param("type", "0"))
                .andExpect(jsonPath("$.data.total").value(0));
        // This endpoint takes companyId from a request header, not from a parameter.
        mockMvc.perform(get("/social/live/article/getArticleCategory").header("companyId", company))
                .andExpect(jsonPath("$.data[0].name").value("Cat " + company));
        // a type 0 article taken back from publishing becomes temporary (status 1)
        mockMvc.perform(post("/social/live/article/cancelpublish").cookie(ut).param("id", id).param("companyId", company))
                .andExpect(jsonPath("$.data.status").value(1));
        // each detail read counts one view
        mockMvc.perform(get("/social/live/article/detail").cookie(ut).param("id", id).param("companyId", company));
        // The detail read just above and this one make two views, so viewCount is 2 on a fresh
        // article.
        mockMvc.perform(get("/social/live/article/detail").cookie(ut).param("id", id).param("companyId", company))
                .andExpect(jsonPath("$.data.title").value("Beta"))
                .andExpect(jsonPath("$.data.viewCount").value(2));
        // Only the prefix up to paramId and the following ampersand is checked, because the test
        // does not fix the parameters after it.
        mockMvc.perform(get("/social/live/article/share").cookie(ut).param("companyId", company).param("id", id))
                .andExpect(jsonPath("$.data.linkUrl", startsWith("http://localhost:8080/share.html?type=5&paramId=" + id + "&")));

        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/social/live/article/create").cookie(ut).param("title", "NoCompany").param("type", "0").param("content", "x")));
        // The missing companyId surfaces as an IllegalArgumentException wrapped by MockMvc.
        assertInstanceOf(IllegalArgumentException.class, e.getCause());
    }
}
