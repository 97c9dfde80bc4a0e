/*
 * Describes a stored media file: its name, path, media id, owning user and company, update time
 * and deletion flag. A nested enum lists the matching table columns, each pairing the database
 * column name with the Java property name and a JDBC type name. Its asc and desc helpers build
 * ORDER BY fragments from the column name. The bean extends no base class, so it carries only the
 * seven fields declared here.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

public class ExtensionMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private String filePath;
    private Long mediaId;
    private Date updateTime;
    private Long userId;
    private Integer isDeleted;
    private Long companyId;

    /**
     * Columns of the table, for the selective insert and update statements.
     */
    public enum Column {
        /**
         * Constant names match the Java property names, so name() and getJavaProperty() give the
         * same text, while value() gives the snake_case column, e.g. fileName maps to file_name.
         */
        fileName("file_name", "fileName", "VARCHAR"),
        filePath("file_path", "filePath", "VARCHAR"),
        mediaId("media_id", "mediaId", "BIGINT"),
        updateTime("update_time", "updateTime", "TIMESTAMP"),
        userId("user_id", "userId", "BIGINT"),
        isDeleted("is_deleted", "isDeleted", "INTEGER"),
        companyId("company_id", "companyId", "BIGINT");

        private final String column;

        private final String javaProperty;

        /**
         * JDBC type name as plain text, such as VARCHAR or BIGINT, for statements that state a
         * parameter's type explicitly.
         */
        private final String jdbcType;

        Column(String column, String javaProperty, String jdbcType) {
            this.column = column;
            this.javaProperty = javaProperty;
            this.jdbcType = jdbcType;
        }

        public String value() {
            return column;
        }

        /**
         * Returns the same column name as value(); the get prefix lets bean-style property access
         * read it.
         */
        public String getValue() {
            return column;
        }

        public String getJavaProperty() {
            return javaProperty;
        }

        public String getJdbcType() {
            return jdbcType;
        }

        /**
         * Appends a fixed direction to the column name, e.g. mediaId.asc() gives "media_id ASC"
         * and updateTime.desc() gives "update_time DESC".
         */
        public String asc() {
            return column + " ASC";
        }

        public String desc() {
            return column + " DESC";
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
