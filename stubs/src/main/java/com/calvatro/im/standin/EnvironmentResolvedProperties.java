// Settings helper for the IM stand-in: a properties bean (as util:properties) whose ${...} values are resolved against the program's settings.
package com.calvatro.im.standin;

import java.io.IOException;
import java.util.Properties;

import org.springframework.beans.factory.config.PropertiesFactoryBean;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Lets a properties file name the program's own address, e.g. im.api.host=localhost:${server.port}/im-standin.
 * Placeholders the program's settings don't know stay as they are.
 */
public class EnvironmentResolvedProperties extends PropertiesFactoryBean implements EnvironmentAware {

    private Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    protected Properties createProperties() throws IOException {
        Properties properties = super.createProperties();
        if (environment != null) {
            for (String key : properties.stringPropertyNames()) {
                properties.setProperty(key, environment.resolvePlaceholders(properties.getProperty(key)));
            }
        }
        return properties;
    }
}
