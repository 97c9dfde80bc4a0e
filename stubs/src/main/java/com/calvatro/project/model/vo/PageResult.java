// Replacement for the platform's web result: one page of rows and the total count.
package com.calvatro.project.model.vo;

import com.calvatro.db.query.PageVO;

import java.util.ArrayList;
import java.util.List;

public class PageResult<T> extends Result {
    private List<T> data = new ArrayList<>();
    private long total;

    public PageResult() {
    }

    public PageResult(List<T> data, long total) {
        this.data = data;
        this.total = total;
    }

    public static <T> PageResult<T> ok(PageVO<T> page) {
        return page == null ? new PageResult<>() : new PageResult<>(page.getList(), page.getTotal());
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
