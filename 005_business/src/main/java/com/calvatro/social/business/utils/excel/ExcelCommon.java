/*
 * Base class for spreadsheet readers of a given format. Subclasses supply the workbook loader, the
 * size limits and the cell-range reader. The shared methods here build sheet, row, column and
 * row-count lookups on top of those.
 */
package com.calvatro.social.business.utils.excel;

import java.io.InputStream;
import java.util.List;

public abstract class ExcelCommon {
    /**
     * 文件名
     */
    public String fileName;

    /**
     * 获取WorkBook
     */
    public abstract org.apache.poi.ss.usermodel.Workbook getExcelWorkBook(InputStream inputStream);

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Loads the whole workbook from the stream on each call. If the loader returns null, the sheet
     * is null too.
     */
    public org.apache.poi.ss.usermodel.Sheet getSheet(InputStream inputStream, int sheetNo) {
        org.apache.poi.ss.usermodel.Workbook workBook;
        if ((workBook = getExcelWorkBook(inputStream)) != null) {
            return workBook.getSheetAt(sheetNo);
        }
        return null;
    }

    public abstract int getMaxRows();

    public abstract int getMaxColumns();

    public abstract List<ExcelCell> getCells(int startRow, int startColumn, int endRow, int endColumn, org.apache.poi.ss.usermodel.Sheet sheet);

    /**
     * A null maxLength falls back to the format's column limit. Columns 0 to maxLength-1 are read,
     * so a maxLength of 5 reads columns 0 to 4.
     */
    public List<ExcelCell> getRow(int rowNo, Integer maxLength, org.apache.poi.ss.usermodel.Sheet sheet) {
        if (maxLength == null) {
            maxLength = getMaxColumns();
        }
        return getCells(rowNo, 0, rowNo, maxLength - 1, sheet);
    }

    /**
     * The column spans rows 0 to the last row index, so rows after gaps are read as well.
     */
    public List<ExcelCell> getColumn(int columnNo, org.apache.poi.ss.usermodel.Sheet sheet) {
        if (sheet == null) {
            return null;
        }
        return getCells(0, columnNo, sheet.getLastRowNum(), columnNo, sheet);
    }

    /**
     * Counts only the rows that exist in the sheet, so a sheet with rows 0 and 5 gives 2, not 6.
     */
    public int getRows(org.apache.poi.ss.usermodel.Sheet sheet) {
        if (sheet == null) {
            return 0;
        }
        return sheet.getPhysicalNumberOfRows();
    }
}
