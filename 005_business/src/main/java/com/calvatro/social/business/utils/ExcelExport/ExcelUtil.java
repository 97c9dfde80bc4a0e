package com.calvatro.social.business.utils.ExcelExport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 基础Excel生成工具类，负责生成基础的Excel，但不负责传入及生成相关的数据
 */
public class ExcelUtil {

	/**
	 * 导出Excel
	 *
	 * @param dataList 数据
	 * @param head head[]Excel行首标题数组
	 * @param properties properties[]数据字段名
	 * @param sheetTitle Excel sheet标题名
	 * @param fileName Excel导出时标题
	 * @return boolean 是否导出成功
	 */
	public boolean excelExport(List<Object> dataList, String[] head,
			String[] properties, String sheetTitle, String fileName,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 生成实例
		ExcelExportHelper excelUtil = new ExcelExportHelper();
		// modelView
		Map<String, Object> model = new HashMap<String, Object>();
		// 设置文件名称
		model.put("fileName", fileName);
		// 调用导出方法
		HSSFWorkbook book = excelUtil.exportExcel(head, properties,
				dataList, sheetTitle);
		// 设置视图
		ReportExcelView excelView = new ReportExcelView();
		// The model map only carries the file name; the workbook itself is passed separately to
		// the view, which writes it to the response.
		excelView.buildExcelDocument(model, book, request, response);
		// This method always returns true; any failure surfaces as a thrown exception instead of a
		// false result.
		return true;
	}
}
