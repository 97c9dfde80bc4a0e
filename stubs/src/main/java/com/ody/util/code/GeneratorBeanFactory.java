// Stand-in for the code generator's factory: registers the generator beans named by the settings in the context.
package com.ody.util.code;

import com.ody.util.code.generator.DtoCodeGenerator;
import com.ody.util.code.generator.MapperXmlCodeGenerator;
import com.ody.util.code.generator.PoCodeGenerator;
import com.ody.util.code.generator.VoCodeGenerator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;

/**
 * Setting "generators": comma list of generator bean names to register (default all: poGenerator, voGenerator,
 * dtoGenerator, mapperGenerator). Each gets the properties and, when the context has a bean "modelProvider", it.
 */
public class GeneratorBeanFactory implements BeanDefinitionRegistryPostProcessor {

    private static final Map<String, Class<?>> GENERATORS = new LinkedHashMap<>();

    static {
        GENERATORS.put("poGenerator", PoCodeGenerator.class);
        GENERATORS.put("voGenerator", VoCodeGenerator.class);
        GENERATORS.put("dtoGenerator", DtoCodeGenerator.class);
        GENERATORS.put("mapperGenerator", MapperXmlCodeGenerator.class);
    }

    private Properties properties = new Properties();

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties == null ? new Properties() : properties;
    }

    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
        String names = properties.getProperty("generators");
        Iterable<String> wanted = names == null || names.trim().isEmpty() ? GENERATORS.keySet()
                : java.util.Arrays.asList(names.trim().split("\\s*,\\s*"));
        for (String name : wanted) {
            Class<?> type = GENERATORS.get(name);
            if (type == null || registry.containsBeanDefinition(name)) {
                continue;
            }
            BeanDefinitionBuilder b = BeanDefinitionBuilder.genericBeanDefinition(type).addPropertyValue("properties", properties);
            if (registry.containsBeanDefinition("modelProvider")) {
                b.addPropertyValue("modelProvider", new RuntimeBeanReference("modelProvider"));
            }
            registry.registerBeanDefinition(name, b.getBeanDefinition());
        }
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
    }
}
