/*
 * Handles .xlsx workbooks through Apache POI's XSSF classes, working on the fileName kept in
 * ExcelCommon. create builds a new workbook from lists of ExcelSheet cells and writes it to that
 * file. update loads the existing file, overwrites or adds cells as strings and writes it back to
 * the same path. getExcelWorkBook opens a workbook from a stream, and getCells reads a clamped,
 * inclusive rectangle of cells into ExcelCell objects via CellHandler. Null sheets, a blank name
 * or a missing file throw business exceptions, while I/O failures are logged and returned as false
 * or null.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.excel.CellHandler;
import com.calvatro.social.business.utils.excel.ExcelCell;
import com.calvatro.social.business.utils.excel.ExcelCommon;
import com.calvatro.social.business.utils.excel.ExcelSheet;
import com.calvatro.social.business.utils.excel.GlobalExcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * XLSX处理实现
 */
public class XlsxExcelHandler extends ExcelCommon implements GlobalExcel {

	private static Logger logger = LoggerFactory.getLogger(XlsxExcelHandler.class);

	// excel 扩展名
	public static final String EXTENSION_XLSX = ".xlsx";
	
	private static final String DEFAULT_SHEET_PREFIX = "Sheet";
	
	// XSSFWorkbook 每页最大行数 1048576
	public static final int MAX_ROWS = 1048576;
		
	// XSSFWorkbook 最大列数 16384
	public static final int MAX_COLUMN = 16384;

	/**
	 * Only stores the name; create is the method that appends the extension.
	 */
	public XlsxExcelHandler(String fileName) {
		super.fileName = fileName;
	}

	@Override
	public int getMaxRows() {
		return MAX_ROWS;
	}
	
	@Override
	public int getMaxColumns() {
		return MAX_COLUMN;
	}

	/**
	 * 获取扩展名
	 */
	@Override
	public String getExtension() {
		return EXTENSION_XLSX;
	}

	/**
	 * 创建 excel 表格
	 */
	@Override
	public boolean create(List<ExcelSheet> sheets) {
		if(sheets == null) {
			throw OdyExceptionFactory.businessException("040023");
		}
		if(fileName == null || "".equals(fileName)) {
			throw OdyExceptionFactory.businessException("040024");
		}
		try (XSSFWorkbook wbook = new XSSFWorkbook();) {
			// The extension check ignores case: "Report" becomes "Report.xlsx" and "a.XLSX" is
			// kept as is. The field itself is reassigned, so later update calls use the suffixed
			// name.
			fileName = fileName.toLowerCase().endsWith(EXTENSION_XLSX) ? fileName : fileName + EXTENSION_XLSX;
			File file = new File(fileName);
			// The counter advances only for unnamed sheets. Named, unnamed, unnamed gives the
			// names X, Sheet1 and Sheet2.
			int i = 1;
			for (ExcelSheet sheet : sheets) {
				if (sheet.getSheetName() == null || "".equals(sheet.getSheetName())) {
					sheet.setSheetName(DEFAULT_SHEET_PREFIX + i++);
				}
		        XSSFSheet xssfSheet = wbook.createSheet(sheet.getSheetName());
				// A sheet with a null cell list is still created, just left empty.
				if (sheet.getCells() == null) {
					continue;
				}
				// 注意 row column 都是 从0开始
				for (ExcelCell cell : sheet.getCells()) {
					// An existing row is reused so that several cells on one row index land in the
					// same row.
					XSSFRow xssfRow = xssfSheet.getRow(cell.getRow());
					if (xssfRow == null) {
						xssfRow = xssfSheet.createRow(cell.getRow());
					}
					XSSFCell xssfCell = xssfRow.createCell(cell.getColumn());
					// The POI cell type comes from the code of the ExcelCell's type, and the
					// content is set after it.
					xssfCell.setCellType(org.apache.poi.ss.usermodel.CellType.forInt(cell.getType().getCode()));
					xssfCell.setCellValue(cell.getContent());
				}
			}	
			FileOutputStream fos = new FileOutputStream(file);
			wbook.write(fos);
			fos.flush();
			fos.close();
			return true;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("error create excel file {}", e, fileName);
		}
		return false;
	}

	/**
	 * 读取stream
	 */
	@Override
	public Workbook getExcelWorkBook(InputStream inputStream) {	
		// The workbook is returned open, and the input stream is always closed in finally.
		try {
			return new XSSFWorkbook(inputStream);
		} catch (IOException e) {
			OdyExceptionFactory.log(e);
			logger.error("error read stream from file {}", fileName, e);
		} finally {
			try {
				inputStream.close();
			} catch (Exception ex) {
				OdyExceptionFactory.log(ex);
				logger.error("error close inputStream for file {}", fileName, ex);
			}
		}
		return null;
	}

