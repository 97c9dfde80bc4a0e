// Stand-in for the platform's paging base class: the page asked for and its size.
package com.calvatro.page;

import java.io.Serializable;

public class Pagination implements Serializable {

    private int currentPage = 1;
    private int itemsPerPage = 10;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /** The offset of the first row of a page (pages count from 1; page 0 or less starts at 0). */
    public static int getStartItem(Integer pageNo, Integer pageSize) {
        int page = pageNo == null ? 1 : pageNo;
        int size = pageSize == null ? 0 : pageSize;
        return Math.max(0, (page - 1) * size);
    }
}
