package com.calvatro.social.model.vo;

import java.io.Serializable;

/**
 * A single entity returned by an operation.
 */
public class EntityResult<T> implements Serializable {

    /**
     * Wraps one value of type T. data may be null.
     */
    private static final long serialVersionUID = 1L;

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
