/*
 * Drives the app dictionary endpoints through MockMvc and checks, by reading the responses back,
 * that versions sharing a unique code land in one dictionary entry whose appVersion follows the
 * latest version added. The first test adds two versions as JSON, finds the entry by its code,
 * then uploads a package through the multipart form and reads the detail list newest first. The
 * second posts with no cookie and checks that no entry appears. Every other request carries the
 * cookie built by ut(7603), so all calls in a test act for the same operator.
 */
package com.calvatro.social.back.web;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.calvatro.social.back.BackTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/** App dictionary: versions are filed under their app and the latest one is kept on it. */
class AppDictControllerTest extends BackTestBase {

    @Test
    void versionsAreAddedAndTheLatestIsKeptOnTheApp() throws Exception {
        // System.nanoTime makes the unique code new on each run, so the total of 1 below counts
        // only this test's entry even on a shared database.
        String app = "com.shop.t" + System.nanoTime();
        send("/appDict/addAppVersion", version(app, "1.0.0", "100")).andExpect(jsonPath("$.code").value("0"));
        send("/appDict/addAppVersion", version(app, "1.1.0", "110")).andExpect(jsonPath("$.code").value("0"));

        // Both versions fall under a single dictionary found by uniqueCode, and its appVersion is
        // the later one added, 1.1.0.
        String dicts = send("/appDict/queryAllAppDict", "{\"uniqueCode\":\"" + app + "\",\"currentPage\":1,\"itemsPerPage\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].appVersion").value("1.1.0"))
                .andReturn().getResponse().getContentAsString();
        // The upload form and the detail query are keyed on this dictionary id, taken from the
        // first and only row.
        long dictId = JSON.parseObject(dicts).getJSONObject("data").getJSONArray("listObj").getJSONObject(0).getLongValue("id");

        // an iOS package is not taken by the upload form
        upload("app.ipa", dictId, "9.9.9").andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.data", containsString("ipa")));
        // an Android package is stored and filed as the version the form names
        upload("app.apk", dictId, "1.2.0").andExpect(jsonPath("$.code").value("0"));
        // Details come back newest first (1.2.0, then 1.1.0, then 1.0.0), and the dictionary's own
        // appVersion has moved to the uploaded version.
        send("/appDict/queryAppDetailList", "{\"dictId\":" + dictId + ",\"pageNo\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.detailList[0].versionCode").value("1.2.0"))
                .andExpect(jsonPath("$.data.detailList[0].obtainUrl", containsString("app.apk")))
                .andExpect(jsonPath("$.data.detailList[1].versionCode").value("1.1.0"))
                .andExpect(jsonPath("$.data.detailList[2].versionCode").value("1.0.0"))
                .andExpect(jsonPath("$.data.appDict.appVersion").value("1.2.0"));
    }

    @Test
    void aVersionIsNotAddedWithoutSignIn() throws Exception {
        String app = "com.shop.t" + System.nanoTime();
        // The response is not checked; the query that follows must find no dictionary for this
        // code.
        mockMvc.perform(post("/appDict/addAppVersion").contentType(MediaType.APPLICATION_JSON).content(version(app, "1.0.0", "100")));
        send("/appDict/queryAllAppDict", "{\"uniqueCode\":\"" + app + "\",\"currentPage\":1,\"itemsPerPage\":10}")
                .andExpect(jsonPath("$.data.total").value(0));
    }

    private static String version(String app, String version, String code) {
        return "{\"appName\":\"Shop\",\"uniqueCode\":\"" + app + "\",\"appVersion\":\"" + version + "\",\"appVersionCode\":\""
                + code + "\",\"appUrl\":\"http://localhost/" + version + ".apk\"}";
    }

    /**
     * Posts the multipart form with the file part named file; across the calls above, only the
     * file name and versionCode change.
     */
    private ResultActions upload(String name, long dictId, String versionCode) throws Exception {
        return mockMvc.perform(multipart("/appDict/addAppWithForm")
                .file(new MockMultipartFile("file", name, "application/octet-stream", new byte[] {'P', 'K', 3, 4}))
                .param("dictId", String.valueOf(dictId)).param("versionCode", versionCode).cookie(ut(7603)));
    }

    /**
     * Sends a JSON POST with the same cookie as the upload helper.
     */
    private ResultActions send(String url, String body) throws Exception {
        return mockMvc.perform(post(url).cookie(ut(7603)).contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
