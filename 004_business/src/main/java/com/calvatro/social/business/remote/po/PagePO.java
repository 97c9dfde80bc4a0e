/*
 * Holds paging input and turns it into the offset and row count of a SQL LIMIT clause. Page
 * numbers count from 1, and a page of 0 or below starts at row 0.
 */
package com.calvatro.social.business.remote.po;

import java.io.Serializable;

/**
 * 分页类
 * */
public class PagePO extends BasePO implements Serializable{
	private static final long serialVersionUID = -1577273218946418519L;
	private Integer currentPage = 0;// 初始第一页 0
	private Integer itemsPerPage = 10;// 每页10条数据

	public PagePO() {
		super();
	}


	public PagePO(Integer currentPage, Integer itemsPerPage) {
		super();
		this.currentPage = currentPage;
		this.itemsPerPage = itemsPerPage;
	}


	public void setCurrentPage(Integer currentPage){
		this.currentPage = currentPage;
	}
	
	public void setItemsPerPage(Integer itemsPerPage){
		this.itemsPerPage = itemsPerPage;
	}
	
	public Integer getCurrentPage(){
		return this.currentPage;
	}
	
	public Integer getItemsPerPage(){
		return this.itemsPerPage;
	}
	
	public Integer getLimitClauseStart(){
		// A null page is written back to the field as 0, so getCurrentPage returns 0 after this
		// call.
		if(currentPage == null){
			currentPage = 0;
		}
		// Example: currentPage 3 with itemsPerPage 10 gives (3-1)*10 = 20. Pages 0 and 1 both give
		// 0.
		return currentPage <= 0 ? 0 : (currentPage - 1) * itemsPerPage;
	}

	
	public Integer getLimitClauseCount(){
		return itemsPerPage;
	}
}
