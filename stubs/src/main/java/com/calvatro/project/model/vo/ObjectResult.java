// Replacement for the platform's web result: a result carrying one object.
package com.calvatro.project.model.vo;

public class ObjectResult<T> extends Result {
    private T data;

    public ObjectResult() {
    }

    public ObjectResult(T data) {
        this.data = data;
    }

    public ObjectResult(String code, String message, T data) {
        super(code, message);
        this.data = data;
    }

    public static <T> ObjectResult<T> ok(T data) {
        return new ObjectResult<>(data);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
