/*
 * Holds one template record as a plain bean extending BaseVO. It carries database connection
 * settings (host, port, username, password, db), the target table, menu and permission codes,
 * pool, context path and package names, Integer yes/no options for the generated list page, a JSON
 * model string and a run count. Every member is a getter/setter pair with no checks or defaults,
 * so any field never set reads as null.
 */
package com.calvatro.social.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 模版表
 * </p>
 */
@ApiModel(value="code_modelVO")
public class CodeModelVO extends BaseVO  {


    /**
     * Name of the project the template belongs to, stored exactly as given.
     */
    @ApiModelProperty(value = "项目")
    private String project;

    /**
     * Host of the database; together with port, username, password and db it makes up the
     * connection settings this record carries, none of which are checked here.
     */
    @ApiModelProperty(value = "")
    private String host;

    /**
     * Boxed Integer, so a port that was never set stays null rather than 0.
     */
    @ApiModelProperty(value = "")
    private Integer port;

    @ApiModelProperty(value = "")
    private String username;

    @ApiModelProperty(value = "")
    private String password;

    @ApiModelProperty(value = "")
    private String db;

    /**
     * Table within db that the template describes; tableComment and tableType describe the same
     * table.
     */
    @ApiModelProperty(value = "")
    private String tableName;

    @ApiModelProperty(value = "")
    private String tableComment;

    /**
     * Raw Integer; this class defines no set of allowed values and checks none.
     */
    @ApiModelProperty(value = "")
    private Integer tableType;

    /**
     * According to its annotation, this becomes the parent permission code of a Function, while
     * menuCode below gives the permission code and static route, so the two form a parent-child
     * pair.
     */
    @ApiModelProperty(value = "父菜单编码用于Function父权限码")
    private String parentMenuCode;

    @ApiModelProperty(value = "菜单编码，用于Function权限码及静态路由")
    private String menuCode;

    @ApiModelProperty(value = "菜单名，用于菜单显示")
    private String menuName;

    /**
     * Must match the pool name used by the Vue static routes, whereas configPool is the pool used
     * for import and export; the annotations give the same example for both, yet they are stored
     * as separate fields.
     */
    @ApiModelProperty(value = "Pool名，与Vue静态pool名一致，如oms")
    private String poolName;

    @ApiModelProperty(value = "配置Pool名，用于导入导出，如oms")
    private String configPool;

    @ApiModelProperty(value = "War上下文路径")
    private String contextPath;

    /**
     * Package prefix for the code built from this record, stored as given with no format check.
     */
    @ApiModelProperty(value = "包名前缀，一般以com.odianyun开头")
    private String basePackage;

    /**
     * Despite the name, the annotation describes this as the number of columns shown in the query
     * form.
     */
    @ApiModelProperty(value = "查询显示列数")
    private Integer editFormStyle;

    /**
     * This and the next three yes/no options are Integers rather than booleans, and this class
     * never maps them to true or false.
     */
    @ApiModelProperty(value = "是否显示复选框")
    private Integer showCheckbox;

    @ApiModelProperty(value = "是否分页")
    private Integer isPagination;

    @ApiModelProperty(value = "是否异步导入")
    private Integer importAsync;

    @ApiModelProperty(value = "是否异步导出")
    private Integer exportAsync;

    /**
     * JSON text kept as an opaque string; nothing in this class parses it.
     */
    @ApiModelProperty(value = "")
    private String modelJson;

    private String relModel;

    /**
     * Integer count with no default, so it stays null until set; nothing here increments it.
     */
    @ApiModelProperty(value = "")
    private Integer execTimes;


    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getPort() {
        return port;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getDb() {
        return db;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    public String getTableComment() {
        return tableComment;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }

    public Integer getTableType() {
        return tableType;
    }

    public void setParentMenuCode(String parentMenuCode) {
        this.parentMenuCode = parentMenuCode;
    }

    public String getParentMenuCode() {
        return parentMenuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setConfigPool(String configPool) {
        this.configPool = configPool;
    }

    public String getConfigPool() {
        return configPool;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public String getContextPath() {
        return contextPath;
    }

    public void setBasePackage(String basePackage) {
        this.basePackage = basePackage;
    }

    public String getBasePackage() {
        return basePackage;
    }

    public Integer getEditFormStyle() {
        return editFormStyle;
    }

    public void setEditFormStyle(Integer editFormStyle) {
        this.editFormStyle = editFormStyle;
    }

    public void setShowCheckbox(Integer showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public Integer getShowCheckbox() {
        return showCheckbox;
    }

    public void setIsPagination(Integer isPagination) {
        this.isPagination = isPagination;
    }

    public Integer getIsPagination() {
        return isPagination;
    }

    public void setImportAsync(Integer importAsync) {
        this.importAsync = importAsync;
    }

    public Integer getImportAsync() {
        return importAsync;
    }

    public void setExportAsync(Integer exportAsync) {
        this.exportAsync = exportAsync;
    }

    public Integer getExportAsync() {
        return exportAsync;
    }

    public void setModelJson(String modelJson) {
        this.modelJson = modelJson;
    }

    public String getModelJson() {
        return modelJson;
    }

    public String getRelModel() {
        return relModel;
    }

    public void setRelModel(String relModel) {
        this.relModel = relModel;
    }

    public void setExecTimes(Integer execTimes) {
        this.execTimes = execTimes;
    }

    public Integer getExecTimes() {
        return execTimes;
    }
}
