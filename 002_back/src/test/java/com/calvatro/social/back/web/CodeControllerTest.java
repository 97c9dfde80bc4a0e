package com.calvatro.social.back.web;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.back.BackTestBase;
import com.calvatro.social.utils.JdbcUrlSplitter;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;

class CodeControllerTest extends BackTestBase {

    @Autowired
    private Environment env;

    /** A code model read from this database's code_model table is stored, changed and generated from. */
    @Test
    void codeModelsAreStoredUpdatedAndGenerated() throws Exception {
        JdbcUrlSplitter db = new JdbcUrlSplitter(env.getProperty("spring.datasource.url"));
        String model = mockMvc.perform(post("/codeMgt/getModel").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"host\":\"" + db.getHost() + "\",\"port\":" + db.getPort() + ",\"db\":\"" + db.getDatabase()
                        + "\",\"username\":\"" + env.getProperty("spring.datasource.username") + "\",\"password\":\""
                        + env.getProperty("spring.datasource.password") + "\",\"table\":\"code_model\"}"))
                .andReturn().getResponse().getContentAsString();
        JSONObject vo = JSON.parseObject(model).getJSONObject("data");
        vo.put("tableName", "code_model_" + System.nanoTime());
        String added = mockMvc.perform(post("/codeMgt/add").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON).content(vo.toJSONString()))
                .andReturn().getResponse().getContentAsString();
        Long id = JSON.parseObject(added).getLong("data");
        mockMvc.perform(post("/codeMgt/update").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"basePackage\":\"com.codetest\"}")).andExpect(jsonPath("$.code").value("0"));
        mockMvc.perform(get("/codeMgt/getById").cookie(ut(7621)).param("id", id.toString()))
                .andExpect(jsonPath("$.data.basePackage").value("com.codetest"))
                .andExpect(jsonPath("$.data.username").value(env.getProperty("spring.datasource.username")));
        String zip = mockMvc.perform(post("/codeMgt/generate").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"modelId\":" + id + ",\"reduceFieldConfig\":{\"searchFields\":[],\"tableFields\":[],\"editFields\":[],"
                        + "\"importFields\":[],\"exportFields\":[]}}"))
                .andReturn().getResponse().getContentAsString();
        assertTrue(zip.startsWith("PK") && zip.contains("CodeModelPO.java"), zip);
        // an update without the id is refused
        assertThrows(Exception.class, () -> mockMvc.perform(post("/codeMgt/update").cookie(ut(7621))
                .contentType(MediaType.APPLICATION_JSON).content("{\"basePackage\":\"x\"}")));
    }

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
    }
}
