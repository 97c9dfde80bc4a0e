/*
 * Sends a list of objects to the client as an .xls file: ExcelExportHelper builds an HSSFWorkbook
 * from the headers, property names, rows and sheet title, and ReportExcelView writes it to the
 * response.
 */
package com.calvatro.social.business.utils.ExcelExport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelUtil {

    public boolean excelExport(List<Object> dataList, String[] head, String[] properties, String sheetTitle, String fileName,
                               HttpServletRequest request, HttpServletResponse response) throws Exception {
        ExcelExportHelper excelExportHelper = new ExcelExportHelper();
        Map<String, Object> param = new HashMap<>();
        param.put("fileName", fileName);
        HSSFWorkbook hssfWorkbook = excelExportHelper.exportExcel(head, properties, dataList, sheetTitle);
        ReportExcelView excelView = new ReportExcelView();
        excelView.buildExcelDocument(param, hssfWorkbook, request, response);
        // Any failure propagates as an exception, so the result is true whenever the method
        // returns at all.
        return true;
    }
}
