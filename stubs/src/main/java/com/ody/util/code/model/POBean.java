// Stand-in for the code generator's table model: a table, its fields, the field lists of each screen and its relations.
package com.ody.util.code.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class POBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String tableName;
    private String comment;
    private List<FieldBean> fields = new ArrayList<>();
    private List<FieldBean> searchFields = new ArrayList<>();
    private List<FieldBean> tableFields = new ArrayList<>();
    private List<FieldBean> editFields = new ArrayList<>();
    private List<FieldBean> importFields = new ArrayList<>();
    private List<FieldBean> exportFields = new ArrayList<>();
    private List<RelPOBean> relOneList = new ArrayList<>();
    private List<RelPOBean> relManyList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<FieldBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldBean> fields) {
        this.fields = fields == null ? new ArrayList<>() : fields;
    }

    public List<FieldBean> getSearchFields() {
        return searchFields;
    }

    public void setSearchFields(List<FieldBean> searchFields) {
        this.searchFields = searchFields == null ? new ArrayList<>() : searchFields;
    }

    public List<FieldBean> getTableFields() {
        return tableFields;
    }

    public void setTableFields(List<FieldBean> tableFields) {
        this.tableFields = tableFields == null ? new ArrayList<>() : tableFields;
    }

    public List<FieldBean> getEditFields() {
        return editFields;
    }

    public void setEditFields(List<FieldBean> editFields) {
        this.editFields = editFields == null ? new ArrayList<>() : editFields;
    }

    public List<FieldBean> getImportFields() {
        return importFields;
    }

    public void setImportFields(List<FieldBean> importFields) {
        this.importFields = importFields == null ? new ArrayList<>() : importFields;
    }

    public List<FieldBean> getExportFields() {
        return exportFields;
    }

    public void setExportFields(List<FieldBean> exportFields) {
        this.exportFields = exportFields == null ? new ArrayList<>() : exportFields;
    }

    public List<RelPOBean> getRelOneList() {
        return relOneList;
    }

    public void setRelOneList(List<RelPOBean> relOneList) {
        this.relOneList = relOneList == null ? new ArrayList<>() : relOneList;
    }

    public List<RelPOBean> getRelManyList() {
        return relManyList;
    }

    public void setRelManyList(List<RelPOBean> relManyList) {
        this.relManyList = relManyList == null ? new ArrayList<>() : relManyList;
    }
}
