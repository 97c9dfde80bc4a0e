/*
 * Turns one POI cell into an ExcelCell holding its row, column, text and type and appends it to
 * the list, adding nothing for a null cell; the .xls and .xlsx readers call it for each position
 * of a range.
 */
package com.calvatro.social.business.utils.excel;

import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;

public class CellHandler {
    public static void addNewCell(Cell cell, List<ExcelCell> cells, int row, int column) {
        if (cell != null) {
            ExcelCell eCell = new ExcelCell();
            eCell.setRow(row);
            eCell.setColumn(column);
            if (cell.getCellType() == CellType.NUMERIC.getCode() && !DateUtil.isCellDateFormatted(cell)) {
                String cellStr = cell.toString();
                // Numeric, non-date text like "12.0" is cut to "12", and toPlainString turns a
                // form like "1.0E10" into "10000000000".
                if (cellStr.matches("\\d+\\.0+$")) {
                    cellStr = cellStr.replaceAll(".(0)+$", "");
                }
                BigDecimal bigDecimal = new BigDecimal(cellStr);
                // 避免科学计数法
                eCell.setContent(bigDecimal.toPlainString());
                eCell.setType(CellType.NUMERIC);
            } else {
                eCell.setContent(cell.toString());
                eCell.setType(cell.getCellType());
            }
            cells.add(eCell);
        }
    }
}
