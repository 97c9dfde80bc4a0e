// Replacement for the platform's auto-configuration: registers the cache and area/page/code managers of the project support stand-ins.
package com.calvatro.project.support.config;

import com.calvatro.project.component.cache.ProjectCacheManager;
import com.calvatro.project.support.config.area.AreaManager;
import com.calvatro.project.support.config.code.ConfigManager;
import com.calvatro.project.support.config.domain.DomainManager;
import com.calvatro.project.support.config.page.PageInfoManager;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Listed in META-INF/spring.factories of the stubs jar, so both programs get these beans without scanning
 * com.calvatro.project.
 */
@Configuration(proxyBeanMethods = false)
public class ProjectSupportConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public ConfigManager configManager() {
        return new ConfigManager();
    }

    @Bean
    @ConditionalOnMissingBean
    public PageInfoManager pageInfoManager() {
        return new PageInfoManager();
    }

    @Bean
    @ConditionalOnMissingBean
    public DomainManager domainManager() {
        return new DomainManager();
    }

    @Bean
    @ConditionalOnMissingBean
    public AreaManager areaManager() {
        return new AreaManager();
    }

    @Bean
    @ConditionalOnMissingBean
    public ProjectCacheManager projectCacheManager() {
        return new ProjectCacheManager();
    }
}
