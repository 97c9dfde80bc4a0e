// Stand-in for the platform's SOA service registry: collects the beans marked @SoaServiceRegister, by interface, so they can be served in-process (also to SoaSdk).
package com.calvatro.soa;

import com.calvatro.soa.annotation.SoaServiceRegister;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.annotation.AnnotationUtils;

public class SoaServiceRegistry implements BeanPostProcessor {

    private final Map<Class<?>, Object> services = new LinkedHashMap<>();
    private final Map<Class<?>, String> descriptions = new LinkedHashMap<>();

    /** The registry of the program that runs: SoaSdk asks it for the program's own services. */
    private static volatile SoaServiceRegistry current;

    public SoaServiceRegistry() {
        current = this;
    }

    /** The bean of this program that serves the given service type; null when the program serves none. */
    public static Object serviceOf(Type serviceType) {
        SoaServiceRegistry registry = current;
        return registry == null || !(serviceType instanceof Class) ? null : registry.getService((Class<?>) serviceType);
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        Class<?> type = AopUtils.getTargetClass(bean);
        SoaServiceRegister register = AnnotationUtils.findAnnotation(type, SoaServiceRegister.class);
        if (register != null) {
            Class<?> key = register.interfaceClass() == void.class ? type : register.interfaceClass();
            synchronized (services) {
                services.put(key, bean);
                descriptions.put(key, register.desc());
            }
        }
        return bean;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> interfaceClass) {
        synchronized (services) {
            return (T) services.get(interfaceClass);
        }
    }

    public Map<Class<?>, Object> getServices() {
        synchronized (services) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(services));
        }
    }

    public String getDescription(Class<?> interfaceClass) {
        synchronized (services) {
            return descriptions.get(interfaceClass);
        }
    }
}
