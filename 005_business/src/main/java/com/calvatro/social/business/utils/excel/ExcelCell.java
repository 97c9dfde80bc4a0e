package com.calvatro.social.business.utils.excel;

/**
 * One cell read from or written to a sheet: its row, column, text and cell type.
 */
public class ExcelCell {

    private int row;
    private int column;
    private String content;
    /**
     * STRING is the type by default, and also when a null POI type is set.
     */
    private CellType type = CellType.STRING;

    public ExcelCell() {
    }

    public ExcelCell(int row, int column, String content) {
        this.row = row;
        this.column = column;
        this.content = content;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CellType getType() {
        return type;
    }

    public void setType(CellType type) {
        this.type = type;
    }

    /** Takes the type of a POI cell, matched to this package's CellType by its code. */
    public void setType(org.apache.poi.ss.usermodel.CellType poiType) {
        // Matched by POI's numeric code, so the codes of this package's CellType must stay aligned
        // with POI's.
        this.type = poiType == null ? CellType.STRING : CellType.convertFromInt(poiType.getCode());
    }

    @Override
    public String toString() {
        return "ExcelCell[" + row + "," + column + "]=" + content;
    }
}
