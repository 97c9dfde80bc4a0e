package com.calvatro.social.back;

import javax.servlet.http.Cookie;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * One context set-up for every test of the back-office program, so Spring caches a single context.
 * The xxl-job executor takes the first free port from 9999 (port 0), so a running program does not clash; the program
 * listens on a free port, so that the stand-ins that the code calls over HTTP answer.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "xxl.job.executor.port=0")
@AutoConfigureMockMvc
public abstract class BackTestBase {

    /**
     * Subclasses must add no context annotations or properties, since a different set makes Spring
     * start a second context.
     */
    @Autowired
    protected MockMvc mockMvc;

    /** The sign-in ticket of a user: the stand-in answers a user whose id is the numeric ticket. */
    protected static Cookie ut(long userId) {
        // The cookie value is the user id as a decimal string, e.g. 42 gives "42".
        return new Cookie("ut", String.valueOf(userId));
    }
}
