// Stand-in for the platform's user client DTO: one store the signed-in user may manage.
package com.calvatro.user.client.model.dto;

import java.io.Serializable;

public class AuthStoreDTO implements Serializable {

    private Long storeId;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
