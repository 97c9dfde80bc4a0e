/*
 * Reads the first sheet of an uploaded xls or xlsx stream with Apache POI and turns its cells into
 * strings. It can return a rectangular block, a single column, or rows of product codes checked
 * against a fixed header. Each reader opens the workbook from the given stream, works on sheet 0,
 * and closes the workbook in a finally block. If closing fails after another failure, the close
 * error is attached to the first one as a suppressed exception. Any exception is logged and
 * rethrown as a business exception carrying the same code in every method, so callers see one
 * error type for unreadable files.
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

/**
 * 操作Excel表格的功能类
 */
public class ExcelUtils {
    private static final int batchSize = 200;
    private static final int initialCount = 3;
    private static final int retryCount = 4;
    /**
     * Shared formatter that renders a cell as the text shown in the sheet, so numbers and dates
     * come back formatted rather than as raw doubles; all cell-reading methods here use it.
     */
    private static DataFormatter formatter = new DataFormatter();

    public ExcelUtils() {
    }

    /**
     * Returns true when the extension is neither xls nor xlsx, compared case-insensitively; for
     * example "list.XLSX" gives false, while "list.csv" or a name with no extension gives true.
     */
    public static boolean invalidExcel(String fullFileName) {
        String fileType = FilenameUtils.getExtension(fullFileName);
        return !"xls".equalsIgnoreCase(fileType) && !"xlsx".equalsIgnoreCase(fileType);
    }

