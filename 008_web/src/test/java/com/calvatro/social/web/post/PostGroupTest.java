/*
 * Creates posts through /post/createPost and finds them again through /post/listPage and
 * /post/getPostInfo. The first test writes two posts as user 7501, each with one type-2
 * attachment. It finds both by title in the author's list and reads the second one back field by
 * field. It then expects a like on post id 1 to fail with business code 020089. The second test
 * lists posts with isFollow=1 for three users whose follows are given in its doc comment. Titles
 * carry a clock tag, so the checks match only this run's posts within a page of up to 50.
 */
package com.calvatro.social.web.post;

import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.web.util.NestedServletException;

/** Posts: written through /post/createPost, read back through the author's /post/listPage and /post/getPostInfo. */
class PostGroupTest extends FrontTestBase {

    @Test
    void createdPostsAreListedAndReadBack() throws Exception {
        Cookie ut = new Cookie("ut", "7501");
        String tag = String.valueOf(System.nanoTime());
        Long[] ids = new Long[2];
        for (int i = 0; i < 2; i++) {
            // Each attachment has type 2, a url and an imageUrl, and getPostInfo later returns all
            // three unchanged.
            String body = mockMvc.perform(post("/post/createPost").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"title\":\"T" + i + tag + "\",\"content\":\"C" + i
                            + "\",\"attachs\":[{\"type\":2,\"url\":\"v" + i + ".mp4\",\"imageUrl\":\"p" + i + ".png\"}]}"))
                    .andExpect(jsonPath("$.code").value("0")).andReturn().getResponse().getContentAsString();
            // ids[i] holds the id from "data", so ids[1] is the post titled "T1" + tag.
            ids[i] = JSON.parseObject(body).getLong("data");
        }
        // hasItems does not check order, so the check still passes wherever the two posts fall
        // among the first 50.
        mockMvc.perform(get("/post/listPage").cookie(ut).param("page", "1").param("limit", "50").param("userId", "7501"))
                .andExpect(jsonPath("$.data[*].title", hasItems("T0" + tag, "T1" + tag)));
        // getPostInfo is called without a cookie, and a post that nobody has liked reports
        // likeCount 0.
        mockMvc.perform(get("/post/getPostInfo").param("id", String.valueOf(ids[1])))
                .andExpect(jsonPath("$.data.title").value("T1" + tag))
                .andExpect(jsonPath("$.data.content").value("C1"))
                .andExpect(jsonPath("$.data.attachDTOList[0].type").value(2))
                .andExpect(jsonPath("$.data.attachDTOList[0].url").value("v1.mp4"))
                .andExpect(jsonPath("$.data.attachDTOList[0].imageUrl").value("p1.png"))
                .andExpect(jsonPath("$.data.likeCount").value(0));
        // liking a post that does not exist is refused by the business layer
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/postExtend/likeSet").cookie(ut).contentType(MediaType.APPLICATION_JSON).content("{\"postId\":1}")));
        // MockMvc rethrows the exception the request did not handle, wrapped in
        // NestedServletException, so the BusinessException's code is read from its cause.
        assertEquals("020089", ((BusinessException) e.getCause()).getCode());
    }

    /** Posts of followed users: the user centre's follows (users.json) of 1004 are 1001, 1002 and 1003; 1002 follows only 1001; 1003 nobody. */
    @Test
    void followedUsersPostsAreListed() throws Exception {
        String tag = String.valueOf(System.nanoTime());
        // Only 1001 and 1003 write posts. 1002 writes none, so no post by 1002 can appear in the
        // lists below.
        for (String author : new String[] {"1001", "1003"}) {
            mockMvc.perform(post("/post/createPost").cookie(new Cookie("ut", author)).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"title\":\"F" + author + tag + "\",\"content\":\"C\"}")).andExpect(jsonPath("$.code").value("0"));
        }
        // 1004 follows both authors, so both tagged titles must show up in its list.
        mockMvc.perform(get("/post/listPage").cookie(new Cookie("ut", "1004")).param("page", "1").param("limit", "50").param("isFollow", "1"))
                .andExpect(jsonPath("$.data[*].title", hasItems("F1001" + tag, "F1003" + tag)));
        // 1002 follows only 1001, so every listed post, including posts from earlier runs, must
        // have userId 1001.
        mockMvc.perform(get("/post/listPage").cookie(new Cookie("ut", "1002")).param("page", "1").param("limit", "50").param("isFollow", "1"))
                .andExpect(jsonPath("$.data[*].userId", everyItem(is(1001))))
                .andExpect(jsonPath("$.data[*].title", hasItem("F1001" + tag)));
        // 1003 follows nobody, so the total is 0 no matter how many posts exist.
        mockMvc.perform(get("/post/listPage").cookie(new Cookie("ut", "1003")).param("page", "1").param("limit", "50").param("isFollow", "1"))
                .andExpect(jsonPath("$.total").value(0));
    }
}
