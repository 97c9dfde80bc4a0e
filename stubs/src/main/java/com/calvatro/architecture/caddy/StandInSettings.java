// Stand-in for the platform's settings source: reads the program's Spring Environment (application.properties), with local defaults.
package com.calvatro.architecture.caddy;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.env.EnvironmentPostProcessor;
import org.springframework.core.Ordered;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;

public class StandInSettings implements EnvironmentPostProcessor, Ordered {

    private static volatile Environment environment;

    @Override
    public void postProcessEnvironment(ConfigurableEnvironment env, SpringApplication application) {
        environment = env;
    }

    @Override
    public int getOrder() {
        return Ordered.LOWEST_PRECEDENCE;
    }

    public static void setEnvironment(Environment env) {
        environment = env;
    }

    /** The program's Environment, set before any bean starts; null outside a program. */
    public static Environment getEnvironment() {
        return environment;
    }

    public static String get(String key, String defaultValue) {
        String value = null;
        Environment env = environment;
        if (env != null) {
            value = env.getProperty(key);
        }
        if (value == null) {
            value = System.getProperty(key);
        }
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    public static Long getLong(String key, Long defaultValue) {
        String value = get(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String value = get(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
