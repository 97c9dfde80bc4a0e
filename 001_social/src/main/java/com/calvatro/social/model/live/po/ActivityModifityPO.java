package com.calvatro.social.model.live.po;

import java.io.Serializable;

/**
 * Parameter of the statement that adds a step to one counter column of an activity row
 * (sns_activity): "set column = column + value where id = ?". The column comes from the enum,
 * never from the caller's text.
 */
public class ActivityModifityPO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The counter columns that may be stepped.
     */
    public enum Type {
        /**
         * The constant's string is used as a column name in the statement, so it must name an
         * existing counter column of the activity row.
         */
        HEARTS("hearts");

        private final String column;

        Type(String column) {
            this.column = column;
        }

        public String getColumn() {
            return column;
        }
    }

    private Type type;

    private Long id;

    /**
     * The value is added to the current column value. With hearts at 10, a value of 3 leaves 13
     * and a value of -1 leaves 9.
     */
    private Integer value;

    public ActivityModifityPO() {
    }

    public ActivityModifityPO(Type type, Long id, Integer value) {
        this.type = type;
        this.id = id;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * The column to step, for the mapper statement.
     */
    public String getColumn() {
        // This returns null when no type is set, leaving the statement without a column to step.
        return type == null ? null : type.getColumn();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
