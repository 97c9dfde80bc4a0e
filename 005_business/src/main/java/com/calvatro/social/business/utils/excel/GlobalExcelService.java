/*
 * Static factory that picks a GlobalExcel implementation from the suffix of a file name.
 */
package com.calvatro.social.business.utils.excel;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.impl.XlsxExcelHandler;
import com.calvatro.social.business.impl.ExcelWorkbookHandler;
import com.calvatro.social.utils.GlobalAssert;

public class GlobalExcelService {
    private GlobalExcelService() {
    }

    //获取工具实例
    public static GlobalExcel getInstance(String fileName) {
        GlobalAssert.notNull(fileName, "文件名不能为空");
        // Matching is case-sensitive. "a.xls" gets the .xls handler and "a.xlsx" the .xlsx one.
        // "A.XLS", or any name without these suffixes, raises business error 040026.
        if (fileName.endsWith(".xls")) {
            return new ExcelWorkbookHandler(fileName);
        } else if (fileName.endsWith(".xlsx")) {
            return new XlsxExcelHandler(fileName);
        }
        throw OdyExceptionFactory.businessException("040026", fileName);
    }
}
