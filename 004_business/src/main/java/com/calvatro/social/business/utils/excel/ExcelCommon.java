/*
 * Base for the .xls and .xlsx handlers. It keeps the target fileName and builds sheet, row and
 * column helpers on the subclass's getExcelWorkBook, getMaxColumns and getCells. A typical read is
 * getSheet on a stream, then getRow, getColumn or getCells on that sheet.
 */
package com.calvatro.social.business.utils.excel;

import java.io.InputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public abstract class ExcelCommon {
    protected String fileName;

    abstract public Workbook getExcelWorkBook(InputStream inputStream);

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * sheetNo is zero-based; no reference to the workbook is kept, and a load failure returns
     * null.
     */
    public Sheet getSheet(InputStream inputStream, int sheetNo) {
        Workbook workbook = getExcelWorkBook(inputStream);
        if (workbook != null) {
            return workbook.getSheetAt(sheetNo);
        }
        return null;
    }

    public abstract int getMaxRows();

    public abstract int getMaxColumns();

    public abstract List<ExcelCell> getCells(int rowStart, int columnStart, int rowEnd, int columnEnd, Sheet sheet);

    /**
     * 根据行号读取一行
     */
    public List<ExcelCell> getRow(int rowNo, Integer maxLength, Sheet sheet) {
        if (maxLength == null) {
            maxLength = getMaxColumns();
        }
        // maxLength counts columns, so 5 reads columns 0 to 4 of row rowNo.
        return getCells(rowNo, 0, rowNo, maxLength - 1, sheet);
    }

    /**
     * 根据列号读取一列
     */
    public List<ExcelCell> getColumn(int columnNo, Sheet sheet) {
        if (sheet == null) {
            return null;
        }
        // getLastRowNum is the last row index, so rows after gaps are read as well.
        return getCells(0, columnNo, sheet.getLastRowNum(), columnNo, sheet);
    }

    /**
     * excel 行数
     */
    public int getRows(Sheet sheet) {
        if (sheet == null) {
            return 0;
        }
        // Counts only rows that exist, so a sheet with rows 0 and 9 gives 2, not 10.
        return sheet.getPhysicalNumberOfRows();
    }
}
