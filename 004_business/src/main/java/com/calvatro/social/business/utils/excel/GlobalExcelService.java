/*
 * Picks the .xls or .xlsx handler from the file name suffix; any other name throws business
 * exception 040026.
 */
package com.calvatro.social.business.utils.excel;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.utils.GlobalAssert;

/**
 * @Desc 根据文件后缀返回对应的 xls 或 xlsx 处理实现
 */
public class GlobalExcelService {
    private GlobalExcelService() {
    }

    public static GlobalExcel getInstance(String fileName) {
        GlobalAssert.notNull(fileName, "文件名不能为空");
        // The match is case-sensitive, so "a.XLS" is rejected; "a.xlsx" does not end with ".xls"
        // and falls through to the second check.
        if (fileName.endsWith(Excel2003.EXCEL_FILE_SUFFIX)) {
            return new Excel2003(fileName);
        }
        if (fileName.endsWith(Excel2007.EXCEL_FILE_SUFFIX)) {
            return new Excel2007(fileName);
        }
        throw OdyExceptionFactory.businessException("040026", new Object[]{fileName});
    }
}
