/*
 * Handles .xlsx files through POI's XSSF classes for a single fileName. Writing goes through
 * create, which builds a fresh file from ExcelSheet data, or update, which patches cells of a file
 * that already exists. Reading loads a workbook with getExcelWorkBook, picks a sheet through
 * ExcelCommon.getSheet, then calls getCells, which hands each cell in a range to CellHandler.
 */
package com.calvatro.social.business.utils.excel;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Desc Excel 2007 (.xlsx) 处理
 */
class Excel2007 extends ExcelCommon implements GlobalExcel {
    private static Logger logger = LoggerFactory.getLogger(Excel2007.class);

    public final static String EXCEL_FILE_SUFFIX = ".xlsx";
    private static final String DEFAULT_SHEET_NAME = "Sheet";

    /**
     * Sheet size limits of the .xlsx format; getCells clamps to them, and ExcelCommon.getRow uses
     * the column limit when no length is passed.
     */
    public final static int MAX_ROWS = 1048576;
    public final static int MAX_COLUMN = 16384;

    /**
     * create appends .xlsx to a name that lacks it, while update opens the name exactly as given.
     */
    public Excel2007(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int getMaxRows() {
        return MAX_ROWS;
    }

    @Override
    public int getMaxColumns() {
        return MAX_COLUMN;
    }

    @Override
    public String getExtension() {
        return EXCEL_FILE_SUFFIX;
    }

    /**
     * Validation errors throw before the workbook exists; inside the try, every failure is logged
     * and reported as false, never thrown. An existing file at the path is overwritten.
     */
    @Override
    public boolean create(List<ExcelSheet> sheets) {
        if (sheets == null) {
            throw OdyExceptionFactory.businessException("040023", new Object[0]);
        }

        if (this.fileName == null || "".equals(fileName)) {
            throw OdyExceptionFactory.businessException("040024", new Object[0]);
        }

        try (XSSFWorkbook wbook = new XSSFWorkbook();) {

            // Example: "out" becomes "out.xlsx" and "OUT.XLSX" stays, since the check lowercases
            // first; fileName keeps the new value for later calls.
            fileName = fileName.toLowerCase().endsWith(EXCEL_FILE_SUFFIX) ? fileName : (fileName + EXCEL_FILE_SUFFIX);
            File file = new File(fileName);
            // The counter advances only for sheets without a name, giving Sheet1, Sheet2 and so on
            // in the order of those sheets alone.
            int i=1;
            for (ExcelSheet sheet : sheets) {
                if (sheet.getSheetName() == null || "".equals(sheet.getSheetName())) {
                    sheet.setSheetName(DEFAULT_SHEET_NAME + i++);
                }
                // A name already used in this workbook makes POI throw, which ends the method with
                // false.
                XSSFSheet hSheet = wbook.createSheet(sheet.getSheetName());
                // Sheets with null cells are still created, empty.
                if (sheet.getCells() == null) {
                    continue;
                }
                for (ExcelCell cell : sheet.getCells()) {
                    XSSFRow hRow = hSheet.getRow(cell.getRow());
                    if (hRow == null) {
                        hRow = hSheet.createRow(cell.getRow());
                    }
                    // Creating the cell directly means two ExcelCell entries at one position leave
                    // only the later value.
                    XSSFCell hCell = hRow.createCell(cell.getColumn());
                    hCell.setCellType(org.apache.poi.ss.usermodel.CellType.forInt(cell.getType().getCode()));
                    hCell.setCellValue(cell.getContent());
                }
            }
            // No file handle is opened until the workbook is complete, so an error in the loop
            // changes nothing on disk.
            FileOutputStream fos = new FileOutputStream(file);
            wbook.write(fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error create excel file {}", e, this.fileName);
        }
        return false;
    }

    /**
     * On a parse IOException this returns null, and ExcelCommon.getSheet then returns a null sheet
     * too.
     */
    @Override
    public Workbook getExcelWorkBook(InputStream inputStream) {
        // The workbook is returned open; the finally block closes the caller's stream.
        try {
            return new XSSFWorkbook(inputStream);
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("error read stream from file {}", fileName, e);
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("error close inputStream for file {}", fileName, e);
            }
        }
    }

    /**
     * Reads rows rowStart to rowEnd and columns columnStart to columnEnd, both ends included; null
     * means a null sheet or an exception. Example: columns 2 to 20000 on row 0 become columns 2 to
     * 16384.
     */
    @Override
    public List<ExcelCell> getCells(int rowStart, int columnStart, int rowEnd, int columnEnd, Sheet sheet) {
        List<ExcelCell> cells = null;
        try {
            if (sheet == null) {
                return null;
            }
            // A negative start becomes 0; a start past the end just leaves the list empty.
            rowStart = rowStart < 0 ? 0 : rowStart;
            columnStart = columnStart < 0 ? 0 : columnStart;
            if (rowEnd > MAX_ROWS) {
                logger.warn("reading excel large than max rows {} for file {} set to {}", rowEnd, fileName, MAX_ROWS);
                rowEnd = MAX_ROWS;
            }
            // Caps the end row by the last row index, so rows after blank rows are read. An empty
            // sheet reads nothing.
            if (rowEnd > sheet.getLastRowNum()) {
                rowEnd = sheet.getLastRowNum();
                logger.info("update reading end row to {} for file {}", rowEnd, fileName);
            }
            if (columnEnd > MAX_COLUMN) {
                logger.warn("reading excel large than max column {} for file {} set to {}", columnEnd, fileName, MAX_COLUMN);
                columnEnd = MAX_COLUMN;
            }
            cells = new ArrayList<>();
            for (int i = rowStart; i <= rowEnd; i++) {
                XSSFRow row = (XSSFRow) sheet.getRow(i);
                // Rows not present in the sheet are only logged, so the list can skip whole rows.
                if (row == null) {
                    logger.warn("blank row {} at file {}", i, fileName);
                    continue;
                }
                for (int j = columnStart; j <= columnEnd; j++) {
                    XSSFCell cell = row.getCell(j);
                    CellHandler.addNewCell(cell, cells, i, j);
                }
            }
            return cells;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error read excel file {}", e, fileName);
            return null;
        }
    }

    /**
     * Unlike create, no suffix is added and the file must exist, or a business exception is
     * thrown; errors while reading or writing are logged and return false.
     */
    @Override
    public boolean update(List<ExcelSheet> sheets) {
        if (sheets == null) {
            throw OdyExceptionFactory.businessException("040023", new Object[0]);
        }
        File file = new File(fileName);

        if (!file.exists()) {
            throw OdyExceptionFactory.businessException("040025", new Object[]{fileName});
        }
        // The workbook is loaded completely before the FileOutputStream below truncates the same
        // file.
        try (XSSFWorkbook wbook = new XSSFWorkbook(new FileInputStream(file))) {
            for (ExcelSheet sheet : sheets) {
                // Sheets are found by name or created, and existing rows and cells are reused, so
                // untouched cells keep their values.
                XSSFSheet hSheet = wbook.getSheet(sheet.getSheetName());
                if (hSheet == null) {
                    hSheet = wbook.createSheet(sheet.getSheetName());
                }

                for (ExcelCell cell : sheet.getCells()) {
                    XSSFRow hRow = hSheet.getRow(cell.getRow());
                    if (hRow == null) {
                        hRow = hSheet.createRow(cell.getRow());
                    }
                    XSSFCell hCell = hRow.getCell(cell.getColumn());
                    if (hCell == null) {
                        hCell = hRow.createCell(cell.getColumn());
                    }
                    // 1: 字符串类型
                    hCell.setCellType(org.apache.poi.ss.usermodel.CellType.STRING);
                    // Content is always stored as a string cell here, dropping the type held by
                    // ExcelCell.
                    hCell.setCellValue(cell.getContent());
                }
            }
            FileOutputStream fos = new FileOutputStream(file);
            wbook.write(fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error update excel file {}", e, fileName);
        }
        return false;
    }
}
