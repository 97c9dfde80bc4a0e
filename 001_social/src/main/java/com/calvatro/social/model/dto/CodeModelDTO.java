/*
 * Serializable settings record for work on one database table. It holds the table's location
 * (host, port, db, credentials, table name, type and comment) and where output is placed (project,
 * base package, context path, pool names). It also holds a menu entry (parent code, code, name),
 * UI switches for form style, checkbox, pagination and async import and export, a model as JSON
 * text, a related model and an execution counter. Unlike CodeDbConfig, it has no method that
 * builds a connection from its fields.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class CodeModelDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * db, host and port mirror the same-named fields of CodeDbConfig; port is an Integer and may
     * be null.
     */
    private String db;
    private String host;
    private Integer port;
    /**
     * tableName and tableComment describe one table, while tableType is an integer code stored
     * exactly as given.
     */
    private String tableName;
    private Integer tableType;
    private Long id;
    private String project;
    private String username;
    private String password;
    private String tableComment;
    /**
     * parentMenuCode and menuCode are separate codes, which lets the entry name a parent, and
     * menuName holds its label.
     */
    private String parentMenuCode;
    private String menuCode;
    private String menuName;
    /**
     * poolName and configPool are two independent string settings.
     */
    private String poolName;
    private String configPool;
    private String contextPath;
    private String basePackage;
    /**
     * editFormStyle, showCheckbox, isPagination, importAsync and exportAsync are Integer switches,
     * where null is distinct from every set value, so callers must pick a default before unboxing.
     */
    private Integer editFormStyle;
    private Integer showCheckbox;
    private Integer isPagination;
    private Integer importAsync;
    private Integer exportAsync;
    /**
     * modelJson keeps the model as raw JSON text, and nothing here parses or validates it.
     */
    private String modelJson;
    private String relModel;
    /**
     * execTimes starts as null, so incrementing it without a null check throws
     * NullPointerException on unboxing.
     */
    private Integer execTimes;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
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

    public String getTableComment() {
        return tableComment;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    public String getParentMenuCode() {
        return parentMenuCode;
    }

    public void setParentMenuCode(String parentMenuCode) {
        this.parentMenuCode = parentMenuCode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public String getConfigPool() {
        return configPool;
    }

    public void setConfigPool(String configPool) {
        this.configPool = configPool;
    }

    public String getContextPath() {
        return contextPath;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public String getBasePackage() {
        return basePackage;
    }

    public void setBasePackage(String basePackage) {
        this.basePackage = basePackage;
    }

    public Integer getEditFormStyle() {
        return editFormStyle;
    }

    public void setEditFormStyle(Integer editFormStyle) {
        this.editFormStyle = editFormStyle;
    }

    public Integer getShowCheckbox() {
        return showCheckbox;
    }

    public void setShowCheckbox(Integer showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    /**
     * The getter keeps the is prefix of an Integer field, so bean tools see a property named
     * isPagination.
     */
    public Integer getIsPagination() {
        return isPagination;
    }

    public void setIsPagination(Integer isPagination) {
        this.isPagination = isPagination;
    }

    public Integer getImportAsync() {
        return importAsync;
    }

    public void setImportAsync(Integer importAsync) {
        this.importAsync = importAsync;
    }

    public Integer getExportAsync() {
        return exportAsync;
    }

    public void setExportAsync(Integer exportAsync) {
        this.exportAsync = exportAsync;
    }

    public String getModelJson() {
        return modelJson;
    }

    public void setModelJson(String modelJson) {
        this.modelJson = modelJson;
    }

    public String getRelModel() {
        return relModel;
    }

    public void setRelModel(String relModel) {
        this.relModel = relModel;
    }

    public Integer getExecTimes() {
        return execTimes;
    }

    public void setExecTimes(Integer execTimes) {
        this.execTimes = execTimes;
    }
}
