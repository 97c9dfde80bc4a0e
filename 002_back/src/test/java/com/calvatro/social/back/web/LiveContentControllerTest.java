/*
 * Exercises the back office's article, article style and complaint endpoints under a company id
 * drawn anew for each test instance, so rows from other runs stay out of the totals. Every request
 * goes through the three-argument send, which adds a fixed cookie and a companyId header; the
 * two-argument form fills in this instance's company. Tests chain create, list, change and delete
 * calls, using ids read from the JSON responses with fastjson. Cross-company cases send from
 * company+1, then check from the owning company that nothing it sees has changed.
 */
package com.calvatro.social.back.web;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/** Articles, article styles and complaints of the back office, each run in a fresh company. */
class LiveContentControllerTest extends BackTestBase {

    /**
     * For example, nanoTime 123456789012345 becomes 789012345 after the modulus and 791012345
     * after adding 2_000_000, so the id lies between 2,000,000 and 1,001,999,999.
     */
    private final String company = String.valueOf(System.nanoTime() % 1_000_000_000L + 2_000_000L);

    @Test
    void articlesAreListedWithThePinnedOneFirst() throws Exception {
        send("/live/article/create", article("Alpha")).andExpect(jsonPath("$.code").value("0"));
        // Beta's id is read from the create response, which must hold the new row's id under
        // data.id.
        String body = send("/live/article/create", article("Beta")).andReturn().getResponse().getContentAsString();
        long beta = JSON.parseObject(body).getJSONObject("data").getLongValue("id");
        // Beta was created second, so pinning it is what puts it ahead of Alpha in the list below,
        // with isTop set to 1.
        send("/live/article/top", "{\"id\":" + beta + "}").andExpect(jsonPath("$.code").value("0"));

        send("/live/article/list", "{}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[0].title").value("Beta"))
                .andExpect(jsonPath("$.data.listObj[0].isTop").value(1));
        // The show endpoint answers with the article page URL built from the id, and the test
        // matches that URL in full.
        send("/live/article/show", "{\"id\":" + beta + "}").andExpect(jsonPath("$.data").value("http://localhost:8080/my/market-article-detail.html?id=" + beta));
        // the deleted one is gone from the list
        send("/live/article/deletelist", "{\"ids\":[" + beta + "]}").andExpect(jsonPath("$.code").value("0"));
        // Only Alpha's title remains once Beta is deleted.
        send("/live/article/list", "{}").andExpect(jsonPath("$.data.listObj[*].title", containsInAnyOrder("Alpha")));
        // an article without its title is refused by the controller's own check
        assertThrows(Exception.class, () -> send("/live/article/create", "{\"companyId\":" + company + ",\"type\":0,\"content\":\"x\"}"));
    }

    @Test
    void articleStylesAreAddedFoundByNameAndDeleted() throws Exception {
        // Style names carry the company id, so the list and the name filter below match only this
        // test's styles.
        String tag = "style" + company;
        send("/live/articleStyle/create", "{\"name\":\"" + tag + "-a\"}").andExpect(jsonPath("$.code").value("0"));
        send("/live/articleStyle/create", "{\"name\":\"" + tag + "-b\"}").andExpect(jsonPath("$.code").value("0"));
        // a style of the same name in another company is neither listed nor counted
        send(String.valueOf(Long.parseLong(company) + 1), "/live/articleStyle/create", "{\"name\":\"" + tag + "-z\"}");
        // Only -a and -b are listed; the -z style created under company+1 does not appear.
        String list = send("/live/articleStyle/getList", "{}")
                .andExpect(jsonPath("$.data[*].name", containsInAnyOrder(tag + "-a", tag + "-b")))
                .andReturn().getResponse().getContentAsString();
        // The first row's id is used whichever style it is; the later total of 1 holds either way.
        long first = JSON.parseObject(list).getJSONArray("data").getJSONObject(0).getLongValue("id");

        send("/live/articleStyle/delete", "{\"id\":" + first + "}").andExpect(jsonPath("$.code").value("0"));
        // The bare tag is the common prefix of both remaining names, and a total of 1 shows that
        // one of the two was deleted.
        send("/live/articleStyle/getPageList", "{\"name\":\"" + tag + "\",\"pageNo\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(1));
        // an update without the id is answered with the controller's error
        send("/live/articleStyle/update", "{\"name\":\"x\"}").andExpect(jsonPath("$.code").value("-1"));
    }

    @Test
    void aStyleIsRenamedAndDeletedByItsOwnCompanyOnly() throws Exception {
        String tag = "own" + company;
        // The neighbouring company id acts as the outsider.
        String other = String.valueOf(Long.parseLong(company) + 1);
        send("/live/articleStyle/create", "{\"name\":\"" + tag + "\"}").andExpect(jsonPath("$.code").value("0"));
        String list = send("/live/articleStyle/getList", "{}").andReturn().getResponse().getContentAsString();
        long id = JSON.parseObject(list).getJSONArray("data").getJSONObject(0).getLongValue("id");

        // Neither outsider call is checked on its response; the owner's list read afterwards is
        // what the test relies on.
        send(other, "/live/articleStyle/update", "{\"id\":" + id + ",\"name\":\"" + tag + "-x\"}");
        send(other, "/live/articleStyle/delete", "{\"id\":" + id + "}");
        // The style keeps its first name and is still listed, so the other company's rename and
        // delete did not take effect.
        send("/live/articleStyle/getList", "{}").andExpect(jsonPath("$.data[*].name", containsInAnyOrder(tag)));
        // the owner still renames it
        send("/live/articleStyle/update", "{\"id\":" + id + ",\"name\":\"" + tag + "-b\"}").andExpect(jsonPath("$.code").value("0"));
        // Only the new name is listed, so the owner's rename replaced the old one rather than
        // adding a row.
        send("/live/articleStyle/getList", "{}").andExpect(jsonPath("$.data[*].name", containsInAnyOrder(tag + "-b")));
    }

    @Test
    void complaintsAreFiledListedAndReplied() throws Exception {
        // Each complaint names the company in its body as well as in the header sent by send.
        for (String content : new String[] {"Too loud", "Too dark"}) {
            send("/live/complain/create", "{\"companyId\":" + company + ",\"content\":\"" + content + "\"}")
                    .andExpect(jsonPath("$.code").value("0"));
        }
        String list = send("/live/complain/list", "{}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[*].content", containsInAnyOrder("Too loud", "Too dark")))
                .andReturn().getResponse().getContentAsString();
        // Whichever complaint comes first is replied to and deleted; the later total of 1 does not
        // depend on which one it is.
        long id = JSON.parseObject(list).getJSONObject("data").getJSONArray("listObj").getJSONObject(0).getLongValue("id");

        // The reply text goes in replayContent and is read back unchanged through detail.
        send("/live/complain/replay", "{\"id\":" + id + ",\"replayContent\":\"sorry\"}").andExpect(jsonPath("$.code").value("0"));
        send("/live/complain/detail", "{\"id\":" + id + "}").andExpect(jsonPath("$.data.replayContent").value("sorry"));
        send("/live/complain/deletelist", "{\"ids\":[" + id + "]}").andExpect(jsonPath("$.code").value("0"));
        // Deleting one of the two complaints leaves a total of 1.
        send("/live/complain/list", "{}").andExpect(jsonPath("$.data.total").value(1));
        // a complaint without content is refused by the controller's own check
        assertThrows(Exception.class, () -> send("/live/complain/create", "{\"companyId\":" + company + "}"));
    }

    /**
     * Builds a complete article body for this company; the refused case above is this body without
     * its title.
     */
    private String article(String title) {
        return "{\"companyId\":" + company + ",\"title\":\"" + title + "\",\"type\":0,\"content\":\"" + title + " text\"}";
    }

    /**
     * Uses this instance's company for the header.
     */
    private ResultActions send(String url, String body) throws Exception {
        return send(company, url, body);
    }

    /**
     * Each request carries the cookie from ut(7604) and the given companyId header; only the
     * header varies, which lets one operator act for two companies.
     */
    private ResultActions send(String companyId, String url, String body) throws Exception {
        return mockMvc.perform(post(url).cookie(ut(7604)).header("companyId", companyId)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
