package com.calvatro.social.web;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.web.filter.SeoFilter;

import javax.servlet.ServletException;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.context.WebApplicationContext;

/**
 * One context set-up for every test of the front program, so Spring caches a single context.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class FrontTestBase {

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    private FilterRegistrationBean<SeoFilter> seoFilter;

    @Autowired
    private WebApplicationContext context;

    /** MockMvc runs the program's filters without the init call that a servlet container makes. */
    @BeforeEach
    void initFilters() throws ServletException {
        seoFilter.getFilter().init(new MockFilterConfig(context.getServletContext()));
    }

    /**
     * Outside a request the context holds only what the code sets: a test's own calls into the program, before its
     * first request (which clears the context when it ends), run in the default company, the one a request gets.
     */
    @BeforeEach
    void defaultCompany() {
        // Reset before each test, since an earlier test's request may have cleared it.
        SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());
    }
}
