/*
 * Persistent record of one configuration. It holds connection details for a database (host, port,
 * username, password, db name), the chosen table with its comment and type, menu codes and name,
 * pool and context-path settings, a base package, and option flags for the edit form, checkbox,
 * pagination and async import and export. It also holds a model JSON string, a related-model
 * string, a run counter and the last run time. Every method is a bare getter or setter, so no
 * field is validated, defaulted or derived here, and all fields are boxed or String and read null
 * until set.
 */
package com.calvatro.social.model.po;

import com.calvatro.db.annotation.Type;
import com.calvatro.db.annotation.TypeEntity;

import java.util.Date;

@TypeEntity
public class CodeModelPO extends com.calvatro.project.support.base.model.BasePO {
    private String project;
    private String host;
    /**
     * This is a boxed Integer, so an unset port reads null rather than 0.
     */
    private Integer port;
    private String username;
    @Type("encrypt")
    private String password;
    private String db;
    private String tableName;
    private String tableComment;
    /**
     * tableType and the option fields from editFormStyle through exportAsync are Integer codes
     * whose allowed values are not defined in this class.
     */
    private Integer tableType;
    private String parentMenuCode;
    private String menuCode;
    private String menuName;
    private String poolName;
    private String configPool;
    private String contextPath;
    private String basePackage;
    private Integer editFormStyle;
    private Integer showCheckbox;
    private Integer isPagination;
    private Integer importAsync;
    private Integer exportAsync;
    /**
     * modelJson and relModel hold free text that this class neither parses nor checks.
     */
    private String modelJson;
    private String relModel;
    /**
     * execTimes and lastExecTime change only through their setters; nothing here increments the
     * count or stamps the time.
     */
    private java.lang.Integer execTimes;
    private java.util.Date lastExecTime;

    public void setProject(String project){
        this.project = project;
    }

    public String getProject(){
        return project;
    }
    public void setHost(String host){
        this.host = host;
    }

    public String getHost(){
        return this.host;
    }
    public void setPort(Integer port){
        this.port = port;
    }

    public Integer getPort(){
        return this.port;
    }
    public void setUsername(String username){
        this.username = username;
    }

    public String getUsername(){
        return this.username;
    }
    public void setPassword(String password){
        this.password = password;
    }

    public String getPassword(){
        return this.password;
    }
    public void setDb(String db){
        this.db = db;
    }

    public String getDb(){
        return this.db;
    }
    public void setTableName(String tableName){
        this.tableName = tableName;
    }

    public String getTableName(){
        return this.tableName;
    }
    public void setTableComment(String tableComment){
        this.tableComment = tableComment;
    }

    public String getTableComment(){
        return this.tableComment;
    }
    public void setTableType(Integer tableType){
        this.tableType = tableType;
    }

    public Integer getTableType(){
        return this.tableType;
    }
    public void setParentMenuCode(String parentMenuCode){
        this.parentMenuCode = parentMenuCode;
    }

    public String getParentMenuCode(){
        return this.parentMenuCode;
    }
    public void setMenuCode(String menuCode){
        this.menuCode = menuCode;
    }

    public String getMenuCode(){
        return this.menuCode;
    }
    public void setMenuName(String menuName){
        this.menuName = menuName;
    }

    public String getMenuName(){
        return this.menuName;
    }
    public void setPoolName(String poolName){
        this.poolName = poolName;
    }

    public String getPoolName(){
        return this.poolName;
    }
    public void setConfigPool(String configPool){
        this.configPool = configPool;
    }

    public String getConfigPool(){
        return this.configPool;
    }
    public void setContextPath(String contextPath){
        this.contextPath = contextPath;
    }

    public String getContextPath(){
        return this.contextPath;
    }
    public void setBasePackage(String basePackage){
        this.basePackage = basePackage;
    }

    public String getBasePackage(){
        return this.basePackage;
    }
    public Integer getEditFormStyle() {
        return editFormStyle;
    }

    public void setEditFormStyle(Integer editFormStyle) {
        this.editFormStyle = editFormStyle;
    }
    public void setShowCheckbox(Integer showCheckbox){
        this.showCheckbox = showCheckbox;
    }

    public Integer getShowCheckbox(){
        return this.showCheckbox;
    }
    public void setIsPagination(Integer isPagination){
        this.isPagination = isPagination;
    }

    public Integer getIsPagination(){
        return this.isPagination;
    }
    public void setImportAsync(Integer importAsync){
        this.importAsync = importAsync;
    }

    public Integer getImportAsync(){
        return this.importAsync;
    }
    public void setExportAsync(Integer exportAsync){
        this.exportAsync = exportAsync;
    }

    public Integer getExportAsync(){
        return this.exportAsync;
    }
    public void setModelJson(String modelJson){
        this.modelJson = modelJson;
    }

    public String getModelJson(){
        return this.modelJson;
    }
    public String getRelModel() {
        return relModel;
    }

    public void setRelModel(String relModel) {
        this.relModel = relModel;
    }
    /**
     * Accepts null, which replaces any earlier count.
     */
    public void setExecTimes(java.lang.Integer execTimes) {
        this.execTimes = execTimes;
    }
    public java.lang.Integer getExecTimes() {
        return execTimes;
    }
    public java.util.Date getLastExecTime() {
        return lastExecTime;
    }
    public void setLastExecTime(java.util.Date lastExecTime) {
        this.lastExecTime = lastExecTime;
    }
}
