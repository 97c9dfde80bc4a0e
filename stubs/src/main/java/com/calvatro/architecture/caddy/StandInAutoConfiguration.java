// Stand-in wiring for the platform's client libraries: request context filter, SOA service registry, in-memory cache, message senders and local file serving.
package com.calvatro.architecture.caddy;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.cache.BaseProxy;
import com.calvatro.sms.mp.core.OutboxSmsApi;
import com.calvatro.sms.mp.model.TemplateTypeEnum;
import com.calvatro.sms.web.manage.SmsManage;
import com.calvatro.soa.SoaServiceRegistry;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.core.env.Environment;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration(proxyBeanMethods = false)
public class StandInAutoConfiguration {

    public StandInAutoConfiguration(Environment environment) {
        StandInSettings.setEnvironment(environment);
    }

    @Bean
    public static SoaServiceRegistry soaServiceRegistry() {
        return new SoaServiceRegistry();
    }

    @Bean(name = "dataCache")
    @ConditionalOnMissingBean(BaseProxy.class)
    public BaseProxy dataCache() {
        return new BaseProxy();
    }

    @Bean
    @ConditionalOnMissingBean(SmsManage.class)
    public SmsManage smsManage() {
        return new SmsManage();
    }

    @Bean
    public OutboxSmsApi mobileSmsApi() {
        return new OutboxSmsApi(TemplateTypeEnum.MOBILE);
    }

    @Bean
    public OutboxSmsApi innerSmsApi() {
        return new OutboxSmsApi(TemplateTypeEnum.INNER);
    }

    @Bean
    public OutboxSmsApi wechatSmsApi() {
        return new OutboxSmsApi(TemplateTypeEnum.WECHAT);
    }

    @Configuration(proxyBeanMethods = false)
    @ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
    @ConditionalOnClass(WebMvcConfigurer.class)
    static class Web implements WebMvcConfigurer {

        @Bean
        public FilterRegistrationBean<SystemContextFilter> systemContextFilter() {
            FilterRegistrationBean<SystemContextFilter> registration = new FilterRegistrationBean<>(new SystemContextFilter());
            registration.setOrder(Ordered.HIGHEST_PRECEDENCE + 100);
            registration.addUrlPatterns("/*");
            return registration;
        }

        @Override
        public void addResourceHandlers(ResourceHandlerRegistry registry) {
            registry.addResourceHandler(OdfsUploadClient.URL_PATH + "**")
                    .addResourceLocations("file:" + OdfsUploadClient.storageDir() + "/");
        }
    }
}
