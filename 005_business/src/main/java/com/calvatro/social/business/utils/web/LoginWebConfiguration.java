package com.calvatro.social.business.utils.web;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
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
        // The interceptor runs as a front one unless social.backend is true.
        interceptor.setFrontRequest(!backend);
        // Every path goes through the interceptor.
        registry.addInterceptor(interceptor).addPathPatterns("/**");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        // Custom resolvers are consulted after Spring's built-in ones.
        resolvers.add(new LoginInfoResolver());
    }

    /**
     * The upload controllers set "text/html" on the response (for form posts into an iframe) and answer an
     * object: it is written as JSON under that content type.
     */
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        for (HttpMessageConverter<?> converter : converters) {
            if (converter instanceof MappingJackson2HttpMessageConverter) {
                // Reuses the found converter's ObjectMapper, so the HTML one writes the same JSON.
                MappingJackson2HttpMessageConverter html =
                        new MappingJackson2HttpMessageConverter(((MappingJackson2HttpMessageConverter) converter).getObjectMapper());
                html.setSupportedMediaTypes(Collections.singletonList(MediaType.TEXT_HTML));
                // Added at the end, so it is chosen only when no earlier converter writes
                // text/html.
                converters.add(html);
                // Returning right after the add is needed: going on with the for-each over the
                // grown list would throw ConcurrentModificationException.
                return;
            }
        }
    }
}
