package com.calvatro.social.business.utils.web;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Reads the signed-in user from the "ut" cookie (LoginInterceptor) and hands it to @LoginContext parameters
 * (LoginInfoResolver). The back-office program (social.backend=true) runs the interceptor as a backend one.
 */
@Configuration
public class LoginWebConfiguration implements WebMvcConfigurer {

    @Value("${social.backend:false}")
    private boolean backend;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        LoginInterceptor interceptor = new LoginInterceptor();
        interceptor.setFrontRequest(!backend);
        registry.addInterceptor(interceptor).addPathPatterns("/**");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new LoginInfoResolver());
    }
}