	/**
	 * 获取单元格
	 * 
	 * @param rowsFrom 起始行数
	 * @param columnFrom 起始列数
	 * @param rowsEnd 结束行数
	 * @param columnEnd 结束列数
	 * @param sheets 工作表
	 */
	@Override
	public List<ExcelCell> getCells(int rowsFrom, int columnFrom, int rowsEnd, int columnEnd, Sheet sheets) {
		try {
			List<ExcelCell> cells = null;
			if (sheets == null) {
				return cells;
			}

			// Negative start indexes are raised to 0. The bounds checks below cap the end indexes
			// only.
			rowsFrom = rowsFrom < 0 ? 0 : rowsFrom;
			columnFrom = columnFrom < 0 ? 0 : columnFrom;
			if (rowsEnd > MAX_ROWS) {
				logger.warn("reading excel large than max rows {} for file {} set to {}", rowsEnd, fileName, MAX_ROWS);
				rowsEnd = MAX_ROWS;
			}
			// An end row beyond the sheet is pulled back to the last row index: with rows 0 to 9,
			// an end of 50 becomes 9.
			if (rowsEnd > sheets.getLastRowNum()) {
				rowsEnd = sheets.getLastRowNum();
				logger.info("update reading end row to {} for file {}", rowsEnd, fileName);
			}
			if (columnEnd > MAX_COLUMN) {
				logger.warn("reading excel large than max column {} for file {} set to {}", columnEnd, fileName, MAX_COLUMN);
				columnEnd = MAX_COLUMN;
			}
			cells = new ArrayList<ExcelCell>();
			// Both bounds are inclusive: rows 2 to 4 read rows 2, 3 and 4. Missing rows are logged
			// and skipped. An absent cell comes back as null from getCell and is passed on to
			// CellHandler as it is.
			for (int i = rowsFrom; i <= rowsEnd; i++) {
				XSSFRow row = (XSSFRow) sheets.getRow(i);
				if (row == null) {
					logger.warn("blank row {} at file {}", i, fileName);
					continue;
				}
				for (int j = columnFrom; j <= columnEnd; j++) {
					XSSFCell cell = row.getCell(j);
					CellHandler.addNewCell(cell, cells, i, j);
				}
			}
			return cells;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("error read excel file {}", e, fileName);
		}
		return null;
	}
	
	/**
	 * 更新 excel 表格
	 */
	@Override
	public boolean update(List<ExcelSheet> sheets) {
		if (sheets == null) {
			throw OdyExceptionFactory.businessException("040023");
		}
		// The name is used unchanged here, so it must already include the real extension.
		File file = new File(fileName);
		if (!file.exists()) {
			throw OdyExceptionFactory.businessException("040025", fileName);
		}
		try (XSSFWorkbook wbook = new XSSFWorkbook(new FileInputStream(file))) {
	        for (ExcelSheet sheet : sheets) {
	        	// Sheets are matched by name, and a name not found in the workbook gets a new
	        	// sheet.
	        	XSSFSheet  xssfSheet = wbook.getSheet(sheet.getSheetName());
	        	if(xssfSheet == null) {
	        		xssfSheet = wbook.createSheet(sheet.getSheetName());
	        	}
	        	for ( ExcelCell  cell : sheet.getCells()) {
	            	XSSFRow  xssfRow = xssfSheet.getRow(cell.getRow());	          	
	            	if (xssfRow == null) {
						xssfRow = xssfSheet.createRow(cell.getRow());
					}
	                // Existing cells are reused rather than replaced. Every value is written as
	                // STRING, whatever the ExcelCell's type, unlike in create.
	                XSSFCell xssfCell = xssfRow.getCell(cell.getColumn());
	                if (xssfCell == null) {
	                	xssfCell = xssfRow.createCell(cell.getColumn());
					}	               
	                xssfCell.setCellType(org.apache.poi.ss.usermodel.CellType.STRING);
	                xssfCell.setCellValue(cell.getContent());	                
	            }        	
	        }
	        // The workbook was loaded from the same file opened at the start of the try, and it is
	        // written back over that path.
	        FileOutputStream fos = new FileOutputStream(file);
			wbook.write(fos);
			fos.flush();
			fos.close();
			return true;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error("error update excel file {}", e, fileName);
		}
		return false;
	}
}
