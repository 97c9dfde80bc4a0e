/*
 * Checks that a stored SEO rule answers only those requests whose user agent contains a listed
 * spider string. The test writes a rule row and a spider row straight into the tables and drops
 * the two cached entries so the filter reloads them. It then sends the same URI once as the spider
 * and once as an ordinary browser.
 */
package com.calvatro.social.web.filter;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calvatro.cache.BaseProxy;
import com.calvatro.social.business.utils.AdCacheKey;
import com.calvatro.social.web.FrontTestBase;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** The SEO filter answers a stored page to the search engines' user agents and lets other visitors through. */
class SeoFilterTest extends FrontTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Resource(name = "dataCache")
    private BaseProxy cache;

    @Test
    void aUserAgentRuleAnswersSpidersOnly() throws Exception {
        // Both values carry System.nanoTime(), so repeated runs against the same database add
        // fresh rows rather than clashing with earlier ones.
        String uri = "/seo-page-" + System.nanoTime(), spider = "Spider" + System.nanoTime();
        // exact URL (1), user-agent mode (2), text content (1)
        jdbc.update("INSERT INTO seo_interceptor_rule (site_domain, uri_mapping, uri_mapping_mode, interceptor_mode, response_content, response_content_mode)"
                + " VALUES ('localhost', ?, 1, 2, ?, 1)", uri, "page for " + spider);
        jdbc.update("INSERT INTO seo_se_ua (spider_ua_short) VALUES (?)", spider);
        // Both cache keys must be removed, or the filter would keep the rule and spider lists it
        // cached before these inserts.
        cache.remove(AdCacheKey.SEO_INTERCEPTOR_RULES_KEY.getKeyPrefix());
        cache.remove(AdCacheKey.SEO_SE_UA_KEY.getKeyPrefix());
        // The spider string sits inside a larger compatible-style header, so a substring of the
        // agent is enough to match. The expected body ends with the platform line separator.
        mockMvc.perform(get(uri).header("user-agent", "Mozilla/5.0 (compatible; " + spider + "/2.1)"))
                .andExpect(content().string("page for " + spider + System.lineSeparator()));
        // The browser agent is let through to normal handling, and with no controller for the
        // made-up URI the answer is 404.
        mockMvc.perform(get(uri).header("user-agent", "Mozilla/5.0 Firefox/120")).andExpect(status().isNotFound());
    }
}
