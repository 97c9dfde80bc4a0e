/*
 * Checks through the shared Spring context of FrontTestBase that the example read service, wired
 * from that context, answers 7 with 49.
 */
package com.calvatro.social.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvatro.social.interfaces.read.SOAExampleRead;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class FrontApplicationTest extends FrontTestBase {

    @Autowired
    private SOAExampleRead soaExampleRead;

    @Test
    void exampleServiceSquaresThroughTheContext() {
        assertEquals(49, soaExampleRead.test(7));
    }
}
