package com.calvatro.social.back.web;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

class CodeControllerTest extends BackTestBase {

    @Autowired
    private JdbcTemplate jdbc;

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

    @Test
    void generatedCodeLandsInThePackageOfTheSettings() throws Exception {
        String table = "gen" + System.nanoTime();
        jdbc.update("insert into code_model (table_name, table_type, show_checkbox, exec_times, model_json) values (?, 1, 1, 0, ?)", table,
                "{\"name\":\"Gen\",\"tableName\":\"" + table + "\",\"fields\":[{\"column\":\"id\",\"name\":\"id\",\"modelName\":\"Gen\","
                        + "\"type\":\"Long\",\"jdbcType\":\"BIGINT\",\"primaryKey\":true}],\"searchFields\":[],\"tableFields\":[],"
                        + "\"editFields\":[],\"importFields\":[],\"exportFields\":[],\"relOneList\":[],\"relManyList\":[]}");
        Long id = jdbc.queryForObject("select id from code_model where table_name = ?", Long.class, table);
        byte[] zip = mockMvc.perform(post("/codeMgt/generate").contentType(MediaType.APPLICATION_JSON).content("{\"modelId\":" + id
                        + ",\"reduceFieldConfig\":{\"searchFields\":[],\"tableFields\":[],\"editFields\":[],\"importFields\":[],\"exportFields\":[]}}"))
                .andReturn().getResponse().getContentAsByteArray();
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                names.add(e.getName());
            }
        }
        // basePackage of code/code.properties (read from inside the business jar)
        assertThat(names, Matchers.hasItem("main/java/com/calvatro/social/model/po/GenPO.java"));
    }
}
