// Stand-in for the code generator's MyBatis mapper generator: mapper interface and XML with result map and parameterised statements.
package com.ody.util.code.generator;

import com.ody.util.code.model.FieldBean;
import com.ody.util.code.model.POBean;

public class MapperXmlCodeGenerator extends AbstractCodeGenerator {

    @Override
    public String getName() {
        return "Mapper";
    }

    @Override
    protected void generate(POBean po) throws Exception {
        String name = className(po);
        String poClass = basePackage() + ".model.po." + name + "PO";
        String mapper = name + "Mapper";
        FieldBean pk = po.getFields().stream().filter(FieldBean::isPrimaryKey).findFirst()
                .orElse(po.getFields().isEmpty() ? null : po.getFields().get(0));
        writeJava("mapper", mapper, "import " + poClass + ";\n\nimport java.util.List;\n\npublic interface " + mapper + " {\n"
                + "    " + name + "PO getById(Object id);\n\n    List<" + name + "PO> listAll();\n\n    int insert(" + name + "PO po);\n"
                + "\n    int deleteById(Object id);\n}\n");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\" \"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">\n")
                .append("<mapper namespace=\"").append(basePackage()).append(".mapper.").append(mapper).append("\">\n")
                .append("    <resultMap id=\"BaseResultMap\" type=\"").append(poClass).append("\">\n");
        StringBuilder cols = new StringBuilder();
        StringBuilder vals = new StringBuilder();
        for (FieldBean f : po.getFields()) {
            xml.append("        <").append(f == pk ? "id" : "result").append(" column=\"").append(f.getColumn())
                    .append("\" property=\"").append(propName(f)).append("\"/>\n");
            cols.append(cols.length() == 0 ? "" : ", ").append(f.getColumn());
            vals.append(vals.length() == 0 ? "" : ", ").append("#{").append(propName(f)).append('}');
        }
        xml.append("    </resultMap>\n");
        String table = po.getTableName();
        if (pk != null) {
            xml.append("    <select id=\"getById\" resultMap=\"BaseResultMap\">SELECT ").append(cols).append(" FROM ").append(table)
                    .append(" WHERE ").append(pk.getColumn()).append(" = #{id}</select>\n");
            xml.append("    <delete id=\"deleteById\">DELETE FROM ").append(table).append(" WHERE ").append(pk.getColumn())
                    .append(" = #{id}</delete>\n");
        }
        xml.append("    <select id=\"listAll\" resultMap=\"BaseResultMap\">SELECT ").append(cols).append(" FROM ").append(table).append("</select>\n");
        xml.append("    <insert id=\"insert\">INSERT INTO ").append(table).append(" (").append(cols).append(") VALUES (").append(vals).append(")</insert>\n");
        xml.append("</mapper>\n");
        write("resources/mapper/" + mapper + ".xml", xml.toString());
    }
}
