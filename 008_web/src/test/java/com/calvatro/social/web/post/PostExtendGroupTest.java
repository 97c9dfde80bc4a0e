/*
 * Creates a post as user 7701, then has two other users like it, one of them twice, and one of
 * them collect it. The test then checks both counts on getPostInfo and ends by cancelling one
 * like.
 */
package com.calvatro.social.web.post;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/** Post extensions (likes, collections): set and cancelled through /postExtend, counted on /post/getPostInfo. */
class PostExtendGroupTest extends FrontTestBase {

    @Test
    void likesOfTwoUsersAreCountedAndACancelTakesOneBack() throws Exception {
        String body = mockMvc.perform(post("/post/createPost").cookie(new Cookie("ut", "7701")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"title\":\"Liked\",\"content\":\"Text\"}")).andReturn().getResponse().getContentAsString();
        // createPost answers the new post's id in "data". It is kept as text so it can go into
        // both the JSON body and the id parameter.
        String postId = JSON.parseObject(body).getString("data");
        String json = "{\"postId\":" + postId + "}";
        // The likes come from two users other than the author, so the like count should come out
        // as exactly 2.
        for (String user : new String[] {"7702", "7703"}) {
            mockMvc.perform(post("/postExtend/likeSet").cookie(new Cookie("ut", user)).contentType(MediaType.APPLICATION_JSON).content(json))
                    .andExpect(jsonPath("$.code").value("0"));
        }
        // a second like of the same user changes nothing
        mockMvc.perform(post("/postExtend/likeSet").cookie(new Cookie("ut", "7702")).contentType(MediaType.APPLICATION_JSON).content(json));
        // A collection is counted apart from likes: collectionCount becomes 1 while likeCount
        // stays 2.
        mockMvc.perform(post("/postExtend/collectionSet").cookie(new Cookie("ut", "7703")).contentType(MediaType.APPLICATION_JSON).content(json));
        // likeCount is 2 and not 3, which shows that the repeated like from 7702 was not counted.
        mockMvc.perform(get("/post/getPostInfo").param("id", postId))
                .andExpect(jsonPath("$.data.likeCount").value(2))
                .andExpect(jsonPath("$.data.collectionCount").value(1));
        // After 7703 cancels, only the like from 7702 is left, so the count falls from 2 to 1.
        mockMvc.perform(post("/postExtend/likeCancel").cookie(new Cookie("ut", "7703")).contentType(MediaType.APPLICATION_JSON).content(json));
        mockMvc.perform(get("/post/getPostInfo").param("id", postId))
                .andExpect(jsonPath("$.data.likeCount").value(1));
    }
}
