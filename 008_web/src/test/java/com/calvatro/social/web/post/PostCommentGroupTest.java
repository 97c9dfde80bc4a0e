/*
 * Covers post comments from end to end: a post is created, comments are saved against its id, and
 * both the paged comment list and the post's own comment count are read back. Users are told apart
 * by the value of the ut cookie. The second test takes a comment's id from the list, then shows
 * that another user's update gets code 204 and their delete leaves the comment in place, while the
 * author's own update goes through.
 */
package com.calvatro.social.web.post;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.web.util.NestedServletException;

/** Post comments: saved through /postComment/frontSave, read back through /postComment/listPage. */
class PostCommentGroupTest extends FrontTestBase {

    @Test
    void commentsAreListedUnderTheirPostAndCounted() throws Exception {
        // The listed comments must carry this cookie's user, 7601, as their userId.
        Cookie ut = new Cookie("ut", "7601");
        String body = mockMvc.perform(post("/post/createPost").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"title\":\"Commented\",\"content\":\"Text\"}")).andReturn().getResponse().getContentAsString();
        // createPost answers with the new post's id in data, which then serves as the postId for
        // saving and listing.
        String postId = JSON.parseObject(body).getString("data");
        for (String text : new String[] {"nice", "great"}) {
            mockMvc.perform(post("/postComment/frontSave").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"postId\":" + postId + ",\"content\":\"" + text + "\"}"))
                    .andExpect(jsonPath("$.code").value("0"));
        }
        // listPage is called without any cookie and still returns both comments for the post.
        mockMvc.perform(get("/postComment/listPage").param("page", "1").param("limit", "10").param("postId", postId))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[*].content", containsInAnyOrder("nice", "great")))
                .andExpect(jsonPath("$.data[0].userId").value(7601));
        // The post's commentCount reflects the two saves.
        mockMvc.perform(get("/post/getPostInfo").param("id", postId))
                .andExpect(jsonPath("$.data.commentCount").value(2));
        // a comment without its post is refused
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(
                post("/postComment/frontSave").cookie(ut).contentType(MediaType.APPLICATION_JSON).content("{\"content\":\"orphan\"}")));
        // MockMvc throws the refusal, and its cause's message must name the missing postId field.
        assertTrue(e.getCause().getMessage().contains("postId"));
    }

    @Test
    void onlyItsAuthorUpdatesOrDeletesAComment() throws Exception {
        Cookie ut = new Cookie("ut", "7602");
        // A second cookie value, so the same comment is also handled by a user who did not write
        // it.
        Cookie other = new Cookie("ut", "7603");
        String body = mockMvc.perform(post("/post/createPost").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"title\":\"Owned\",\"content\":\"Text\"}")).andReturn().getResponse().getContentAsString();
        String postId = JSON.parseObject(body).getString("data");
        mockMvc.perform(post("/postComment/frontSave").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"postId\":" + postId + ",\"content\":\"mine\"}")).andExpect(jsonPath("$.code").value("0"));
        body = mockMvc.perform(get("/postComment/listPage").param("page", "1").param("limit", "10").param("postId", postId))
                .andReturn().getResponse().getContentAsString();
        // The post has a single comment, so the first row is the one just saved.
        String id = JSON.parseObject(body).getJSONArray("data").getJSONObject(0).getString("id");
        // another user's update and delete leave the comment as it was
        mockMvc.perform(post("/postComment/update").cookie(other).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"content\":\"theirs\"}")).andExpect(jsonPath("$.code").value("204"));
        // The delete takes a JSON array of ids; its response is not checked, only the list read
        // afterwards.
        mockMvc.perform(post("/postComment/delete").cookie(other).contentType(MediaType.APPLICATION_JSON).content("[" + id + "]"));
        // There is still one comment with its original text, so neither the other user's update
        // nor their delete took effect.
        mockMvc.perform(get("/postComment/listPage").param("page", "1").param("limit", "10").param("postId", postId))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.data[0].content").value("mine"));
        // its author updates it
        mockMvc.perform(post("/postComment/update").cookie(ut).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"content\":\"edited\"}")).andExpect(jsonPath("$.code").value("0"));
        // The author's update shows in the list.
        mockMvc.perform(get("/postComment/listPage").param("page", "1").param("limit", "10").param("postId", postId))
                .andExpect(jsonPath("$.data[0].content").value("edited"));
    }
}
