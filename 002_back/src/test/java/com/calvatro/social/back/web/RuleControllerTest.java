/*
 * Adds two rules that share a per-run type and entityType 3 but differ in subType. It reads the
 * first back by id over GET, finds the second by its type, subType and entityType over POST, and
 * checks that a lookup without subType throws. The add helper returns each new id from the data
 * field of the answer.
 */
package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class RuleControllerTest extends BackTestBase {

    @Test
    void rulesAreFoundByTheirTypeTriple() throws Exception {
        // Milliseconds modulo one billion always fit in an int and differ between runs, so
        // getByType sees only this run's rules. For example, 1700000123456 ms gives type 123456.
        int type = (int) (System.currentTimeMillis() % 1_000_000_000L);
        long first = add(type, 1, "first" + type);
        add(type, 2, "second" + type);

        mockMvc.perform(get("/rule/get/" + first)).andExpect(jsonPath("$.data.name").value("first" + type));
        // subType 2 picks the second rule out of the two that share type and entityType.
        mockMvc.perform(post("/rule/getByType").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"type\":" + type + ",\"subType\":2,\"entityType\":3}"))
                .andExpect(jsonPath("$.data.name").value("second" + type))
                .andExpect(jsonPath("$.data.subType").value(2));
        // subType missing: the controller's own field check refuses it
        assertThrows(Exception.class, () -> mockMvc.perform(post("/rule/getByType")
                .contentType(MediaType.APPLICATION_JSON).content("{\"type\":" + type + ",\"entityType\":3}")));
    }

    private long add(int type, int subType, String name) throws Exception {
        String body = mockMvc.perform(post("/rule/add").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"type\":" + type + ",\"subType\":" + subType + ",\"entityType\":3,\"name\":\"" + name + "\"}"))
                .andExpect(jsonPath("$.code").value("0")).andReturn().getResponse().getContentAsString();
        // If data were absent this would give 0, but the code check just above already fails the
        // test in that case.
        return JSON.parseObject(body).getLongValue("data");
    }
}
