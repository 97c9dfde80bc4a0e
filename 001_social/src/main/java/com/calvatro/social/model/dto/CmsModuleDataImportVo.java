/*
 * Carries the result of an import as plain fields: a count, a message, failed entries as strings
 * and a list of ProductExcelImportVO rows, all read and written through getters and setters.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class CmsModuleDataImportVo implements Serializable {

	/**
	 * A primitive int, so it reads 0 before any setter call while the other fields read null.
	 */
	private int receivedNum;
	private String importMsg;
	private List<String> failedData;
	private List<ProductExcelImportVO> productExcelImportVOS;

	public int getReceivedNum() {
		return receivedNum;
	}

	public void setReceivedNum(int receivedNum) {
		this.receivedNum = receivedNum;
	}

	public List<String> getFailedData() {
		return failedData;
	}

	public void setFailedData(List<String> failedData) {
		this.failedData = failedData;
	}

	public String getImportMsg() {
		return importMsg;
	}

	public void setImportMsg(String importMsg) {
		this.importMsg = importMsg;
	}

	public List<ProductExcelImportVO> getProductExcelImportVOS() {
		return productExcelImportVOS;
	}

	public void setProductExcelImportVOS(List<ProductExcelImportVO> productExcelImportVOS) {
		this.productExcelImportVOS = productExcelImportVOS;
	}

	
}