    /**
     * Returns the zero-based index of the last row on the first sheet, so a header row plus five
     * data rows gives 5, not 6.
     */
    public static int rowLength(InputStream excel) {
        Sheet sheet = null;
        try {
            Workbook workbook = WorkbookFactory.create(excel);
            Throwable primaryException = null;

            try {
                sheet = workbook.getSheetAt(0);
            } catch (Throwable t) {
                primaryException = t;
                throw t;
            } finally {
                if (workbook != null) {
                    if (primaryException != null) {
                        try {
                            workbook.close();
                        } catch (Throwable closeException) {
                            primaryException.addSuppressed(closeException);
                        }
                    } else {
                        workbook.close();
                    }
                }

            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020107", new Object[0]);
        }

        return sheet.getLastRowNum();
    }

    /**
     * Reads column col from rows begin to end by asking readSingleSheet for a one-column block, so
     * each row array has exactly one entry, at index 0. That entry is appended in row order, and
     * an empty list comes back when the block has no rows.
     */
    public static List<String> readNotNullSingleColumn(InputStream excel, int begin, int end, int col) {
        String[][] sheet;
        if ((sheet = readSingleSheet(excel, begin, col, end, col)) != null && sheet.length != 0) {
            int rows = sheet.length;
            List<String> uids = new ArrayList(rows);

            for(int i = 0; i < rows; ++i) {
                uids.add(sheet[i][0]);
            }

            return uids;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Picks column col out of a block that has already been read, keeping row order; a null or
     * zero-length block yields an immutable empty list.
     */
    public static List<String> readNotNullSingleColumn(String[][] sheet, int col) {
        if (sheet != null && sheet.length != 0) {
            int rows = sheet.length;
            List<String> uids = new ArrayList(rows);

            for(int i = 0; i < rows; ++i) {
                if (sheet[i][col] != null || !StringUtils.isBlank(sheet[i][col])) {
                    uids.add(sheet[i][col]);
                }
            }

            return uids;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns the first sheet's cells between the given row and column indexes, both ends
     * inclusive, as strings, with null for blank or absent cells.
     */
    public static String[][] readSingleSheet(InputStream excel, int firstRowIdx, int firstColIdx, int lastRowIdx, int lastColIdx) {
        try {
            String[][] values = (String[][])null;
            Workbook workbook = WorkbookFactory.create(excel);
            Throwable primaryException = null;

            try {
                Sheet sheet;
                if ((sheet = workbook.getSheetAt(0)) != null) {
                    // Negative start indexes are raised to 0 and the end row is cut to the sheet's
                    // last row. For example, rows 1 to 100 on a sheet whose last row is 10 give 10
                    // rows, and columns 2 to 4 give width 3 with column 2 stored at index 0.
                    firstRowIdx = Math.max(0, firstRowIdx);
                    firstColIdx = Math.max(0, firstColIdx);
                    lastRowIdx = Math.min(sheet.getLastRowNum(), lastRowIdx);
                    lastColIdx = Math.max(0, lastColIdx);
                    int width = lastColIdx - firstColIdx + 1;
                    // One slot per row in the range, so values[ii] always holds sheet row
                    // firstRowIdx + ii.
                    values = new String[lastRowIdx - firstRowIdx + 1][];
                    int i = firstRowIdx;

                    // i walks the sheet rows while ii walks the result rows; both advance together
                    // at the end of the body.
                    for(int ii = 0; i <= lastRowIdx; ii++) {
                        // A row missing from the sheet inside the range makes getRow return null,
                        // and all its cells are then read as null.
                        Row row = sheet.getRow(i);
                        String[] item = new String[width];
                        int j = firstColIdx;

                        // j is the sheet column and jj the slot in the row array, so a missing
                        // cell still takes its slot and later columns stay aligned.
                        for(int jj = 0; j <= lastColIdx; jj++) {
                            Cell cell;
                            if (row != null && (cell = row.getCell(j)) != null) {
                                // Blank cells are stored as null rather than the formatter's empty
                                // string, so callers only need to test for null.
                                if (cell.getCellTypeEnum() == CellType.BLANK) {
                                    item[jj] = null;
                                } else {
                                    item[jj] = formatter.formatCellValue(cell);
                                }
                            } else {
                                item[jj] = null;
                            }

                            ++j;
                        }

                        values[ii] = item;
                        ++i;
                    }
                }
            } catch (Throwable t) {
                // The throwable is remembered so the finally block can attach a close failure to
                // it instead of letting that failure replace it.
                primaryException = t;
                throw t;
            } finally {
                if (workbook != null) {
                    if (primaryException != null) {
                        try {
                            workbook.close();
                        } catch (Throwable closeException) {
                            primaryException.addSuppressed(closeException);
                        }
                    } else {
                        workbook.close();
                    }
                }

            }

            // Stays null when sheet 0 is reported as null.
            return values;
        } catch (Exception e) {
            // Failures while opening, reading or closing are all logged and turned into the same
            // business exception.
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020107", new Object[0]);
        }
    }


    /**
     * 读取商品编码导入模板数据
     */
    public static CmsModuleDataImportVo readModuleDataExcelValue(InputStream excel) {
        try {
            // The result object is built first so that validation problems can be returned as a
            // message on it instead of as an exception.
            CmsModuleDataImportVo importVo = new CmsModuleDataImportVo();
            Workbook workbook = WorkbookFactory.create(excel);
            Throwable primaryException = null;
            try {
                Sheet sheet = workbook.getSheetAt(0);
                // Physical rows skip empty rows; this count only decides whether any data is
                // present, the loop below runs to the last row index.
                int rows = sheet.getPhysicalNumberOfRows();
                // A sheet holding only the header row, or nothing at all, gets the empty-data
                // message and no product list.
                if (rows <= 1) {
                    importVo.setImportMsg("导入数据不能为空!");
                    return importVo;
                }
                // The header row's cell count bounds the column loop; if the header row is absent
                // the count stays 0 and no data cell is read.
                int cells = 0;
                if (sheet.getRow(0) != null) {
                    cells = sheet.getRow(0).getPhysicalNumberOfCells();
                }
                List<ProductExcelImportVO> mpCodes = Lists.newArrayList();

                for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                    Row row = sheet.getRow(r);
                    // Row 0 is the header. r is 0 here, so getCell(r) is the first cell, and it
                    // must read exactly "商品编码" or "commodity code"; otherwise the template message
                    // is returned and no rows are kept.
                    if (r == 0) {
                        Cell cell;
                        if ((cell = row.getCell(r)) == null || !"商品编码".equals(cell.getStringCellValue()) && !"commodity code".equals(cell.getStringCellValue())) {
                            importVo.setImportMsg("导入模板格式不正确，请下载导入模板!");
                            return importVo;
                        }
                    } else if (row != null) {
                        ProductExcelImportVO vo = new ProductExcelImportVO();
                        for (int c = 0; c < cells; c++) {
                            Cell cell = row.getCell(c);
                            if (null != cell) {
                                // Only columns 0 and 1 are used, going to code and thirdCode after
                                // trimming; any further header-counted columns are visited but
                                // ignored.
                                if (c == 0) {
                                    vo.setCode(formatter.formatCellValue(cell).trim());
                                }
                                if (c == 1) {
                                    vo.setThirdCode(formatter.formatCellValue(cell).trim());
                                }
                            }
                        }
                        // A row is kept when either value is non-blank, so a row with only the
                        // second column filled still counts.
                        if (org.apache.commons.lang3.StringUtils.isNotBlank(vo.getCode()) || org.apache.commons.lang3.StringUtils.isNotBlank(vo.getThirdCode())) {
                            mpCodes.add(vo);
                        }
                    }
                }

                // The list is set only after the whole sheet has passed; the early returns above
                // leave it unset.
                importVo.setProductExcelImportVOS(mpCodes);
            } catch (Throwable t) {
                primaryException = t;
                throw t;
            } finally {
                if (workbook != null) {
                    if (primaryException != null) {
                        try {
                            workbook.close();
                        } catch (Throwable closeException) {
                            primaryException.addSuppressed(closeException);
                        }
                    } else {
                        workbook.close();
                    }
                }
            }
            return importVo;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e, "020107", new Object[0]);
        }
    }
}
