/*
 * Builds an HSSF (.xls) workbook from a list of beans, with header labels in row 0 and each bean
 * filling one following row. exportExcel creates one sheet and writes the header. fillRows then
 * reads each column's value through the bean getter named by the matching entry in properties, and
 * writeCell stores it as a date string, a number or text. Reflection failures are logged per cell
 * and leave that cell blank instead of stopping the export.
 */
package com.calvatro.social.business.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelExportUtil {

    private static Logger log = LoggerFactory.getLogger(ExcelExportUtil.class);

    private static String dateFormat = "yyyy-MM-dd";

    /**
     * Cell text that fully matches this pattern is written as a numeric cell; all other text stays
     * a string.
     */
    private final static Pattern numberPattern = Pattern.compile("^//d+(//.//d+)?$");

    private ExcelExportUtil() {
    }


    /**
     * properties is read by the same index as header, so it needs at least header.length entries,
     * or an ArrayIndexOutOfBoundsException escapes. A null excelList throws, and an empty one
     * yields a header-only sheet.
     */
    public static HSSFWorkbook exportExcel(String[] header, String[] properties, List<Object> excelList) {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet();
        writeHeader(sheet, header);
        fillRows(sheet, header, properties, excelList);
        return wb;
    }



    private static void fillRows(HSSFSheet sheet, String[] header, String[] properties, List<Object> excelList) {
        HSSFRow row = null;
        int index = 0;
        Object t = null;
        HSSFCell cell = null;
        Object o = null;
        Class clazz = null;
        PropertyDescriptor pd = null;
        Method getMethod = null;

        Iterator<Object> it = excelList.iterator();
        while (it.hasNext()) {
            // Incrementing before createRow starts the data at row 1, below the header.
            index++;
            row = sheet.createRow(index);
            t = it.next();
            for (int i = 0; i < header.length; i++) {
                cell = row.createCell(i);
                o = null;
                try {
                    clazz = t.getClass();
                    // PropertyDescriptor needs both a getter and a setter that follow JavaBeans
                    // naming. Otherwise it throws IntrospectionException, and the cell is left
                    // empty.
                    pd = new PropertyDescriptor(properties[i], clazz);
                    getMethod = pd.getReadMethod();
                    if (pd != null) {
                        o = getMethod.invoke(t);
                    }
                    writeCell(cell, o);
                } catch (IntrospectionException e) {
                    OdyExceptionFactory.log(e);
                    log.error("异常", e);
                } catch (IllegalAccessException e) {
                    OdyExceptionFactory.log(e);
                    log.error("异常", e);
                } catch (IllegalArgumentException e) {
                    OdyExceptionFactory.log(e);
                    log.error("异常", e);
                } catch (InvocationTargetException e) {
                    OdyExceptionFactory.log(e);
                    log.error("异常", e);
                }
            }
        }
    }

    private static void writeHeader(HSSFSheet sheet, String[] header) {
        HSSFRow headRow = sheet.createRow(0);
        HSSFCell cell = null;
        for (int i = 0; i < header.length; i++) {
            cell = headRow.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(header[i]);
            cell.setCellValue(text);
        }
    }

    private static void writeCell(HSSFCell cell, Object value) {
        String textValue = null;

        // Dates are formatted as yyyy-MM-dd, null becomes an empty string, and anything else goes
        // through String.valueOf.
        if (value instanceof Date) {
            Date date = (Date) value;
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            textValue = sdf.format(date);
        } else if (value != null) {
            textValue = String.valueOf(value);
        } else {
            textValue = "";
        }

        if (textValue != null) {
            Matcher matcher = numberPattern.matcher(textValue);
            if (matcher.matches()) {
                cell.setCellValue(Double.parseDouble(textValue));
            } else {
                cell.setCellValue(textValue);
            }
        }
    }


}
