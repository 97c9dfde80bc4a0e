// Replacement for the platform's query framework: QueryArgs for one page (1-based page, limit rows).
package com.calvatro.project.query;

import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.IPage;

public class PageQueryArgs extends QueryArgs implements IPage {
    private int page = 1;
    private int limit = 10;

    public PageQueryArgs() {
    }

    public PageQueryArgs(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public int getPage() {
        return page < 1 ? 1 : page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getLimit() {
        return limit < 1 ? 10 : limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public PageQueryArgs withSort(Sort sort) {
        super.withSort(sort);
        return this;
    }
}
