/*
 * Inserts sensitive words as a user whose id is the current time. It then counts the stored rows
 * for that creator with JdbcTemplate and queries the words back by text and by a list of
 * categories.
 */
package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

class SensitiveWordControllerTest extends BackTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void wordsAreStoredTrimmedUnderTheirCategory() throws Exception {
        // The millisecond time is both the user sent with each call and the suffix on each word,
        // so the count and the search see only this run's rows.
        long user = System.currentTimeMillis();
        // The word is sent with a space between bad and the id. The query below finds it stored as
        // bad followed directly by the id.
        insert(user, "{\"word\":\"bad " + user + "\",\"category\":1}");
        insert(user, "{\"word\":\"worse" + user + "\",\"category\":2}");
        insert(user, "{\"word\":\"\",\"category\":2}"); // empty word: answered, nothing stored

        // Two of the three inserts count: the empty word answered true but left no row.
        assertEquals(2, jdbc.queryForObject("select count(*) from sns_sensitive_word where create_userid = ?", Integer.class, user));
        // categorys [1,2] gives one group per category, in that order. Only the category 1 word
        // matches the search text, so the category 2 group is empty.
        mockMvc.perform(post("/review/sensitiveWord/get").cookie(ut(user)).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"word\":\"bad" + user + "\",\"categorys\":[1,2]}"))
                .andExpect(jsonPath("$.data.sensitiveWordList[0].category").value(1))
                .andExpect(jsonPath("$.data.sensitiveWordList[0].sensitiveWordList[0].word").value("bad" + user))
                .andExpect(jsonPath("$.data.sensitiveWordList[1].sensitiveWordList.length()").value(0));
    }

    private void insert(long user, String body) throws Exception {
        // Every insert must answer data true, the empty word included.
        mockMvc.perform(post("/review/sensitiveWord/insert").cookie(ut(user)).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.data").value(true));
    }
}
