/*
 * Seeds one trial activity with two products in company 5, three applications split two to one
 * between them, and asks getAppliedNum for the counts per product of that activity. The same
 * activity asked under company 6 must give an empty map.
 */
package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.soa.InputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.Map;
import ody.soa.social.TrialAppliedService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class TrialAppliedServiceTest extends FrontTestBase {

    @Autowired
    private TrialAppliedService trialAppliedService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void countsTheApplicationsOfAnActivityPerProduct() {
        // The nano clock gives a fresh activity id; its products are the next two ids, so every
        // row of this run is distinct.
        long activityId = System.nanoTime() % 1_000_000_000_000L;
        long mpA = activityId + 1;
        long mpB = activityId + 2;
        long trialA = trialProduct(activityId, mpA);
        long trialB = trialProduct(activityId, mpB);
        apply(trialA, 11L);
        apply(trialA, 12L);
        apply(trialB, 13L);

        InputDTO<Long> in = new InputDTO<>(activityId);
        in.setCompanyId(5L);
        // The map is keyed by product id, and its values are read through Number because their
        // numeric type is not fixed.
        Map<?, ?> counts = trialAppliedService.getAppliedNum(in).getData();
        assertEquals(2, counts.size());
        assertEquals(2L, ((Number) counts.get(mpA)).longValue());
        assertEquals(1L, ((Number) counts.get(mpB)).longValue());

        // an activity of another company: nothing counted, an empty map
        in.setCompanyId(6L);
        // Company 6 holds no rows of this activity, so the answer is an empty map rather than
        // null.
        assertTrue(trialAppliedService.getAppliedNum(in).getData().isEmpty());
    }

    private long trialProduct(long activityId, long mpId) {
        // Both product columns take the same id, with status 1.
        jdbc.update("INSERT INTO trial_activity (company_id, activity_id, mp_id, merchant_product_id, status) VALUES (5, ?, ?, ?, 1)",
                activityId, mpId, mpId);
        // The row's generated id is found by activity and product, a pair unique to this run, and
        // is used to link applications to the row.
        return jdbc.queryForObject("SELECT id FROM trial_activity WHERE activity_id = ? AND mp_id = ?", Long.class, activityId, mpId);
    }

    private void apply(long trialActivityId, long userId) {
        jdbc.update("INSERT INTO trial_appliced (company_id, trial_activity_id, user_id, status) VALUES (5, ?, ?, 1)", trialActivityId, userId);
    }
}
