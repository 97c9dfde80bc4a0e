// Replacement for the platform's SQL tool: JDBC connection settings of a database.
package com.calvatro.db.sql;

import java.io.Serializable;

public class DBConfig implements Serializable {
    private String driver = "org.mariadb.jdbc.Driver";
    private String url;
    private String username;
    private String password;

    public DBConfig() {
    }

    public DBConfig(String driver, String url, String username, String password) {
        this.driver = driver;
        this.url = url;
        this.username = username;
        this.password = password;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
