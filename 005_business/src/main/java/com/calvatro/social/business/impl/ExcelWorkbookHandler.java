/*
 * Reads and writes binary .xls workbooks through Apache POI's HSSF classes, for the one file name
 * held by the instance. create builds a new workbook from sheet and cell descriptions and writes
 * it out. update opens the existing file and overwrites or adds cells as strings. getExcelWorkBook
 * and getCells read a workbook from a stream and extract a bounded rectangle of cells. Failures in
 * the I/O work are logged and reported as false or null, while a missing argument or a missing
 * file raises a business exception.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.excel.CellHandler;
import com.calvatro.social.business.utils.excel.ExcelCell;
import com.calvatro.social.business.utils.excel.ExcelCommon;
import com.calvatro.social.business.utils.excel.ExcelSheet;
import com.calvatro.social.business.utils.excel.GlobalExcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelWorkbookHandler extends ExcelCommon implements GlobalExcel {

    private static Logger logger = LoggerFactory.getLogger(ExcelWorkbookHandler.class);
    public static final String XLS_EXTENSION = ".xls";

    private static final String DEFAULT_SHEET_NAME = "Sheet";

    /**
     * Row and column caps that clamp read ranges in getCells and are reported by getMaxRows and
     * getMaxColumns.
     */
    public static final int MAX_ROWS = 65535;
    public static final int MAX_COLUMN = 256;

    /**
     * The name is stored in the inherited fileName field, which every method reads and which
     * create may extend with the .xls suffix.
     */
    public ExcelWorkbookHandler(String fileName) {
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
        return XLS_EXTENSION;
    }


    @Override
    public boolean create(List<ExcelSheet> sheets) {
        if (sheets == null) {
            throw OdyExceptionFactory.businessException("040023");
        }

        if (fileName == null || "".equals(fileName)) {
            throw OdyExceptionFactory.businessException("040024");
        }

        try (HSSFWorkbook wbook = new HSSFWorkbook();) {
            // The suffix check ignores case, so report.XLS is kept as is while report becomes
            // report.xls. The updated name stays in the field for later calls.
            fileName = fileName.toLowerCase().endsWith(XLS_EXTENSION) ? fileName : (fileName + XLS_EXTENSION);
            File file = new File(fileName);
            int i = 1;
            for (ExcelSheet sheet : sheets) {
                if (sheet.getSheetName() == null || "".equals(sheet.getSheetName())) {
                    sheet.setSheetName(DEFAULT_SHEET_NAME + i);
                }
                HSSFSheet hSheet = wbook.createSheet(sheet.getSheetName());
                // A sheet with no cells is still created, empty, in the workbook.
                if (sheet.getCells() == null) {
                    continue;
                }
                for (ExcelCell cell : sheet.getCells()) {

                    HSSFRow hRow = null;
                    // Cells in the same row share one row object, which is fetched if it already
                    // exists and created otherwise.
                    if ((hRow = hSheet.getRow(cell.getRow())) == null) {
                        hRow = hSheet.createRow(cell.getRow());
                    }

                    HSSFCell hCell = hRow.createCell(cell.getColumn());
                    // The cell type is chosen from the numeric code of the cell's type enum,
                    // mapped through POI's CellType.forInt.
                    hCell.setCellType(org.apache.poi.ss.usermodel.CellType.forInt(cell.getType().getCode()));
                    hCell.setCellValue(cell.getContent());
                }
            }

            // Nothing is written until every sheet is built, so a failure before this point leaves
            // any existing file untouched.
            FileOutputStream fos = new FileOutputStream(file);
            wbook.write(fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error create excel file {}", fileName, e);
        }
        return false;
    }

    @Override
    public Workbook getExcelWorkBook(InputStream inputStream) {
        // The workbook is returned open, and the finally block closes the caller's stream.
        try {
            return new HSSFWorkbook(inputStream);
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("error read stream from file {}", fileName, e);
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("error close inputStream for file {}", fileName, e);
            }
        }

        return null;
    }

    @Override
    public List<ExcelCell> getCells(int rowStart, int columnStart, int rowEnd, int columnEnd, Sheet sheet) {
        List<ExcelCell> cells = null;
        try {
            if (sheet == null) {
                return null;
            }
            // Negative start indexes are raised to 0.
            rowStart = rowStart < 0 ? 0 : rowStart;
            columnStart = columnStart < 0 ? 0 : columnStart;
            if (rowEnd > MAX_ROWS) {
                logger.warn("reading excel large than max rows {} for file {} set to {}", rowEnd, fileName, MAX_ROWS);
                rowEnd = MAX_ROWS;
            }
            // The end row is also limited to the sheet's last row index. Both bounds are
            // inclusive, so asking for rows 0 to 9 on a sheet whose last row is 4 reads rows 0 to
            // 4.
            if (rowEnd > sheet.getLastRowNum()) {
                rowEnd = sheet.getLastRowNum();
                logger.info("update reading end row to {} for file {}", rowEnd, fileName);
            }

            // Columns are not limited to the row's actual width. Cells that don't exist come back
            // from getCell as null and are passed on to CellHandler.addNewCell.
            if (columnEnd > MAX_COLUMN) {
                logger.warn("reading excel large than max column {} for file {} set to {}", columnEnd, fileName, MAX_COLUMN);
                columnEnd = MAX_COLUMN;
            }

            cells = new ArrayList<ExcelCell>();
            for (int i = rowStart; i <= rowEnd; i++) {
                HSSFRow row = null;
                // Rows absent from the sheet are logged and skipped, so the result holds no
                // entries for them.
                if ((row = (HSSFRow) sheet.getRow(i)) == null) {
                    logger.warn("blank row {} at file {}", i, fileName);
                    continue;
                }

                for (int j = columnStart; j <= columnEnd; j++) {
                    HSSFCell cell = row.getCell(j);
                    CellHandler.addNewCell(cell, cells, i, j);
                }
            }
            return cells;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error read excel file {}", fileName, e);
        }

        return null;
    }

    @Override
    public boolean update(List<ExcelSheet> sheets) {

        if (sheets == null) {
            throw OdyExceptionFactory.businessException("040023");
        }

        // Unlike create, this uses the name as given, without adding the .xls suffix.
        File file = new File(fileName);
        if (!file.exists()) {
            throw OdyExceptionFactory.businessException("040025", fileName);
        }
        try (HSSFWorkbook wbook = new HSSFWorkbook(new FileInputStream(file));){
            for (ExcelSheet sheet : sheets) {
                // Sheets are matched by name, and a name not yet in the workbook adds a new sheet.
                // Existing cells that are not in the given list keep their values.
                HSSFSheet hSheet = wbook.getSheet(sheet.getSheetName());
                if (hSheet == null) {
                    hSheet = wbook.createSheet(sheet.getSheetName());
                }
                for (ExcelCell cell : sheet.getCells()) {
                    HSSFRow hRow = hSheet.getRow(cell.getRow());
                    if (hRow == null) {
                        hRow = hSheet.createRow(cell.getRow());
                    }
                    HSSFCell hCell = hRow.getCell(cell.getColumn());
                    if (hCell == null) {
                        hCell = hRow.createCell(cell.getColumn());
                    }
                    // 1 is the string cell type
                    hCell.setCellType(org.apache.poi.ss.usermodel.CellType.STRING);
                    hCell.setCellValue(cell.getContent());
                }
            }
            // The workbook loaded from the file above is written back over the same file.
            FileOutputStream fos = new FileOutputStream(file);
            wbook.write(fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error update excel file {}", fileName, e);
        }
        return false;
    }

}
