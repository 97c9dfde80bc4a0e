/*
 * Writes two rule rows straight into the rule table, reads each back through getByType by its
 * type, sub type and entity type, and checks that a null type is refused. Each test instance draws
 * its own type value, and cleanUp deletes every row of that type after each test.
 */
package com.calvatro.social.web.soa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.web.FrontTestBase;
import java.util.concurrent.ThreadLocalRandom;
import ody.soa.social.RuleSoaReadService;
import ody.soa.social.request.RuleSoaGetByTypeRequest;
import ody.soa.social.response.RuleSoaGetByTypeResponse;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RuleSoaReadServiceTest extends FrontTestBase {

    @Autowired
    private RuleSoaReadService ruleSoaReadService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The value lies between 100000 and 1,000,099,999, which stays below the int maximum of
     * 2,147,483,647 and keeps this run's rows apart from other rows of the table.
     */
    private final int type = 100000 + ThreadLocalRandom.current().nextInt(1_000_000_000);

    @AfterEach
    void cleanUp() {
        // Runs after each test, also after a failed one, so no rows of this type outlive the test.
        jdbc.update("DELETE FROM rule WHERE type = ?", type);
    }

    @Test
    void getByTypeFindsTheRuleOfTheTripleAndRejectsAMissingType() {
        // The two rows share type and entity type and differ in sub type, so each lookup must use
        // all three values to pick its row.
        jdbc.update("INSERT INTO rule (type, sub_type, entity_type, param, status, name) VALUES (?, 1, 2, ?, 1, 'first')", type, "{\"value\":1.5}");
        jdbc.update("INSERT INTO rule (type, sub_type, entity_type, param, status, name) VALUES (?, 2, 2, ?, 0, 'second')", type, "{\"value\":3}");

        OutputDTO<RuleSoaGetByTypeResponse> first = ruleSoaReadService.getByType(new InputDTO<>(request(type, 1, 2)));
        OutputDTO<RuleSoaGetByTypeResponse> second = ruleSoaReadService.getByType(new InputDTO<>(request(type, 2, 2)));
        assertEquals("first", first.getData().getName());
        assertEquals("{\"value\":1.5}", first.getData().getParam());
        assertEquals("second", second.getData().getName());
        // The second row has status 0 and is still returned with that status.
        assertEquals(0, second.getData().getStatus());

        // A null type is refused with an exception thrown out of the service, not with an error
        // answer.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ruleSoaReadService.getByType(new InputDTO<>(request(null, 1, 2))));
        // The exception must carry a message that is neither null nor empty.
        assertEquals(false, e.getMessage() == null || e.getMessage().isEmpty());
    }

    private static RuleSoaGetByTypeRequest request(Integer type, Integer subType, Integer entityType) {
        RuleSoaGetByTypeRequest r = new RuleSoaGetByTypeRequest();
        r.setType(type);
        r.setSubType(subType);
        r.setEntityType(entityType);
        return r;
    }
}
