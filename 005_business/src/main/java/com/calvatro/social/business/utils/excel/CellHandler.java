/*
 * Converts one POI cell into an ExcelCell holding its row, column, text and type, and appends it
 * to the caller's list.
 */
package com.calvatro.social.business.utils.excel;

import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;

public class CellHandler {

    public static void addNewCell(Cell cell, List<ExcelCell> cells, int row, int column) {
        // A null cell adds nothing, so the list has no entry at that position.
        if (cell != null) {
            ExcelCell eCell = new ExcelCell();
            eCell.setRow(row);
            eCell.setColumn(column);
            // Plain numbers are turned into text. POI gives "12.0", the regex strips ".0" to leave
            // "12", and toPlainString turns an exponent form such as "1.2345678E7" into
            // "12345678". Dates and all other types keep cell.toString().
            if (cell.getCellType().getCode() == CellType.NUMERIC.getCode() && !DateUtil.isCellDateFormatted(cell)) {
                String cellStr = cell.toString();
                if (cellStr.matches("\\d+\\.0+$")) {
                    cellStr = cellStr.replaceAll(".(0)+$", "");
                }
                BigDecimal bigDecimal = new BigDecimal(cellStr);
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
