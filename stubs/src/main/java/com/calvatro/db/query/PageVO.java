// Replacement for the platform's query framework: one page of rows with the total row count.
package com.calvatro.db.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageVO<T> implements Serializable {
    private long total;
    private List<T> list = new ArrayList<>();

    public PageVO() {
    }

    public PageVO(long total, List<T> list) {
        this.total = total;
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
