/*
 * Seeds trial activities, applications and reports directly with JdbcTemplate, then drives the
 * trial endpoints over MockMvc. It reads the results from the answers, from trial_appliced
 * columns, and from the orders file in the social.platform.dir directory. Every trial row is made
 * with total_limit 1 and status 4 under company 1, so one passed application uses up a product's
 * limit. Verify and count calls go through send as 7614. List and report calls go through listed
 * as 1001, whose merchants decide what is visible. Activity ids come from the clock so each run's
 * rows stay apart.
 */
package com.calvatro.social.back.web;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.back.BackTestBase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.util.NestedServletException;

/** Trial applications of the back office: counts per activity and product, and their review. */
class TrialControllerTest extends BackTestBase {

    /**
     * Seeds rows and reads the status and order columns that the answers don't show.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void applicationsAreCountedAndReviewedWithinTheLimit() throws Exception {
        long activity = System.currentTimeMillis();
        // Two trials of one activity, for products 1 and 2.
        long first = trial(activity, 1), second = trial(activity, 2);
        application(first, 1);                       // already passed: the limit of 1 is used up
        // This status 0 application is later refused a pass because the passed one above has used
        // up the limit.
        long waiting = application(first, 0);
        long other = application(second, 0);

        // A status 2 verify is sent without activityId, mpId or channelCode and still succeeds.
        send("/trial/verify", "{\"id\":" + other + ",\"status\":2}").andExpect(jsonPath("$.code").value("0"));
        assertEquals(2, jdbc.queryForObject("select status from trial_appliced where id = ?", Integer.class, other));

        // Counts status 0 applications of product 1. The first application is passed, so only
        // waiting counts, giving 1.
        send("/trial/applicedCount", "{\"activityId\":" + activity + ",\"mpId\":1,\"status\":0}").andExpect(jsonPath("$.data").value(1));
        // Keys are the activity id and the product joined by a comma, and each answer comes back
        // under its own key. Product 1 counts 2, its passed and waiting applications, and product
        // 2 counts 1, the one set to status 2, so the batch count spans every status.
        send("/trial/applicedCountBatch", "{\"activityAndMpIds\":[\"" + activity + ",1\",\"" + activity + ",2\"]}")
                .andExpect(jsonPath("$.data['" + activity + ",1'].count").value(2))
                .andExpect(jsonPath("$.data['" + activity + ",2'].count").value(1));
        // a count without the product is refused by the controller's own check
        send("/trial/applicedCount", "{\"activityId\":" + activity + ",\"status\":0}").andExpect(jsonPath("$.code").value("-1"));
        // passing a second application of the product is refused: its limit is reached
        assertThrows(Exception.class, () -> send("/trial/verify", "{\"id\":" + waiting + ",\"status\":1,\"activityId\":" + activity
                + ",\"mpId\":1,\"channelCode\":\"110001\"}"));
        // The refused pass leaves waiting's status at 0.
        assertEquals(0, jdbc.queryForObject("select status from trial_appliced where id = ?", Integer.class, waiting));
        // a pass within the limit is copied (cglib's BeanCopier); the product centre's stock lets it through to the order,
        // whose code (SO, the user, a number) the order platform gives
        long inStockTrial = trial(activity, 1001), inStock = application(inStockTrial, 0);
        // Product 1001 has stock; product 1004 below does not, and that is what separates the two
        // outcomes.
        send("/trial/verify", "{\"id\":" + inStock + ",\"status\":1,\"activityId\":" + activity + ",\"mpId\":1001,\"channelCode\":\"110001\"}")
                .andExpect(jsonPath("$.code").value("0"));
        // concat_ws joins status, order_status and order_code with spaces, so a single regex
        // checks all three.
        String passed = jdbc.queryForObject("select concat_ws(' ', status, order_status, order_code) from trial_appliced where id = ?", String.class, inStock);
        // The application's user_id equals inStockTrial because application stores trialId plus a
        // status of 0. With trial id 57, for example, the code must read SO57 followed by exactly
        // three digits.
        assertTrue(passed.matches("1 1 SO" + inStockTrial + "\\d{3}"), passed);
        // the order that the order platform keeps carries the product's spec (products.json)
        JSONObject order = (JSONObject) JSON.parseArray(new String(Files.readAllBytes(Paths.get(System.getProperty("social.platform.dir"), "orders.json")),
                StandardCharsets.UTF_8)).stream().filter(o -> passed.endsWith(((JSONObject) o).getString("orderCode"))).findFirst().get();
        // extInfo holds the spec as JSON text and is compared as an exact string, so key order and
        // spacing matter.
        assertEquals("[{\"name\":\"Weight\",\"value\":\"250g\"}]", order.getJSONArray("items").getJSONObject(0).getString("extInfo"));
        // a product without stock is refused by the stock check
        long noStock = application(trial(activity, 1004), 0);
        // The controller's BusinessException reaches the test wrapped in NestedServletException,
        // so its code is read from the cause.
        NestedServletException e = assertThrows(NestedServletException.class, () -> send("/trial/verify", "{\"id\":" + noStock
                + ",\"status\":1,\"activityId\":" + activity + ",\"mpId\":1004,\"channelCode\":\"110001\"}"));
        assertEquals("020130", ((BusinessException) e.getCause()).getCode());
        mockMvc.perform(get("/trial/getSupportChannels").cookie(ut(7614)).param("configKey", "supportChannels"))
                .andExpect(jsonPath("$.data.promotionType").value(16));
    }

    @Test
    void reportsAreListedForTheMerchantsOfTheUser() throws Exception {
        long user = System.nanoTime();
        // One report for each of merchants 1 to 3, under a nanoTime user id that no other rows
        // share. Only the merchant 3 report falls outside the total.
        for (long merchant = 1; merchant <= 3; merchant++) {
            jdbc.update("insert into trial_report (company_id, merchant_id, user_id, status, create_time) values (1, ?, ?, 0, now())", merchant, user);
        }
        // user 1001 manages merchants 1 and 2 (application.properties, social.auth-merchants.1001)
        mockMvc.perform(post("/trial/report").cookie(ut(1001)).contentType(MediaType.APPLICATION_JSON).content("{\"userId\":" + user + "}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    /** Applications and reports of users 1001 and 1002 (users.json) carry their profiles; a mobile narrows either list to its user. */
    @Test
    void applicationsAndReportsAreListedWithTheirUsers() throws Exception {
        // Adding 7 keeps this activity id off the raw clock value that the other tests in this
        // class use for trial rows.
        long activity = System.currentTimeMillis() + 7, trialId = trial(activity, 1001);
        for (long user : new long[] {1001, 1002}) {
            // Both users apply to the same trial under merchant 1, which user 1001 may see.
            jdbc.update("insert into trial_appliced (company_id, trial_activity_id, user_id, status, merchant_id, create_time) values (1, ?, ?, 0, 1, now())", trialId, user);
            // Each report's trial_appliced_id is set to the activity plus the user id, for example
            // activity + 1002 for the second user. The reports query and the lookup below find
            // each report by that sum.
            jdbc.update("insert into trial_report (company_id, merchant_id, user_id, trial_appliced_id, status, create_time) values (1, 1, ?, ?, 1, now())", user, activity + user);
        }
        // The body is left open so each call can add a mobile filter or simply close it.
        String applications = "{\"activityId\":" + activity + ",\"pageNo\":1,\"pageSize\":10";
        listed("/trial/appliced", applications + "}").andExpect(jsonPath("$.data.listObj[*].socialUUserVo.nickname", containsInAnyOrder("Alice", "Bob")));
        listed("/trial/appliced", applications + ",\"mobile\":\"13800001002\"}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.listObj[0].socialUUserVo.username").value("bob"));
        String reports = "{\"trialApplicedIds\":[" + (activity + 1001) + "," + (activity + 1002) + "],\"pageNo\":1,\"pageSize\":10";
        listed("/trial/report", reports + ",\"mobile\":\"13800001001\"}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.listObj[0].socialUUserVo.nickname").value("Alice"));
        // On the report list, a mobile that no user has gives an empty page, while the same mobile
        // on the application list throws below.
        listed("/trial/report", reports + ",\"mobile\":\"13800009999\"}").andExpect(jsonPath("$.data.total").value(0));
        Long report = jdbc.queryForObject("select id from trial_report where trial_appliced_id = ?", Long.class, activity + 1002);
        listed("/trial/trialReportDetail", "{\"id\":" + report + "}").andExpect(jsonPath("$.data.socialUUserVo.mobile").value("13800001002"));
        // an application list by a mobile that no user has is refused
        NestedServletException e = assertThrows(NestedServletException.class, () -> listed("/trial/appliced", applications + ",\"mobile\":\"13800009999\"}"));
        assertEquals("020041", ((BusinessException) e.getCause()).getCode());
    }

    private long trial(long activity, long mpId) {
        // The id is read back by activity and product. Each pair must therefore be unique, or
        // queryForObject fails because it finds more than one row.
        jdbc.update("insert into trial_activity (company_id, activity_id, mp_id, total_limit, status) values (1, ?, ?, 1, 4)", activity, mpId);
        return jdbc.queryForObject("select id from trial_activity where activity_id = ? and mp_id = ?", Long.class, activity, mpId);
    }

    private long application(long trialId, int status) {
        // user_id is trialId plus status, so two applications to one trial with different statuses
        // belong to different users. channel_code is the same 110001 that verify sends.
        jdbc.update("insert into trial_appliced (company_id, trial_activity_id, user_id, is_black, status, channel_code, create_time)"
                + " values (1, ?, ?, 0, ?, '110001', now())", trialId, trialId + status, status);
        // max(id) relies on ids growing, so that the row just inserted is the highest one for its
        // trial.
        return jdbc.queryForObject("select max(id) from trial_appliced where trial_activity_id = ?", Long.class, trialId);
    }

    /** As user 1001, who manages merchants 1 and 2. */
    private ResultActions listed(String url, String body) throws Exception {
        return mockMvc.perform(post(url).cookie(ut(1001)).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private ResultActions send(String url, String body) throws Exception {
        // Posts JSON with the 7614 cookie; listed sends 1001 instead.
        return mockMvc.perform(post(url).cookie(ut(7614)).contentType(MediaType.APPLICATION_JSON).content(body));
    }
}
