/*
 * Tests the code generator endpoints and the multi-category code lookup. The first test reads a
 * model of the code_model table from the running database using the datasource settings, stores it
 * under a unique table name, updates it, reads it back and generates a zip from it. The second
 * checks that /code/listMulti answers with one entry per distinct category and refuses a request
 * without categories. The third inserts a model row directly, generates code from it and inspects
 * the zip's entry names for the configured base package.
 */
package com.calvatro.social.back.web;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.back.BackTestBase;
import com.calvatro.social.utils.JdbcUrlSplitter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

class CodeControllerTest extends BackTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    /** A code model read from this database's code_model table is stored, changed and generated from. */
    @Test
    void codeModelsAreStoredUpdatedAndGenerated() throws Exception {
        // The host, port and database are split out of the datasource URL so that getModel
        // connects to the same database the program itself uses.
        JdbcUrlSplitter db = new JdbcUrlSplitter(env.getProperty("spring.datasource.url"));
        String model = mockMvc.perform(post("/codeMgt/getModel").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"host\":\"" + db.getHost() + "\",\"port\":" + db.getPort() + ",\"db\":\"" + db.getDatabase()
                        + "\",\"username\":\"" + env.getProperty("spring.datasource.username") + "\",\"password\":\""
                        + env.getProperty("spring.datasource.password") + "\",\"table\":\"code_model\"}"))
                .andReturn().getResponse().getContentAsString();
        // The model answer's data object is reused as the add request body.
        JSONObject vo = JSON.parseObject(model).getJSONObject("data");
        // A nanoTime suffix keeps the stored model's table name unique across runs.
        vo.put("tableName", "code_model_" + System.nanoTime());
        String added = mockMvc.perform(post("/codeMgt/add").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON).content(vo.toJSONString()))
                .andReturn().getResponse().getContentAsString();
        Long id = JSON.parseObject(added).getLong("data");
        // Only id and basePackage are sent. The read below checks that basePackage changed while
        // the stored username was kept.
        mockMvc.perform(post("/codeMgt/update").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"basePackage\":\"com.codetest\"}")).andExpect(jsonPath("$.code").value("0"));
        mockMvc.perform(get("/codeMgt/getById").cookie(ut(7621)).param("id", id.toString()))
                .andExpect(jsonPath("$.data.basePackage").value("com.codetest"))
                .andExpect(jsonPath("$.data.username").value(env.getProperty("spring.datasource.username")));
        // Empty field lists in reduceFieldConfig pass no field selection.
        String zip = mockMvc.perform(post("/codeMgt/generate").cookie(ut(7621)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"modelId\":" + id + ",\"reduceFieldConfig\":{\"searchFields\":[],\"tableFields\":[],\"editFields\":[],"
                        + "\"importFields\":[],\"exportFields\":[]}}"))
                .andReturn().getResponse().getContentAsString();
        // A zip starts with the bytes "PK" and stores entry names uncompressed, so the raw text
        // can be searched for the generated file name. The response is passed as the message so a
        // failure shows it.
        assertTrue(zip.startsWith("PK") && zip.contains("CodeModelPO.java"), zip);
        // an update without the id is refused
        assertThrows(Exception.class, () -> mockMvc.perform(post("/codeMgt/update").cookie(ut(7621))
                .contentType(MediaType.APPLICATION_JSON).content("{\"basePackage\":\"x\"}")));
    }

    @Test
    void listsOneEntryPerCategoryAndNeedsCategories() throws Exception {
        // apply_activity_pay_type is requested twice, so only three distinct categories remain in
        // the answer.
        mockMvc.perform(post("/code/listMulti").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"categories\":[\"apply_activity_pay_type\",\"POST_TYPE\",\"apply_activity_pay_type\",\"SEX\"]}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.*", Matchers.hasSize(3)))
                .andExpect(jsonPath("$.data.apply_activity_pay_type[*].code", Matchers.contains("1", "2")))
                .andExpect(jsonPath("$.data.apply_activity_pay_type[*].name", Matchers.contains("免费", "付费")))
                .andExpect(jsonPath("$.data.POST_TYPE[*].name", Matchers.contains("运营贴", "用户贴")))
                // a category that the code names nowhere has no codes
                .andExpect(jsonPath("$.data.SEX", Matchers.empty()));
        assertThrows(Exception.class, () -> mockMvc.perform(post("/code/listMulti")
                .contentType(MediaType.APPLICATION_JSON).content("{}")));
        // the default database of the code generator is the program's own
        mockMvc.perform(get("/codeMgt/getDefaultDatabase")).andExpect(jsonPath("$.data.port").value(3306));
    }

    @Test
    void generatedCodeLandsInThePackageOfTheSettings() throws Exception {
        // The model is inserted by SQL with one Long primary-key field named id, so generation
        // needs no database connection settings.
        String table = "gen" + System.nanoTime();
        jdbc.update("insert into code_model (table_name, table_type, show_checkbox, exec_times, model_json) values (?, 1, 1, 0, ?)", table,
                "{\"name\":\"Gen\",\"tableName\":\"" + table + "\",\"fields\":[{\"column\":\"id\",\"name\":\"id\",\"modelName\":\"Gen\","
                        + "\"type\":\"Long\",\"jdbcType\":\"BIGINT\",\"primaryKey\":true}],\"searchFields\":[],\"tableFields\":[],"
                        + "\"editFields\":[],\"importFields\":[],\"exportFields\":[],\"relOneList\":[],\"relManyList\":[]}");
        // Looks the model up by its unique table name to get the generated id.
        Long id = jdbc.queryForObject("select id from code_model where table_name = ?", Long.class, table);
        byte[] zip = mockMvc.perform(post("/codeMgt/generate").contentType(MediaType.APPLICATION_JSON).content("{\"modelId\":" + id
                        + ",\"reduceFieldConfig\":{\"searchFields\":[],\"tableFields\":[],\"editFields\":[],\"importFields\":[],\"exportFields\":[]}}"))
                .andReturn().getResponse().getContentAsByteArray();
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // getNextEntry returns null after the last entry, which ends the loop. Every entry
            // name is collected.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        // basePackage of code/code.properties (read from inside the business jar)
        assertThat(names, Matchers.hasItem("main/java/com/calvatro/social/model/po/GenPO.java"));
    }
}
