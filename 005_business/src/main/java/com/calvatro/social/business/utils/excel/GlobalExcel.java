/*
 * Sets the common contract for spreadsheet files. Files are created or updated from ExcelSheet
 * lists. They are read by loading a Workbook from a stream, picking a Sheet, and extracting
 * ExcelCell lists by range, row or column. GlobalExcelService returns an implementation chosen by
 * file name.
 */
package com.calvatro.social.business.utils.excel;

import java.io.InputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel统一接口
 */
public interface GlobalExcel {

    /**
     * 获取excel最大行数
     */
    int getMaxRows();

    /**
     * 获取excel最大列数
     */
    int getMaxColumns();

    String getExtension();

    //创建新的excel
    boolean create(List<ExcelSheet> sheets);

    //获取WorkBook
    Workbook getExcelWorkBook(InputStream inputStream);

    //获取Sheet
    Sheet getSheet(InputStream inputStream, int sheetNo);

    //获取指定范围的cells
    List<ExcelCell> getCells(int startRow, int startColumn, int endRow, int endColumn, Sheet sheet);

    //获取excel有效行
    int getRows(Sheet sheet);

    //获取指定sheet的指定行
    List<ExcelCell> getRow(int rowNo, Integer maxLength, Sheet sheet);

    //获取指定sheet的指定列
    List<ExcelCell> getColumn(int columnNo, Sheet sheet);

    //更新
    boolean update(List<ExcelSheet> sheets);
}
