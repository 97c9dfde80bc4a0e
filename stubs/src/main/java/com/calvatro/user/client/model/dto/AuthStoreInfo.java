// Stand-in for the platform's user client: the stores the signed-in user may manage (the stand-in grants none).
package com.calvatro.user.client.model.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthStoreInfo implements Serializable {

    private List<AuthStoreDTO> authStoreList = new ArrayList<>();

    public List<AuthStoreDTO> getAuthStoreList() {
        return authStoreList;
    }

    public void setAuthStoreList(List<AuthStoreDTO> authStoreList) {
        this.authStoreList = authStoreList;
    }
}
