package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class CodeControllerTest extends BackTestBase {

    @Test
    void listsOneEntryPerCategoryAndNeedsCategories() throws Exception {
        mockMvc.perform(post("/code/listMulti").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"categories\":[\"SEX\",\"ORDER_STATUS\",\"SEX\"]}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.*", Matchers.hasSize(2)))
                .andExpect(jsonPath("$.data.SEX").isArray())
                .andExpect(jsonPath("$.data.ORDER_STATUS").isArray());
        assertThrows(Exception.class, () -> mockMvc.perform(post("/code/listMulti")
                .contentType(MediaType.APPLICATION_JSON).content("{}")));
        // the default database of the code generator is the program's own
        mockMvc.perform(get("/codeMgt/getDefaultDatabase")).andExpect(jsonPath("$.data.port").value(3306));
    }
}
