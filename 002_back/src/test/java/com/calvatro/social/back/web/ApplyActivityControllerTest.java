/*
 * Drives the back-office activity endpoints through MockMvc: adding, reading by id, listing by
 * name, closing, and refusing an update. Names get a nanoTime suffix so the name filter matches
 * only this run's rows. add asserts code "0" on each insert and turns the answer's data field into
 * the new activity id, which the later calls use.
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

class ApplyActivityControllerTest extends BackTestBase {

    @Test
    void activitiesAreAddedReadAndListedByName() throws Exception {
        String name = "act" + System.nanoTime();
        // Only the first id is kept. The second activity is found later through the name filter
        // alone.
        long first = add("{\"name\":\"" + name + "-a\",\"type\":1,\"limitNum\":3}");
        add("{\"name\":\"" + name + "-b\",\"type\":2,\"limitNum\":5}");

        mockMvc.perform(get("/applyActivity/getById").param("id", String.valueOf(first)))
                .andExpect(jsonPath("$.data.name").value(name + "-a"))
                .andExpect(jsonPath("$.data.limitNum").value(3));
        // The "-b" suffix singles out the second activity, so total is 1 and its type is 2.
        mockMvc.perform(post("/applyActivity/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"filters\":{\"name\":\"" + name + "-b\"},\"page\":1,\"limit\":10}"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].type").value(2));
        // closing keeps the stored JSON columns, so the list still reads them
        long closed = add("{\"name\":\"" + name + "-c\",\"banner\":\"[{\\\"url\\\":\\\"a.png\\\"}]\",\"channelCodes\":\"[\\\"110001\\\"]\"}");
        mockMvc.perform(post("/applyActivity/close").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + closed + "}"))
                .andExpect(jsonPath("$.code").value("0"));
        mockMvc.perform(post("/applyActivity/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"filters\":{\"name\":\"" + name + "-c\"},\"page\":1,\"limit\":10}"))
                .andExpect(jsonPath("$.data[0].applyStatus").value(4))
                .andExpect(jsonPath("$.data[0].banner[0].url").value("a.png"))
                .andExpect(jsonPath("$.data[0].channelCodes[0]").value("110001"));
        // update without an id: the controller's own field check refuses it
        assertThrows(Exception.class, () -> mockMvc.perform(post("/applyActivity/update")
                .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"x\"}")));
    }

    /**
     * Posts an activity body, requires code "0", and returns the data field of the answer, which
     * is the new activity id.
     */
    private long add(String body) throws Exception {
        String answer = mockMvc.perform(post("/applyActivity/add").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("0")).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(answer).getLongValue("data");
    }
}
