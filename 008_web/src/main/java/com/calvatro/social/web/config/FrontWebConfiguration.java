package com.calvatro.social.web.config;

import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.web.filter.SeoFilter;
import com.calvatro.util.easyflow.EasyFlowManager;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The front program's own web parts: the SEO filter answers matching requests before any controller, and the
 * flow engine that runs the price-stock flow of the real-time product data.
 */
@Configuration
public class FrontWebConfiguration {

    @Bean
    public FilterRegistrationBean<SeoFilter> seoFilter() {
        FilterRegistrationBean<SeoFilter> registration = new FilterRegistrationBean<>(new SeoFilter());
        registration.addUrlPatterns("/*");
        return registration;
    }

    @Bean
    public EasyFlowManager<PriceStockContext> priceStockFlowManager() {
        // Created empty; every bean that injects it shares this one instance.
        return new EasyFlowManager<>();
    }
}
