// Stand-in for the platform's user client: a user's third-party (union) logins.
package com.calvatro.user.client.model.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnionInfo implements Serializable {

    private Long userId;
    private List<UnionLoginDTO> unionLogins = new ArrayList<>();

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<UnionLoginDTO> getUnionLogins() {
        return unionLogins;
    }

    public void setUnionLogins(List<UnionLoginDTO> unionLogins) {
        this.unionLogins = unionLogins;
    }

    public Boolean getHasUnion() {
        return unionLogins != null && !unionLogins.isEmpty();
    }
}
