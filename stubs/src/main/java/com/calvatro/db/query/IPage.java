// Replacement for the platform's query framework: a request for one page (1-based page, page size).
package com.calvatro.db.query;

public interface IPage {
    int getPage();

    int getLimit();
}
