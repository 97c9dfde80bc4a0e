/*
 * Holds paging input for MySQL queries: a page number (default 0) and a page size (default 10).
 * Callers read it back as a LIMIT offset and a LIMIT count.
 */
package com.calvatro.social.business.remote.po;

import java.io.Serializable;

public class PagePO extends BasePO implements Serializable {
	
	private static final long serialVersionUID = -1577273218946418519L;
	private Integer currentPage = 0;
	private Integer itemsPerPage = 10;
	
	public PagePO(){}
	
	public PagePO(Integer currentPage, Integer itemsPerPage){
		this.currentPage = currentPage;
		this.itemsPerPage = itemsPerPage;
	}
	
	
	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}
	
	public void setItemsPerPage(Integer itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}
	
	public Integer getItemsPerPage() {
		return itemsPerPage;
	}
	
	/*
	 * 传递到mysql分页查询的偏移量
	 */
	public Integer getLimitClauseStart() {
		// A null page is written back into the field as 0, so getCurrentPage also returns 0
		// afterwards.
		if(null == currentPage)
			currentPage = 0;
		// Pages 0 and 1 both give offset 0; page 3 with 10 per page gives (3-1)*10 = 20.
		return currentPage <= 0  ? 0 : (currentPage - 1) * itemsPerPage;
	}
	
	public Integer getLimitClauseCount() {
		return itemsPerPage;
	}

}
