// Replacement for the platform's Excel reading/writing of data tasks, on Apache POI.
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.model.DataColumn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.beans.BeanWrapperImpl;

public final class ExcelSupport {

    private ExcelSupport() {
    }

    /** A streaming .xlsx workbook, or .xls when the name ends so. */
    public static Workbook newWorkbook(String fileName) {
        return fileName != null && fileName.toLowerCase().endsWith(".xls") ? new HSSFWorkbook() : new SXSSFWorkbook(200);
    }

    public static Sheet newSheet(Workbook wb, List<String> titles) {
        Sheet sheet = wb.createSheet("Sheet1");
        Row header = sheet.createRow(0);
        for (int i = 0; i < titles.size(); i++) {
            header.createCell(i).setCellValue(titles.get(i));
        }
        return sheet;
    }

    public static void writeBeanRow(Sheet sheet, int rowIndex, Object bean, List<DataColumn> columns) {
        Row row = sheet.createRow(rowIndex);
        BeanWrapperImpl w = new BeanWrapperImpl(bean);
        for (int i = 0; i < columns.size(); i++) {
            String field = columns.get(i).getField();
            Object v = w.isReadableProperty(field) ? w.getPropertyValue(field) : null;
            setCell(row.createCell(i), v);
        }
    }

    public static void writeValues(Sheet sheet, int rowIndex, List<?> values) {
        Row row = sheet.createRow(rowIndex);
        for (int i = 0; i < values.size(); i++) {
            setCell(row.createCell(i), values.get(i));
        }
    }

    static void setCell(Cell cell, Object v) {
        if (v == null) {
            return;
        }
        if (v instanceof Number) {
            cell.setCellValue(((Number) v).doubleValue());
        } else if (v instanceof Boolean) {
            cell.setCellValue((Boolean) v);
        } else if (v instanceof Date) {
            cell.setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) v));
        } else {
            cell.setCellValue(String.valueOf(v));
        }
    }

    public static File writeToTempFile(Workbook wb, String fileName) throws IOException {
        String suffix = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".xlsx";
        File file = File.createTempFile("data-task-", suffix);
        try (OutputStream os = new FileOutputStream(file)) {
            wb.write(os);
        } finally {
            if (wb instanceof SXSSFWorkbook) {
                ((SXSSFWorkbook) wb).dispose();
            }
            wb.close();
        }
        return file;
    }

    /** All rows of the first sheet as text (dates as yyyy-MM-dd HH:mm:ss), header first; blank rows skipped. */
    public static List<List<String>> readRows(InputStream in, int maxRows) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook wb = WorkbookFactory.create(in)) {
            Sheet sheet = wb.getSheetAt(0);
            for (Row row : sheet) {
                List<String> values = new ArrayList<>();
                boolean blank = true;
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    Cell cell = row.getCell(c);
                    String text = null;
                    if (cell != null) {
                        if (cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
                            text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cell.getDateCellValue());
                        } else {
                            text = formatter.formatCellValue(cell).trim();
                        }
                        if (text.isEmpty()) {
                            text = null;
                        }
                    }
                    blank &= text == null;
                    values.add(text);
                }
                if (!blank) {
                    rows.add(values);
                    if (maxRows > 0 && rows.size() > maxRows + 1) {
                        throw new IllegalArgumentException("more than " + maxRows + " rows");
                    }
                }
            }
        }
        return rows;
    }
}
