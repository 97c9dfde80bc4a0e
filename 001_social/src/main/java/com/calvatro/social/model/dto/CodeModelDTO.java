package com.calvatro.social.model.dto;

import java.io.Serializable;

public class CodeModelDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String db;
    private String host;
    private Integer port;
    private String tableName;
    private Integer tableType;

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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getTableType() {
        return tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }
}
