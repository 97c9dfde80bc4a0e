package com.calvatro.social.business.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Static access to the beans of the running Spring context, for code that is not a bean itself.
 * Before the context is up, getBean answers null.
 */
@Component
public class SocialSpringBeanFactory implements ApplicationContextAware {

    /**
     * volatile, so every thread sees the context once Spring has set it.
     */
    private static volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        setContext(applicationContext);
    }

    /**
     * A static setter, because the field is static and is set from the instance callback.
     */
    private static void setContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static ApplicationContext getApplicationContext() {
        return context;
    }

    public static Object getBean(String name) {
        // Before the context is set this gives null instead of throwing; after that, getBean
        // throws for an unknown name.
        return context == null ? null : context.getBean(name);
    }

    public static <T> T getBean(Class<T> type) {
        return context == null ? null : context.getBean(type);
    }

    public static <T> T getBean(String name, Class<T> type) {
        return context == null ? null : context.getBean(name, type);
    }
}
