/*
 * Mirrors spreadsheet cell types, each with an integer code.
 */
package com.calvatro.social.business.utils.excel;

public enum  CellType {
    _NONE(-1),
    NUMERIC(0),
    STRING(1),
    FORMULA(2),
    BLANK(3),
    BOOLEAN(4),
    ERROR(5);
    private int code;

    CellType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Looks a type up by its code. An unknown code such as 7 falls back to STRING instead of null.
     */
    public static CellType convertFromInt(int type) {
        for (CellType cellType : CellType.values()) {
            if (type - cellType.getCode() == 0) {
                return cellType;
            }
        }
        return STRING;
    }
}
