/*
 * Serves the home page view for both "/" and "/index". It prefixes the view name with a
 * per-company directory read from GuideConfig, so each company can have its own template folder.
 */
package com.calvatro.social.web.read.action.page;

import com.calvatro.social.business.utils.GuideConfig;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class IndexReadAction {
    @Autowired
    private GuideConfig config;
    private static final Logger logger = LoggerFactory.getLogger(IndexReadAction.class);

    @GetMapping(value = {"/"})
    public ModelAndView index() throws Exception {
        ModelAndView modelAndView = new ModelAndView();
        String companyViewDir = this.getCompanyViewDirName();
        // The prefix is joined with no separator. A configured value of "shopA/" gives "shopA/"
        // followed by the index view name, while an empty or null setting leaves the base name
        // unchanged.
        modelAndView.setViewName(companyViewDir + PageViewName.PARTIALS_INDEX.getName());
        return modelAndView;
    }

    @GetMapping(value = {"/index"})
    public ModelAndView getHomePage() throws Exception {
        // Delegating keeps both paths rendering the identical view.
        return this.index();
    }

    private String getCompanyViewDirName() {
        return StringUtils.isEmpty(this.config.getCompanyViewDirName()) ? "" : this.config.getCompanyViewDirName();
    }

}
