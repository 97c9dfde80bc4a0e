// Stand-in for the code generator's base: reads the "po" model and writes generated files under the baseDir setting.
package com.ody.util.code.generator;

import com.ody.util.code.model.FieldBean;
import com.ody.util.code.model.IModelProvider;
import com.ody.util.code.model.Model;
import com.ody.util.code.model.POBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Settings used: baseDir (output root, default &lt;tmp&gt;/code), basePackage (default com.example.app).
 * Model "po": the POBeans to generate; other models/properties override the settings of the same name.
 */
public abstract class AbstractCodeGenerator implements ICodeGenerator {

    private IModelProvider modelProvider;
    private Properties properties = new Properties();

    public abstract String getName();

    public IModelProvider getModelProvider() {
        return modelProvider;
    }

    public void setModelProvider(IModelProvider modelProvider) {
        this.modelProvider = modelProvider;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties == null ? new Properties() : properties;
    }

    @Override
    public void generate() throws Exception {
        for (POBean po : poBeans()) {
            generate(po);
        }
    }

    protected abstract void generate(POBean po) throws Exception;

    protected String prop(String key, String defaultValue) {
        if (modelProvider != null) {
            for (Model m : modelProvider.provide()) {
                if (key.equals(m.getName()) && m.getValue() != null && !(m.getValue() instanceof List)) {
                    return String.valueOf(m.getValue());
                }
            }
        }
        return properties.getProperty(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    protected List<POBean> poBeans() {
        List<POBean> result = new ArrayList<>();
        if (modelProvider != null) {
            for (Model m : modelProvider.provide()) {
                if ("po".equals(m.getName()) && m.getValue() instanceof List) {
                    for (Object o : (List<Object>) m.getValue()) {
                        if (o instanceof POBean) {
                            result.add((POBean) o);
                        }
                    }
                }
            }
        }
        return result;
    }

    protected String basePackage() {
        return prop("basePackage", "com.example.app");
    }

    /** Writes content to &lt;baseDir&gt;/relativePath, creating the folders. */
    protected Path write(String relativePath, String content) throws IOException {
        Path root = Paths.get(prop("baseDir", System.getProperty("java.io.tmpdir") + "/code"));
        Path file = root.resolve(relativePath).normalize();
        if (!file.startsWith(root.normalize())) {
            throw new IOException("path outside baseDir: " + relativePath);
        }
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    protected Path writeJava(String subPackage, String className, String content) throws IOException {
        String pkg = basePackage() + (subPackage.isEmpty() ? "" : "." + subPackage);
        return write("java/" + pkg.replace('.', '/') + "/" + className + ".java", "package " + pkg + ";\n\n" + content);
    }

    protected static String className(POBean po) {
        String n = po.getName();
        if (n == null || n.isEmpty() || n.chars().allMatch(Character::isDigit)) {
            n = camel(po.getTableName(), true);
        }
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }

    protected static String camel(String s, boolean upperFirst) {
        StringBuilder sb = new StringBuilder();
        boolean up = upperFirst;
        for (char c : (s == null ? "x" : s).toCharArray()) {
            if (c == '_' || c == '-' || c == ' ') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : sb.length() == 0 ? Character.toLowerCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    protected static String propName(FieldBean f) {
        return f.getName() != null && !f.getName().isEmpty() ? f.getName() : camel(f.getColumn(), false);
    }

    protected static String javaType(FieldBean f) {
        String t = f.getType();
        if (t == null || t.isEmpty()) {
            return "String";
        }
        return t.startsWith("java.lang.") ? t.substring("java.lang.".length()) : t;
    }

    protected static String beanBody(String className, String extendsPart, List<FieldBean> fields) {
        StringBuilder sb = new StringBuilder("public class " + className + extendsPart + " implements java.io.Serializable {\n");
        sb.append("    private static final long serialVersionUID = 1L;\n");
        for (FieldBean f : fields) {
            if (f.getComment() != null && !f.getComment().isEmpty()) {
                sb.append("\n    /** ").append(f.getComment().replace("*/", "* /")).append(" */");
            }
            sb.append("\n    private ").append(javaType(f)).append(' ').append(propName(f)).append(";\n");
        }
        for (FieldBean f : fields) {
            String n = propName(f);
            String cap = Character.toUpperCase(n.charAt(0)) + n.substring(1);
            sb.append("\n    public ").append(javaType(f)).append(" get").append(cap).append("() {\n        return ").append(n).append(";\n    }\n");
            sb.append("\n    public void set").append(cap).append('(').append(javaType(f)).append(' ').append(n)
                    .append(") {\n        this.").append(n).append(" = ").append(n).append(";\n    }\n");
        }
        return sb.append("}\n").toString();
    }
}
