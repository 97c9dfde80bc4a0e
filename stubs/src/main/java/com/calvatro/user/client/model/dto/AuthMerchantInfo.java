// Stand-in for the platform's user client: the merchants the signed-in user may manage (UserContainer.getMerchantInfo fills them from a setting).
package com.calvatro.user.client.model.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthMerchantInfo implements Serializable {

    private List<AuthMerchantDTO> authMerchantList = new ArrayList<>();

    public List<AuthMerchantDTO> getAuthMerchantList() {
        return authMerchantList;
    }

    public void setAuthMerchantList(List<AuthMerchantDTO> authMerchantList) {
        this.authMerchantList = authMerchantList;
    }
}
