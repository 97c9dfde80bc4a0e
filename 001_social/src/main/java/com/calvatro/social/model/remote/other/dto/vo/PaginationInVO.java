/*
 * Holds paging input: a 1-based page number and a page size, each reset to 1 or 10 when null or
 * below 1, with the size capped at 100 unless useMaxSize has lifted the cap. initLimitStart turns
 * the pair into a row offset.
 */
package com.calvatro.social.model.remote.other.dto.vo;

import java.io.Serializable;

public class PaginationInVO extends BaseVO implements Serializable{
    private static final long serialVersionUID = 1L;
    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int DEFAULT_MAX_PAGE_SIZE = 100;
    
    private Integer currentPage;
    private Integer itemsPerPage;
    
    //默认不适用最大页码
	private boolean useMax=false;
	
	private static final int DEFAULT_MAX_SIZE = 100000;
    
    public PaginationInVO(){}
    
    /**
     * Runs both setters while useMax is still false, so a requested size of 500 is stored as 100.
     */
    public PaginationInVO(Integer _currentPage,Integer _itemsPerPage){
    	this.setCurrentPage(_currentPage);
    	this.setItemsPerPage(_itemsPerPage);
    }
    
    public Integer getCurrentPage() {
        if(currentPage == null || currentPage < 1){
            currentPage = 1;
        }
        return currentPage;
    }
    
    public void setCurrentPage(Integer currentPage) {
    	if(currentPage == null || currentPage < 1){
    		currentPage = 1;
    	}
        this.currentPage = currentPage;
    }
    
    /**
     * Returns the zero-based row offset, e.g. page 3 with 20 per page gives (3-1)*20 = 40.
     * itemsPerPage is read through the getter, so an unset value falls back to the default page size.
     */
    public Integer initLimitStart(){
        // Resets a null or non-positive page to 1 before subtracting, which would otherwise unbox
        // null or give a negative offset.
        this.setCurrentPage(currentPage);
        return (currentPage-1)*getItemsPerPage();
    }
    
    public Integer getItemsPerPage() {
        if(itemsPerPage == null || itemsPerPage < 1){
            itemsPerPage = DEFAULT_PAGE_SIZE;
        }
        return itemsPerPage;
    }
    
    public void setItemsPerPage(Integer itemsPerPage) {
    	if(itemsPerPage == null || itemsPerPage < 1){
    		itemsPerPage = DEFAULT_PAGE_SIZE;
    	}else if(itemsPerPage > DEFAULT_MAX_PAGE_SIZE&&!useMax){
    		itemsPerPage = DEFAULT_MAX_PAGE_SIZE;
    	}
        this.itemsPerPage = itemsPerPage;
    }
    /**
     * 非分页 使用的最大条数
     * 
     */
    public void useMaxSize(){
    	this.useMax=true;
    	// Assigned directly because the setter would cap it; a later setItemsPerPage call replaces
    	// it, and that value is no longer capped.
    	itemsPerPage=DEFAULT_MAX_SIZE;
    }
}
