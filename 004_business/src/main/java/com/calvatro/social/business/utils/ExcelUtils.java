/*
 * Reads the first sheet of an uploaded .xls or .xlsx workbook with Apache POI and turns each cell
 * into the text the sheet displays, using one shared DataFormatter. readSingleSheet is the main
 * reader. It clamps a requested row and column window and returns a row-major String array, with
 * null for blank or absent cells. The stream-based readNotNullSingleColumn wraps it for a single
 * column. readModuleDataExcelValue checks a header row and then collects product code pairs. Each
 * stream method opens and closes its own Workbook, so one InputStream can be read only once, and
 * any POI failure is logged and rethrown as business error 020107.
 */
package com.calvatro.social.business.utils;

import com.google.common.collect.Lists;
import com.ksyun.ks3.utils.StringUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.dto.CmsModuleDataImportVo;
import com.calvatro.social.model.dto.ProductExcelImportVO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelUtils {
    private static final int MAX_MP = 200;
    private static final int MAX_MP_CELL_IDX = 3;
    private static final int MAX_PROMOTION_CELL_IDX = 4;

    /**
     * One formatter is shared by every call and renders a cell as it is displayed, so a numeric
     * cell holding 42 in General format comes back as "42", not "42.0".
     */
    private static DataFormatter formatter = new DataFormatter();

    /**
     * 判断excel文件是否合法
     *
     * @param fullFileName 全名
     * @return
     */
    public static boolean invalidExcel(String fullFileName) {
        // getExtension takes the text after the last dot, so "list.XLSX" gives "XLSX" and passes
        // the case-insensitive check, while a name with no extension gives "" and is reported
        // invalid (true).
        String fileType = FilenameUtils.getExtension(fullFileName);
        return !("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType));
    }

    /**
     * 读取excel第一个sheet获取总行数
     *
     * @param excel
     * @return 总行数
     */
    public static int rowLength(InputStream excel) {
        Sheet sheet = null;
        try {
            try (Workbook workbook = WorkbookFactory.create(excel)) {
                sheet = workbook.getSheetAt(0);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020107", new Object[0]);
        }
        // getLastRowNum is the zero-based index of the last row, so a header plus ten data rows
        // returns 10.
        return sheet.getLastRowNum();
    }

    /**
     * 读取excel中的一列
     *
     * @param excel
     * @param fromRow
     * @param toRow
     * @param column
     * @return
     */
    public static List<String> readNotNullSingleColumn(InputStream excel, int fromRow, int toRow, int column) {
        // The column is passed as both the first and last cell, so each row array holds exactly
        // one element, read at index 0. Blank or missing cells arrive as null entries and are kept
        // in the list here.
        String[][] readSingleSheet = readSingleSheet(excel, fromRow, column, toRow, column);
        if (readSingleSheet == null || readSingleSheet.length == 0) {
            return Collections.emptyList();
        }
        int rowLength = readSingleSheet.length;
        List<String> readData = new ArrayList<>(rowLength);
        for (int i = 0; i < rowLength; i++) {
            readData.add(readSingleSheet[i][0]);
        }

        return readData;
    }

    /**
     * 读取excel中的一列
     *
     * @param excel
     * @param column
     * @return
     */
    public static List<String> readNotNullSingleColumn(String[][] excel, int column) {
        if (excel == null || excel.length == 0) {
            return Collections.emptyList();
        }
        // column must be within every row's array length, as returned by readSingleSheet, or
        // indexing throws.
        int rowLength = excel.length;
        List<String> readData = new ArrayList<>(rowLength);
        for (int i = 0; i < rowLength; i++) {
            if (excel[i][column] != null || !StringUtils.isBlank(excel[i][column]))
                readData.add(excel[i][column]);
        }

        return readData;
    }

    /**
     * 读取excel第一个sheet
     *
     * @param excel
     * @param fromRow
     * @param fromCell
     * @param toRow
     * @param toCell
     * @return
     */
    public static String[][] readSingleSheet(InputStream excel, int fromRow, int fromCell, int toRow, int toCell) {
        String[][] readData = (String[][]) null;
        try {
            try (Workbook workbook = WorkbookFactory.create(excel)) {
                Sheet sheet = workbook.getSheetAt(0);
                if (sheet != null) {
                    // Negative starts are raised to 0, and toRow is capped at the last row index.
                    // toCell is only floored, because cells past a row's width simply read as
                    // null.
                    fromRow = Math.max(0, fromRow);
                    fromCell = Math.max(0, fromCell);
                    toRow = Math.min(sheet.getLastRowNum(), toRow);
                    toCell = Math.max(0, toCell);
                    int cellLength = toCell - fromCell + 1;
                    // Example: fromRow 1 and toRow 1000 on a sheet whose last row index is 20 give
                    // 20 rows (1 to 20). If fromRow ends up past toRow, the size is negative, and
                    // the exception is rethrown as 020107.
                    readData = new String[toRow - fromRow + 1][];
                    // iterate row
                    for (int i = fromRow, i1 = 0; i <= toRow; i++, i1++) {
                        Row row = sheet.getRow(i);
                        // iterate cells
                        String rowData[] = new String[cellLength];
                        for (int j = fromCell, j1 = 0; j <= toCell; j++, j1++) {
                            // getRow returns null for a row that was never written, so every
                            // cell of such a gap row is read as missing.
                            Cell cell = row == null ? null : row.getCell(j);
                            if (cell != null) {
                                // Blank cells become null rather than "", so callers see empty and
                                // missing cells the same way.
                                if (cell.getCellTypeEnum() == CellType.BLANK) {
                                    rowData[j1] = null;
                                } else {
                                    rowData[j1] = formatter.formatCellValue(cell);
                                }
                            } else {
                                rowData[j1] = null;
                            }
                        }
                        readData[i1] = rowData;
                    }
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020107", new Object[0]);
        }
        return readData;
    }

    public static CmsModuleDataImportVo readModuleDataExcelValue(InputStream excel) {
        CmsModuleDataImportVo cmsModuleDataImportVo = new CmsModuleDataImportVo();
        try {
            try (Workbook workbook = WorkbookFactory.create(excel)) {
                Sheet sheet = workbook.getSheetAt(0);
                //获取最大行数
                int rownum = sheet.getPhysicalNumberOfRows();
                if(rownum <= 1){
                    cmsModuleDataImportVo.setImportMsg("导入数据不能为空!");
                    return cmsModuleDataImportVo;
                }
                int columnNum = 0;
                // 标题行不为空，获取标题总列数
                if (sheet.getRow(0) != null) {
                    // The header's physical cell count limits how many columns are scanned per
                    // data row. Only columns 0 and 1 are used, so with a one-column header the
                    // third-party code is never read.
                    columnNum = sheet.getRow(0).getPhysicalNumberOfCells();
                }

                //存储所有商品编码和第三方编码
                List<ProductExcelImportVO> productExcelImportVOS  = Lists.newArrayList();
                // The loop runs to the last row index, not the physical row count, so with gaps in
                // the sheet the trailing rows are still read.
                for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                    Row row = sheet.getRow(i);
                    // 略过第一行标题行，规范模板
                    if (i == 0) {
                        // Because i is 0 here, this reads the header's first cell.
                        // getStringCellValue throws on a numeric cell, and that path ends in the
                        // 020107 business exception.
                        Cell cell = row.getCell(i);
                        if(cell == null){
                            cmsModuleDataImportVo.setImportMsg("导入模板格式不正确，请下载导入模板!");
                            return cmsModuleDataImportVo;
                        }
                        // The first header cell must be exactly the Chinese or English
                        // product-code title. Anything else returns the template-format message
                        // with no product list set.
                        if(!"商品编码".equals(cell.getStringCellValue()) && !"commodity code".equals(cell.getStringCellValue())){
                            cmsModuleDataImportVo.setImportMsg("导入模板格式不正确，请下载导入模板!");
                            return cmsModuleDataImportVo;
                        }
                        continue;
                    }

                    if(null != row){
                        ProductExcelImportVO productExcelImportVO = new ProductExcelImportVO();
                        for (int j = 0; j < columnNum; j++) {
                            Cell cell = row.getCell(j);
                            if(null != cell){
                                if(j == 0){
                                    productExcelImportVO.setCode(formatter.formatCellValue(cell).trim());
                                }
                                if(j == 1){
                                    productExcelImportVO.setThirdCode(formatter.formatCellValue(cell).trim());
                                }
                            }
                        }
                        // A row is kept if either code is non-blank. For example, an empty first
                        // cell and "A1" in the second gives code "" and thirdCode "A1". A code
                        // stays null when its cell is absent.
                        if(org.apache.commons.lang3.StringUtils.isNotBlank(productExcelImportVO.getCode())
                                || org.apache.commons.lang3.StringUtils.isNotBlank(productExcelImportVO.getThirdCode())){
                            productExcelImportVOS.add(productExcelImportVO);
                        }

                    }
                }
                // The list is set only on this path. The early returns above leave it unset on the
                // result.
                cmsModuleDataImportVo.setProductExcelImportVOS(productExcelImportVOS);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020107", new Object[0]);
        }
        return cmsModuleDataImportVo;
    }


}
