// Replacement for the platform's SQL tool: opens a JDBC connection from a DBConfig and runs a callback on it.
package com.calvatro.db.sql;

import java.sql.Connection;
import java.sql.DriverManager;

public class SQLExecutor {

    public interface ConnectionCallback<T> {
        T apply(Connection conn) throws Exception;
    }

    private final DBConfig config;

    public SQLExecutor(DBConfig config) {
        this.config = config;
    }

    public <T> T execute(ConnectionCallback<T> callback) {
        try {
            if (config.getDriver() != null) {
                Class.forName(config.getDriver());
            }
            try (Connection conn = DriverManager.getConnection(config.getUrl(), config.getUsername(), config.getPassword())) {
                return callback.apply(conn);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
