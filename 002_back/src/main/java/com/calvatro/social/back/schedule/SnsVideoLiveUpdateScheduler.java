/*
 * Declares a Spring component whose only member is a static logger, with no scheduled methods.
 */
package com.calvatro.social.back.schedule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SnsVideoLiveUpdateScheduler {

    private static Logger logger = LoggerFactory.getLogger(SnsVideoLiveUpdateScheduler.class);

}
