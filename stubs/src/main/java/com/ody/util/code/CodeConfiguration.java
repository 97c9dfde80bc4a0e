// Stand-in for the code generator's configuration: builds the table models ("po") from a database's metadata over JDBC.
package com.ody.util.code;

import com.ody.util.code.model.FieldBean;
import com.ody.util.code.model.IModelProvider;
import com.ody.util.code.model.Model;
import com.ody.util.code.model.POBean;
import com.ody.util.code.model.SimpleModelProvider;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Properties: jdbc.driver, jdbc.url, jdbc.username, jdbc.password, catalog, tablePattern (SQL LIKE pattern,
 * default all tables). The provider answers one model "po": a POBean a table, with its columns as fields.
 */
public class CodeConfiguration {

    public IModelProvider modelProvider(Properties props) {
        List<POBean> beans;
        try {
            beans = readTables(props);
        } catch (SQLException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read the database model: " + e.getMessage(), e);
        }
        List<Model> models = new ArrayList<>();
        models.add(new Model("po", beans, true));
        for (String key : props.stringPropertyNames()) {
            if (!key.startsWith("jdbc.")) {
                models.add(new Model(key, props.getProperty(key)));
            }
        }
        SimpleModelProvider provider = new SimpleModelProvider();
        provider.setModelList(models);
        return provider;
    }

    private List<POBean> readTables(Properties props) throws SQLException, ClassNotFoundException {
        String driver = props.getProperty("jdbc.driver");
        if (driver != null && !driver.isEmpty()) {
            Class.forName(driver);
        }
        String catalog = props.getProperty("catalog");
        String pattern = props.getProperty("tablePattern", "%");
        List<POBean> beans = new ArrayList<>();
        try (Connection conn = DriverManager.getConnection(props.getProperty("jdbc.url"), props.getProperty("jdbc.username"),
                props.getProperty("jdbc.password"))) {
            DatabaseMetaData md = conn.getMetaData();
            try (ResultSet tables = md.getTables(catalog, null, pattern, new String[]{"TABLE", "VIEW"})) {
                while (tables.next()) {
                    POBean po = new POBean();
                    po.setTableName(tables.getString("TABLE_NAME"));
                    po.setName(camel(po.getTableName(), true));
                    po.setComment(tables.getString("REMARKS"));
                    beans.add(po);
                }
            }
            for (POBean po : beans) {
                Set<String> pks = new HashSet<>();
                try (ResultSet rs = md.getPrimaryKeys(catalog, null, po.getTableName())) {
                    while (rs.next()) {
                        pks.add(rs.getString("COLUMN_NAME"));
                    }
                }
                try (ResultSet rs = md.getColumns(catalog, null, po.getTableName(), "%")) {
                    while (rs.next()) {
                        FieldBean f = new FieldBean();
                        f.setColumn(rs.getString("COLUMN_NAME"));
                        f.setName(camel(f.getColumn(), false));
                        f.setModelName(po.getName());
                        f.setJdbcType(rs.getString("TYPE_NAME"));
                        f.setType(javaType(rs.getInt("DATA_TYPE"), rs.getInt("COLUMN_SIZE")));
                        f.setComment(rs.getString("REMARKS"));
                        f.setLength(rs.getInt("COLUMN_SIZE"));
                        f.setNullable(rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls);
                        f.setPrimaryKey(pks.contains(f.getColumn()));
                        po.getFields().add(f);
                    }
                }
            }
        }
        return beans;
    }

    private static String javaType(int sqlType, int size) {
        switch (sqlType) {
            case Types.BIT:
            case Types.BOOLEAN:
                return "Boolean";
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
                return "Integer";
            case Types.BIGINT:
                return "Long";
            case Types.DECIMAL:
            case Types.NUMERIC:
                return "java.math.BigDecimal";
            case Types.FLOAT:
            case Types.REAL:
            case Types.DOUBLE:
                return "Double";
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
                return "java.util.Date";
            case Types.BLOB:
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
                return "byte[]";
            default:
                return "String";
        }
    }

    private static String camel(String s, boolean upperFirst) {
        StringBuilder sb = new StringBuilder();
        boolean up = upperFirst;
        for (char c : s.toCharArray()) {
            if (c == '_' || c == '-' || c == ' ') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : Character.toLowerCase(c));
                up = false;
            }
        }
        return sb.toString();
    }
}
