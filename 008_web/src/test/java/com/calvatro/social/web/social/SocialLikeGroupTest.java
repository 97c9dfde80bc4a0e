/*
 * Exercises the like endpoints through MockMvc, with the user named by the "ut" cookie. Likes are
 * written with doLike and unlike posts that carry a likeType and a refId. They are read back as
 * counts per object (queryRefLikes) or as 0/1 flags for the signed-in user (checkLikes). Each test
 * builds fresh ref ids from System.nanoTime, so it starts from objects with no likes. The write
 * helper asserts code "0" on every write, so a refused like fails the test at that call.
 */
package com.calvatro.social.web.social;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.web.FrontTestBase;
import javax.servlet.http.Cookie;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.NestedServletException;

/** Likes of any object: written through /social/write/like, counted and checked through /social/read/like. */
class SocialLikeGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void likesAreCountedPerObjectAndCheckedPerUser() throws Exception {
        // Keeps the id between 1,000,000 and 10^12 + 999,999; e.g. a nanoTime of
        // 5,123,456,789,012,345 gives 456,789,012,345 + 1,000,000 = 456,790,012,345.
        long a = System.nanoTime() % 1_000_000_000_000L + 1_000_000L;
        long b = a + 1;
        like("8101", a);
        like("8102", a);
        like("8103", b);
        // One body serves both reads; each answers a likeData map keyed by the ref id as text.
        String refs = "{\"likeType\":1,\"refIds\":[" + a + "," + b + "]}";
        // Counts per object: a has two likes (8101, 8102) and b has one (8103).
        mockMvc.perform(post("/social/read/like/queryRefLikes").contentType(MediaType.APPLICATION_JSON).content(refs))
                .andExpect(jsonPath("$.data.likeData['" + a + "']").value(2))
                .andExpect(jsonPath("$.data.likeData['" + b + "']").value(1));
        // Flags for the cookie's user: 8101 liked a only, so a is 1 and b is 0.
        mockMvc.perform(post("/social/read/like/checkLikes").cookie(new Cookie("ut", "8101")).contentType(MediaType.APPLICATION_JSON).content(refs))
                .andExpect(jsonPath("$.data.likeData['" + a + "']").value(1))
                .andExpect(jsonPath("$.data.likeData['" + b + "']").value(0));
        // a like without its type is refused
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(post("/social/write/like/doLike")
                .cookie(new Cookie("ut", "8101")).contentType(MediaType.APPLICATION_JSON).content("{\"refId\":" + a + "}")));
        // The servlet layer wraps the BusinessException thrown for the missing likeType, so its
        // code is read from the cause.
        assertEquals("020022", ((BusinessException) e.getCause()).getCode());
    }

    @Test
    void aLikedUserCountsTheLikeHeGot() throws Exception {
        long liked = System.nanoTime() % 1_000_000_000_000L + 1_000_000L;
        // The profile starts at got_likes 0, so the reads below show the change from one type 2
        // like and one unlike.
        jdbc.update("INSERT INTO social_user_profile (company_id, user_id, got_likes, is_deleted) VALUES (1, ?, 0, 0)", liked);
        write("doLike", "8104", 2, liked);
        assertEquals(1, jdbc.queryForObject("SELECT got_likes FROM social_user_profile WHERE user_id = ?", Integer.class, liked));
        write("unlike", "8104", 2, liked);
        assertEquals(0, jdbc.queryForObject("SELECT got_likes FROM social_user_profile WHERE user_id = ?", Integer.class, liked));
    }

    @Test
    void anUnlikeTakesBackOnlyALikeThatStands() throws Exception {
        long a = System.nanoTime() % 1_000_000_000_000L + 1_000_000L;
        like("8105", a);
        like("8106", a);
        write("unlike", "8105", 1, a);
        write("unlike", "8105", 1, a); // a second unlike
        write("unlike", "8107", 1, a); // an unlike of a user who never liked it
        // Two likes less the one unlike that stands leaves 1.
        mockMvc.perform(post("/social/read/like/queryRefLikes").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"likeType\":1,\"refIds\":[" + a + "]}"))
                .andExpect(jsonPath("$.data.likeData['" + a + "']").value(1));
    }

    @Test
    void aSecondLikeOfTheSameUserCountsOnce() throws Exception {
        long a = System.nanoTime() % 1_000_000_000_000L + 1_000_000L;
        like("8108", a);
        like("8108", a);
        // The repeated like of 8108 doesn't raise the count above 1.
        mockMvc.perform(post("/social/read/like/queryRefLikes").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"likeType\":1,\"refIds\":[" + a + "]}"))
                .andExpect(jsonPath("$.data.likeData['" + a + "']").value(1));
    }

    private void like(String user, long refId) throws Exception {
        write("doLike", user, 1, refId);
    }

    private void write(String action, String user, int likeType, long refId) throws Exception {
        // The JSON body is built by hand, so likeType and refId go out as numbers.
        mockMvc.perform(post("/social/write/like/" + action).cookie(new Cookie("ut", user)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"likeType\":" + likeType + ",\"refId\":" + refId + "}")).andExpect(jsonPath("$.code").value("0"));
    }
}
