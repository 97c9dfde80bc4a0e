// Stand-in for the code generator's settings loader: reads the generator's properties file.
package com.ody.util.code.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.core.io.ClassPathResource;

/** Path: a file path, a file: or jar: URL or classpath:...; a missing file gives empty properties (the defaults). */
public class ConfigProperties implements FactoryBean<Properties> {

    private String propertiesPath;

    public String getPropertiesPath() {
        return propertiesPath;
    }

    public void setPropertiesPath(String propertiesPath) {
        this.propertiesPath = propertiesPath;
    }

    @Override
    public Properties getObject() throws IOException {
        Properties props = new Properties();
        String path = propertiesPath;
        if (path == null) {
            return props;
        }
        InputStream in = null;
        if (path.startsWith("classpath:")) {
            ClassPathResource r = new ClassPathResource(path.substring("classpath:".length()));
            if (r.exists()) {
                in = r.getInputStream();
            }
        } else if (path.startsWith("jar:")) {
            in = new java.net.URL(path).openStream();
        } else {
            String p = path.startsWith("file:") ? Paths.get(java.net.URI.create(path)).toString() : path;
            if (Files.isRegularFile(Paths.get(p))) {
                in = new FileInputStream(p);
            }
        }
        if (in != null) {
            try (InputStream is = in) {
                props.load(new java.io.InputStreamReader(is, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return props;
    }

    @Override
    public Class<?> getObjectType() {
        return Properties.class;
    }
}
