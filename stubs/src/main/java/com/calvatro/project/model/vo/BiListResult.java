// Replacement for the platform's web result: a list plus a second value that goes with it.
package com.calvatro.project.model.vo;

import java.util.List;

public class BiListResult<T, E> extends ListResult<T> {
    private E extra;

    public BiListResult() {
    }

    public BiListResult(List<T> data, E extra) {
        super(data);
        this.extra = extra;
    }

    public static <T, E> BiListResult<T, E> ok(List<T> data, E extra) {
        return new BiListResult<>(data, extra);
    }

    public E getExtra() {
        return extra;
    }

    public void setExtra(E extra) {
        this.extra = extra;
    }
}
