/*
 * Tests two scheduled jobs of the trial scheduler against the test database: closing ended trial
 * activities while screening their applications, and listing users whose trial report is overdue.
 * Each test writes its rows straight into the tables, calls the job method itself rather than
 * waiting for a schedule, and then reads the outcome back by SQL or through the black-list read
 * DAO. Activity ids and company ids are taken from the clock, so the queries pick out only the
 * rows of the current run even when earlier runs' rows remain in the tables.
 */
package com.calvatro.social.back.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.social.back.BackTestBase;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialBlackReadDAO;
import com.calvatro.social.model.po.TrialBlackPO;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

class TrialActivityUpdateSchedulerTest extends BackTestBase {

    @Autowired
    private TrialActivityUpdateScheduler scheduler;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private TrialBlackReadDAO trialBlackReadDAO;

    @Test
    void endedActivitiesCloseAndTheirApplicationsAreScreened() {
        // One activity id is shared by all five rows, so the status query that filters on it sees
        // exactly this test's activities.
        long activityId = System.currentTimeMillis();
        long hour = 3600_000L;
        // Ended an hour ago with status 4, so the job should move it to 5. Its application is the
        // blacklisted one.
        long endedA = activity(activityId, 1, 4, -hour);
        // Also ended, two hours ago. Its application is not blacklisted but still ends up
        // rejected.
        long endedB = activity(activityId, 2, 4, -2 * hour);
        activity(activityId, 3, 4, hour);          // still running: stays 4
        activity(activityId, 4, 3, -hour);         // ended but not status 4: untouched
        // mp_id 1001 is the product that the product centre reports as on sale and in stock. With
        // total_limit 1 from the helper, its single application exactly fills the limit.
        long onSale = activity(activityId, 1001, 4, -hour);
        // The second argument becomes is_black, so only this application is flagged as
        // blacklisted.
        long black = application(endedA, 1);
        long plain = application(endedB, 0);
        long chosen = application(onSale, 0);

        // Runs the job once, synchronously, over every activity in the table, not only those of
        // this test.
        scheduler.trialActivityStatusUpdate();

        // Ordering by mp_id gives the rows for 1, 2, 3, 4 and 1001. The three ended status-4 rows
        // become 5, the running one stays 4, and the status-3 row is left as 3.
        assertEquals(Arrays.asList(5, 5, 4, 3, 5), jdbc.queryForList(
                "select status from trial_activity where activity_id = ? order by mp_id", Integer.class, activityId));
        // A blacklisted application is rejected (2); the other is rejected too, as its product is not on sale.
        assertEquals(2, jdbc.queryForObject("select status from trial_appliced where id = ?", Integer.class, black));
        assertEquals(2, jdbc.queryForObject("select status from trial_appliced where id = ?", Integer.class, plain));
        // the product centre has product 1001 on sale and in stock: its one application fills the limit of 1 and passes
        assertEquals(1, jdbc.queryForObject("select status from trial_appliced where id = ?", Integer.class, chosen));
    }

    /** A user whose trial report is overdue (7 days) is listed under the report's company, where applying looks. */
    @Test
    void usersWithOverdueReportsAreListedForTheirCompany() {
        // reports written by hand elsewhere carry no create time
        jdbc.update("update trial_report set create_time = now() where create_time is null");
        // The company lies in the range 800,000,000 to 899,999,999. For example, millis ending in
        // 12,345,678 gives 812,345,678. The user id reuses the same number so it cannot match
        // other tests' users.
        long company = 800_000_000L + System.currentTimeMillis() % 100_000_000L, user = company;
        // the newest id, so its company is the one the job works in last
        jdbc.update("insert into trial_report (id, company_id, user_id, status, create_time) values (?, ?, ?, 0, now() - interval 8 day)",
                SEQUtil.getUUID(), company, user);

        // The job reads the report created eight days ago, which is past the seven-day limit, and
        // writes a trial_black row for its user.
        scheduler.trialApplicedIsExpire();

        // The black-list row must carry the report's company, not some other company the job
        // processed.
        assertEquals(company, jdbc.queryForObject("select company_id from trial_black where user_id = ?", Long.class, user));
        TrialBlackPO listed = new TrialBlackPO();
        listed.setUserId(user);
        // The DAO counts black-list rows for the user within the given company. A count of 1 means
        // applying in that company sees the user as listed.
        assertEquals(1, trialBlackReadDAO.selectByUserId(listed, company));
    }

    /**
     * Inserts one trial_activity row for company 1 and returns its generated id. endOffsetMillis
     * is added to the current time, so a negative offset puts end_time in the past. total_limit is
     * fixed at 1.
     */
    private long activity(long activityId, long mpId, int status, long endOffsetMillis) {
        Map<String, Object> row = new HashMap<>();
        row.put("company_id", 1L);
        row.put("activity_id", activityId);
        row.put("mp_id", mpId);
        row.put("total_limit", 1);
        row.put("status", status);
        row.put("end_time", new Timestamp(System.currentTimeMillis() + endOffsetMillis));
        // usingColumns restricts the insert to the map's keys, so the table's other columns take
        // their defaults. The "id" column is read back as the generated key.
        return new SimpleJdbcInsert(jdbc).withTableName("trial_activity").usingColumns(row.keySet().toArray(new String[0]))
                .usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }

    /**
     * Inserts one pending (status 0) application to the given activity and returns its id. user_id
     * reuses the activity id, so each application has a distinct user.
     */
    private long application(long trialActivityId, int isBlack) {
        Map<String, Object> row = new HashMap<>();
        row.put("company_id", 1L);
        row.put("trial_activity_id", trialActivityId);
        row.put("user_id", trialActivityId);
        row.put("is_black", isBlack);
        row.put("status", 0);
        row.put("channel_code", "110001");
        row.put("create_time", new Timestamp(System.currentTimeMillis()));
        // The column list is built from the same map as the values, so names and values always
        // correspond.
        List<String> cols = Arrays.asList(row.keySet().toArray(new String[0]));
        return new SimpleJdbcInsert(jdbc).withTableName("trial_appliced").usingColumns(cols.toArray(new String[0]))
                .usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }
}
