/*
 * exportExcel builds a new workbook on each call and writes an optional bold head row. It then
 * writes one data row per list entry, reading each column's value through readProperty, and
 * returns the workbook without writing it anywhere. Head and properties are matched by index only,
 * and their lengths are not checked against each other.
 */
package com.calvatro.social.business.utils.ExcelExport;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.text.SimpleDateFormat;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Builds an .xls workbook: one sheet, a bold head row, then one row per object with the named
 * properties (bean properties or map keys) in the head's order.
 */
public class ExcelExportHelper {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public HSSFWorkbook exportExcel(String[] head, String[] properties, List<?> dataList, String sheetTitle) {
        HSSFWorkbook workbook = new HSSFWorkbook();
        // A null or empty title becomes "Sheet1".
        HSSFSheet sheet = workbook.createSheet(sheetTitle == null || sheetTitle.isEmpty() ? "Sheet1" : sheetTitle);
        HSSFCellStyle headStyle = workbook.createCellStyle();
        HSSFFont font = workbook.createFont();
        font.setBold(true);
        headStyle.setFont(font);
        // rowNo is 1 after a head row and stays 0 without one, so data rows follow directly.
        int rowNo = 0;
        if (head != null) {
            HSSFRow headRow = sheet.createRow(rowNo++);
            for (int i = 0; i < head.length; i++) {
                HSSFCell cell = headRow.createCell(i);
                cell.setCellValue(head[i]);
                cell.setCellStyle(headStyle);
                // Width is counted in 1/256 of a character: twice the head text length plus 4, and
                // at least 10. For example, a 5-character head gives 14 * 256, and a null head
                // gives 10 * 256.
                sheet.setColumnWidth(i, Math.max(10, head[i] == null ? 10 : head[i].length() * 2 + 4) * 256);
            }
        }
        if (dataList != null && properties != null) {
            for (Object data : dataList) {
                HSSFRow row = sheet.createRow(rowNo++);
                for (int i = 0; i < properties.length; i++) {
                    // Each row reads the properties by index, so a property index beyond the head
                    // still gets a cell, but its column has no head.
                    Object value = readProperty(data, properties[i]);
                    HSSFCell cell = row.createCell(i);
                    if (value == null) {
                        cell.setCellValue("");
                    } else if (value instanceof Number) {
                        // Numbers are stored as double, so long values above 2^53 lose precision
                        // in the cell.
                        cell.setCellValue(((Number) value).doubleValue());
                    } else if (value instanceof Date) {
                        // Dates become text in DATE_PATTERN, not Excel date cells. A new formatter
                        // for each cell keeps no SimpleDateFormat state shared between calls.
                        cell.setCellValue(new SimpleDateFormat(DATE_PATTERN).format((Date) value));
                    } else {
                        cell.setCellValue(String.valueOf(value));
                    }
                }
            }
        }
        return workbook;
    }

    private static Object readProperty(Object data, String property) {
        if (data == null || property == null) {
            return null;
        }
        // Maps are read by key, so a missing key gives an empty cell, the same as a null value.
        if (data instanceof Map) {
            return ((Map<?, ?>) data).get(property);
        }
        BeanWrapperImpl wrapper = new BeanWrapperImpl(data);
        // An unknown or unreadable bean property gives null, and so an empty cell, rather than an
        // exception.
        return wrapper.isReadableProperty(property) ? wrapper.getPropertyValue(property) : null;
    }
}
