// Stand-in for the log library's data model change log.
package golog.model;

public class ModelLog extends BasePO {
    private static final long serialVersionUID = 1L;

    private String tableName;
    private String operation;
    private String entityId;
    private String content;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
