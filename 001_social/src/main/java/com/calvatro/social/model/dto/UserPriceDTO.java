package com.calvatro.social.model.dto;

import java.io.Serializable;

public class UserPriceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String price;
    private Long userId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
