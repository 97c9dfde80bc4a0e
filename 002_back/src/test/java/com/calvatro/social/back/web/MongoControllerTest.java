/*
 * Saves action logs through the current IBackend, then queries them over /public/mongo/{kind}.
 * Each query sends a base query with the page number and size, plus an extension query with the
 * filters, and the test checks which saved rows come back.
 */
package com.calvatro.social.back.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calvatro.social.back.BackTestBase;

import golog.model.ActionLog;
import golog.model.OperationLog;
import golog.plugin.IBackend;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class MongoControllerTest extends BackTestBase {

    @Test
    void logsAreFoundByTheExtensionCriteria() throws Exception {
        // A per-run app value scopes every query to this test's two action logs, so rows saved by
        // other runs never change the counts.
        String app = "app" + System.nanoTime();
        IBackend.Helper.current().save(action(app, "/post/listPage", "listPage"));
        IBackend.Helper.current().save(action(app, "/rule/add", "add"));
        // An empty OperationLog goes to the same backend. It has no app, so the app filter keeps
        // it out of the action results.
        IBackend.Helper.current().save(new OperationLog());

        // the api is matched as a case-insensitive regular expression, the method through likeOrEqMap
        query("action", "{\"app\":\"" + app.toUpperCase() + "\",\"api\":\"/RULE/\"}", 10)
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].api").value("/rule/add"));
        query("action", "{\"app\":\"" + app + "\",\"likeOrEqMap\":{\"method\":\"list\"}}", 10)
                .andExpect(jsonPath("$.data[0].api").value("/post/listPage"));
        // With only the app filter both logs come back. The first query, sent with the app
        // uppercased, still returned a row, so the app is also matched regardless of case.
        query("action", "{\"app\":\"" + app + "\"}", 10).andExpect(jsonPath("$.data.length()").value(2));
        // a page over 1000 rows is refused with an empty answer
        query("action", "{\"app\":\"" + app + "\"}", 1001).andExpect(jsonPath("$.data.length()").value(0));
    }

    /**
     * The body is built by joining JSON text. extension is inserted unquoted, so it must already
     * be a JSON object, and pageNo is always 1.
     */
    private org.springframework.test.web.servlet.ResultActions query(String kind, String extension, int pageSize)
            throws Exception {
        return mockMvc.perform(post("/public/mongo/" + kind).contentType(MediaType.APPLICATION_JSON)
                .content("{\"baseQuery\":{\"pageNo\":1,\"pageSize\":" + pageSize + "},\"extensionQuery\":" + extension + "}"));
    }

    /**
     * Only app, api and method are set; every other ActionLog field keeps its default.
     */
    private static ActionLog action(String app, String api, String method) {
        ActionLog log = new ActionLog();
        log.setApp(app);
        log.setApi(api);
        log.setMethod(method);
        return log;
    }
}
