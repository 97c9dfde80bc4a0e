/*
 * Serializable persistent record holding a likes count for a refId and refType pair, plus the
 * column names used for selective SQL. Its nested Column enum pairs each database column with its
 * Java property and JDBC type name, and builds ORDER BY fragments from the column name.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SocialObjectCountPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * A boxed Long, so a count that was never set reads as null rather than 0.
     */
    private Long likes;
    private Long refId;
    /**
     * refType pairs with refId, and SocialObjectCountPOExample can filter on both.
     */
    private Integer refType;

    /**
     * Columns of the table, for the selective insert and update statements.
     */
    public enum Column {
        /**
         * Each constant gives the column name, the Java property name and the JDBC type name, in
         * that order, and each constant's name matches its property.
         */
        id("id", "id", "BIGINT"),
        likes("likes", "likes", "BIGINT"),
        refId("ref_id", "refId", "BIGINT"),
        refType("ref_type", "refType", "INTEGER"),
        /**
         * From here on the properties are not declared in this class, so they can only be supplied
         * by its superclass SnsBasePO.
         */
        companyId("company_id", "companyId", "BIGINT"),
        isDeleted("is_deleted", "isDeleted", "INTEGER"),
        versionNo("version_no", "versionNo", "INTEGER"),
        createUserid("create_userid", "createUserid", "BIGINT"),
        createUsername("create_username", "createUsername", "VARCHAR"),
        createUserip("create_userip", "createUserip", "VARCHAR"),
        createTime("create_time", "createTime", "TIMESTAMP"),
        updateUserid("update_userid", "updateUserid", "BIGINT"),
        updateUsername("update_username", "updateUsername", "VARCHAR"),
        updateUserip("update_userip", "updateUserip", "VARCHAR"),
        updateTime("update_time", "updateTime", "TIMESTAMP"),
        serverIp("server_ip", "serverIp", "VARCHAR");

        /**
         * The database column name as used in SQL; value(), getValue(), asc() and desc() all read
         * it.
         */
        private final String column;

        private final String javaProperty;

        private final String jdbcType;

        Column(String column, String javaProperty, String jdbcType) {
            this.column = column;
            this.javaProperty = javaProperty;
            this.jdbcType = jdbcType;
        }

        /**
         * value() and getValue() return the same column name, so either one can be used.
         */
        public String value() {
            return column;
        }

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
         * Appends the sort direction to the raw column name, so refId.asc() gives "ref_id ASC" and
         * refId.desc() gives "ref_id DESC" for an order-by clause.
         */
        public String asc() {
            return column + " ASC";
        }

        public String desc() {
            return column + " DESC";
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLikes() {
        return likes;
    }

    public void setLikes(Long likes) {
        this.likes = likes;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }
}
