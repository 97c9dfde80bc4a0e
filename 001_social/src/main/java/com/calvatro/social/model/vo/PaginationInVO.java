package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Paging input that replaces invalid page values with defaults instead of rejecting them.
 */
@ApiModel
public class PaginationInVO extends BasicInputVO implements Serializable{
	private static final long serialVersionUID = 1L;
	private static final int DEFAULT_PAGE_SIZE = 10;
	private static final int DEFAULT_MAX_PAGE_SIZE = 50;
	private static final int DEFAULT_MAX_SIZE = 500;
	@ApiModelProperty("当前请求页码")
	private int pageNo;
	@ApiModelProperty("每页数据条数")
	private int pageSize;

	public PaginationInVO(){
	}

	
	public PaginationInVO(Integer pageNo,Integer pageSize ){
		setPageNo(pageNo);
		setPageSize(pageSize); 
	}
	
	
	public Integer getPageNo() {
		// The getters also repair the field, since the no-arg constructor leaves both ints at 0.
		if (pageNo < 1) {
			pageNo = 1;
		}
		return pageNo;
	}


	public void setPageNo(Integer pageNo) {
		// Null or non-positive input falls back to page 1; pageSize falls back to 10 the same way.
		if (pageNo == null || pageNo < 1) {
			pageNo = 1;
		}
		this.pageNo = pageNo;
	}


	public Integer getPageSize() {
		if (pageSize < 1) {
			pageSize = DEFAULT_PAGE_SIZE;
		}
		return pageSize;
	}


	public void setPageSize(Integer pageSize) {
		if (pageSize == null || pageSize < 1) {
			pageSize = DEFAULT_PAGE_SIZE;
		}
		this.pageSize = pageSize;
	}

	/**
	 * 计算当前页第一条记录的偏移量
	 *
	 * @return
	 */
	public Integer initLimitStart() {
		// Re-running the setters turns a pageNo of 0 into 1 and a pageSize of 0 into the default
		// before the offset is computed. Example: page 3 with size 10
		// gives offset 20.
		setPageNo(pageNo);
		setPageSize(pageSize);
		// 分页
		return (pageNo - 1) * pageSize;
	}

	/**
	 * Sets the page size to 500, above the 50 in DEFAULT_MAX_PAGE_SIZE.
	 */
	public void setMaxSize() {
		this.pageSize = DEFAULT_MAX_SIZE;
	}
}
