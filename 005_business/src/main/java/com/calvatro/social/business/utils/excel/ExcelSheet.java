/*
 * Carries one sheet's name and its cell list, the unit passed to create and update.
 */
package com.calvatro.social.business.utils.excel;

import java.util.List;

public class ExcelSheet {
    private String sheetName;

    private List<ExcelCell> cells;

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public List<ExcelCell> getCells() {
        return cells;
    }

    public void setCells(List<ExcelCell> cells) {
        this.cells = cells;
    }
}
