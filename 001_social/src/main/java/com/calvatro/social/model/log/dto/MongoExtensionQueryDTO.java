/*
 * Holds query criteria as named strings: app, API, controller and service names and classes,
 * operation, table name, type and notes, plus an open map of extra conditions. It is a plain
 * serializable bean, so each criterion is null until set and nothing is checked here.
 */
package com.calvatro.social.model.log.dto;

import java.io.Serializable;
import java.util.Map;

public class MongoExtensionQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String api;
    private String app;
    private String controller;
    /**
     * Class names are kept as plain strings beside the shorter controller and service values;
     * nothing here ties one to the other.
     */
    private String controllerClass;
    /**
     * Maps a field name to a value of any type; the map is stored as given, and since Object is
     * unbounded the object serializes only if the map and its values are serializable.
     */
    private Map<String, Object> likeOrEqMap;
    private String notes;
    private String operation;
    private String service;
    private String serviceClass;
    private String tableName;
    private String type;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getController() {
        return controller;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public String getControllerClass() {
        return controllerClass;
    }

    public void setControllerClass(String controllerClass) {
        this.controllerClass = controllerClass;
    }

    public Map<String, Object> getLikeOrEqMap() {
        return likeOrEqMap;
    }

    public void setLikeOrEqMap(Map<String, Object> likeOrEqMap) {
        this.likeOrEqMap = likeOrEqMap;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
