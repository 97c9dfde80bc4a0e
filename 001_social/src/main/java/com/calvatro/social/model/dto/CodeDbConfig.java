/*
 * Connection settings made of host, port, db, table and credentials, which getDbConfig turns into
 * a MariaDB JDBC DBConfig; table is not used in the URL.
 */
package com.calvatro.social.model.dto;

import com.calvatro.db.sql.DBConfig;
import java.io.Serializable;

public class CodeDbConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String password;
    private String username;
    private String db;
    private String host;
    private Integer port;
    private String table;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    /**
     * 连接该库（db 为空时连到服务器）的 JDBC 配置
     */
    public DBConfig getDbConfig() {
        StringBuilder url = new StringBuilder("jdbc:mariadb://").append(host);
        // With a null port, the URL leaves out the port and the driver's default port applies.
        if (port != null) {
            url.append(':').append(port);
        }
        url.append('/');
        if (db != null) {
            url.append(db);
        }
        return new DBConfig("org.mariadb.jdbc.Driver", url.toString(), username, password);
    }
}
