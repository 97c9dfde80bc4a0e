/*
 * The constructor parses the URL once by cutting it from the front (driver, optional "//", query,
 * database, then host and port), and the getters return the parts, null where a part is absent.
 */
package com.calvatro.social.utils;

/**
 * Splits a JDBC URL such as "jdbc:mariadb://localhost:3306/social?useUnicode=true" into driver,
 * host, port, database and parameters.
 */
public class JdbcUrlSplitter {

    private String driverName;
    private String host;
    private String port;
    private String database;
    private String params;

    public JdbcUrlSplitter(String jdbcUrl) {
        if (jdbcUrl == null || !jdbcUrl.startsWith("jdbc:")) {
            throw new IllegalArgumentException("not a JDBC URL: " + jdbcUrl);
        }
        String rest = jdbcUrl.substring("jdbc:".length());
        int colon = rest.indexOf(':');
        if (colon < 0) {
            throw new IllegalArgumentException("not a JDBC URL: " + jdbcUrl);
        }
        driverName = rest.substring(0, colon);
        rest = rest.substring(colon + 1);
        if (rest.startsWith("//")) {
            rest = rest.substring(2);
        }
        // The query is cut off before looking for the slash, so a slash inside a parameter value
        // can't be taken for the database separator.
        int q = rest.indexOf('?');
        if (q >= 0) {
            params = rest.substring(q + 1);
            rest = rest.substring(0, q);
        }
        int slash = rest.indexOf('/');
        String hostPort = slash >= 0 ? rest.substring(0, slash) : rest;
        database = slash >= 0 ? rest.substring(slash + 1) : null;
        int portColon = hostPort.lastIndexOf(':');
        // The ']' check keeps an IPv6 literal whole: in "[::1]" the last colon sits before ']', so
        // the host is "[::1]" and the port falls back to the driver default.
        if (portColon >= 0 && hostPort.indexOf(']') < portColon) {
            host = hostPort.substring(0, portColon);
            port = hostPort.substring(portColon + 1);
        } else {
            host = hostPort;
            port = defaultPort(driverName);
        }
    }

    /**
     * Only mysql, mariadb and postgresql have a default; any other driver with no explicit port
     * leaves port null.
     */
    private static String defaultPort(String driver) {
        if ("mysql".equals(driver) || "mariadb".equals(driver)) {
            return "3306";
        }
        if ("postgresql".equals(driver)) {
            return "5432";
        }
        return null;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getDatabase() {
        return database;
    }

    public String getParams() {
        return params;
    }
}
