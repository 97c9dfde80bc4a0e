/*
 * Checks that the apply-activity status job moves each activity's apply and activity statuses by
 * where now falls in its windows. Five rows are inserted with windows set in hours around the
 * current time, all starting at status 1/1. A run whose parameter is not a number throws and
 * leaves every row as it was; a run for company 1 then sets the expected pair on each dated row
 * and leaves the undated one alone.
 */
package com.calvatro.social.back.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.back.BackTestBase;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class ApplyActivityStatusUpdateJobTest extends BackTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void statusesFollowTheApplyAndActivityWindows() throws Exception {
        // A unique name prefix per run keeps rows from earlier runs out of the like query in
        // statuses().
        String name = "job-" + System.nanoTime();
        // One hour in milliseconds; each row's four offsets are start and end of applying, then
        // start and end of the activity.
        long h = 3600_000L;
        insert(name + "-1", 2 * h, 3 * h, 4 * h, 5 * h);     // nothing started
        insert(name + "-2", -h, h, 2 * h, 3 * h);            // applying
        insert(name + "-3", -3 * h, -2 * h, -h, h);          // apply over, activity running
        insert(name + "-4", -4 * h, -3 * h, -2 * h, -h);     // all over
        insert(name + "-5", null, null, null, null);         // no dates: never touched

        // outside a request no company is set: the job's parameter names it, and one that is no company is refused
        SystemContext.setCompanyId(null);
        assertThrows(NumberFormatException.class, () -> XxlJobExecutor.loadJobHandler("applyActivityStatusUpdateJob").execute("all"));
        // The refused run changed nothing: every row still reads 1/1.
        assertEquals(Arrays.asList("1/1", "1/1", "1/1", "1/1", "1/1"), statuses(name));
        ReturnT<String> result = XxlJobExecutor.loadJobHandler("applyActivityStatusUpdateJob").execute("1");

        assertEquals(ReturnT.SUCCESS_CODE, result.getCode());
        // Apply status goes 1 before, 2 during and 3 after its window; activity status goes 1, 2
        // and 3 the same way, so row 3 is 3/2 and row 4 is 3/3.
        assertEquals(Arrays.asList("1/1", "2/1", "3/2", "3/3", "1/1"), statuses(name));
    }

    private List<String> statuses(String name) {
        return jdbc.queryForList("select concat(apply_status, '/', activity_status) from apply_activity"
                + " where name like ? order by name", String.class, name + "-%");
    }

    private void insert(String name, Long startApply, Long endApply, Long startActivity, Long endActivity) {
        jdbc.update("insert into apply_activity (company_id, name, apply_status, activity_status, start_apply_time,"
                + " end_apply_time, start_activity_time, end_activity_time) values (1, ?, 1, 1, ?, ?, ?, ?)",
                name, at(startApply), at(endApply), at(startActivity), at(endActivity));
    }

    /**
     * Offsets are taken from the current clock at insert time; a null offset stores a null column.
     */
    private static Timestamp at(Long offsetMillis) {
        return offsetMillis == null ? null : new Timestamp(System.currentTimeMillis() + offsetMillis);
    }
}
