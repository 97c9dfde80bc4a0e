/*
 * Seeds one app dictionary row and one version row per app straight into the database, then reads
 * them back through /app/upgrade and /app/init with MockMvc. The app helper has to run before the
 * requests, since the endpoints answer only from rows already stored. A tag taken from
 * System.nanoTime keeps each run's unique codes apart, so rows left in the shared database by
 * earlier runs never match.
 */
package com.calvatro.social.web.app;

import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calvatro.social.web.FrontTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** App start-up data: /app/upgrade and /app/init answer the upgrade rule of the newest version of each app. */
class AppGroupTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void upgradeRuleFollowsTheNewestVersionOfEachApp() throws Exception {
        // The tag makes the codes F<tag> and P<tag> new on every run, so a lookup by unique code
        // finds only the rows inserted here.
        String tag = String.valueOf(System.nanoTime());
        app("F" + tag, "Forced", "9.0", 2, 0);
        // P is stored with update_type 0 and prompt_update 1, yet /app/init is expected to report
        // updateType 1, so the prompt flag decides the answered type here.
        app("P" + tag, "Prompted", "8.1", 0, 1);
        mockMvc.perform(get("/app/upgrade").param("uniqueCode", "F" + tag).param("platformId", "1"))
                .andExpect(jsonPath("$.data.appName").value("Forced"))
                .andExpect(jsonPath("$.data.versionCode").value("9.0"))
                .andExpect(jsonPath("$.data.updateType").value(2))
                .andExpect(jsonPath("$.data.updateFlag").value(1));
        // The client's version 8.0 is below the stored 8.1, so the init answer carries the upgrade
        // data of P.
        mockMvc.perform(get("/app/init").param("uniqueCode", "P" + tag).param("versionCode", "8.0").param("platformId", "1"))
                .andExpect(jsonPath("$.data.upgrade.appName").value("Prompted"))
                .andExpect(jsonPath("$.data.upgrade.updateType").value(1))
                .andExpect(jsonPath("$.data.upgrade.obtainUrl").value("http://localhost/P" + tag + ".apk"));
        // an app of another platform is not found: an empty upgrade answer
        mockMvc.perform(get("/app/upgrade").param("uniqueCode", "F" + tag).param("platformId", "0"))
                .andExpect(jsonPath("$.data.appName").value(nullValue()));
        // the platform is required
        mockMvc.perform(get("/app/upgrade").param("uniqueCode", "F" + tag)).andExpect(status().isBadRequest());
    }

    private void app(String code, String name, String version, int updateType, int prompt) {
        // platform_type is fixed at 1 for every seeded app, which is why requests with platformId
        // 1 find them and platformId 0 gets an empty answer.
        jdbc.update("INSERT INTO app_dict (unique_code, app_name, platform_type, company_id) VALUES (?, ?, 1, 1)", code, name);
        // The insert returns only a row count, so the generated dictionary id is read back by the
        // unique code to link the version row.
        Long dictId = jdbc.queryForObject("SELECT id FROM app_dict WHERE unique_code = ?", Long.class, code);
        jdbc.update("INSERT INTO app_version_detail (dict_id, verison_code, obtain_url, update_type, prompt_update, company_id)"
                + " VALUES (?, ?, ?, ?, ?, 1)", dictId, version, "http://localhost/" + code + ".apk", updateType, prompt);
    }
}
