/*
 * Points the omcUrl project setting at a path on the test's own server, inserts a message template
 * with a unique code and sign name, and checks that both the template list and the sign list then
 * show them. ProjectSettings holds the value for the whole program. It is therefore set before the
 * first call and reset to null in finally, so later tests do not reach this URL even when an
 * expectation fails.
 */
package com.calvatro.social.back.web;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.project.support.config.ProjectSettings;
import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.MediaType;

/** Message templates: every call gets a token for the omcInfo account from the program's message-cloud stand-in. */
class McTemplateActionTest extends BackTestBase {

    /**
     * Spring injects the port the embedded server actually listens on; the omcUrl built from it is
     * reached over real HTTP.
     */
    @LocalServerPort
    private int port;

    @Test
    void anInsertedTemplateShowsInTheListAndItsSignInTheSignList() throws Exception {
        // The nanoTime suffix makes both the template code and the sign name unique to this run.
        String code = "T" + System.nanoTime();
        ProjectSettings.put("project.page.social.omcUrl", "http://localhost:" + port + "/omc-standin/");
        try {
            mockMvc.perform(post("/mcTemplate/insertMcTemplate").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"templateCode\":\"" + code + "\",\"signName\":\"S" + code + "\"}")).andExpect(jsonPath("$.code").value("0"));
            // A page of size 1 must hold the new template, so this check relies on the list
            // putting the template just inserted first.
            mockMvc.perform(post("/mcTemplate/queryMcTemplateList").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":1}"))
                    .andExpect(jsonPath("$.data.listObj[0].templateCode").value(code)).andExpect(jsonPath("$.data.listObj[0].companyId").isNumber());
            // A page size of 100 leaves room for signs from earlier runs while hasItem still finds
            // this run's sign.
            mockMvc.perform(post("/mcTemplate/queryMcUserSignList").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"currentPage\":1,\"itemsPerPage\":100}")).andExpect(jsonPath("$.data.listObj[*].signName", hasItem("S" + code)));
        } finally {
            ProjectSettings.put("project.page.social.omcUrl", null);
        }
    }
}
