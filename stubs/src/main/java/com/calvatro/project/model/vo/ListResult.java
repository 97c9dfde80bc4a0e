// Replacement for the platform's web result: a result carrying a list.
package com.calvatro.project.model.vo;

import java.util.List;

public class ListResult<T> extends Result {
    private List<T> data;

    public ListResult() {
    }

    public ListResult(List<T> data) {
        this.data = data;
    }

    public static <T> ListResult<T> ok(List<T> data) {
        return new ListResult<>(data);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
