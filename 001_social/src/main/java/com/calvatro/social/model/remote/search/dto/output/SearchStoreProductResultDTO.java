package com.calvatro.social.model.remote.search.dto.output;

import java.io.Serializable;

public class SearchStoreProductResultDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
