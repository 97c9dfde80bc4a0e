// Stand-in for the platform's user client: one third-party login of a user (source system "2" is the official account).
package com.calvatro.user.client.model.dto;

import java.io.Serializable;

public class UnionLoginDTO implements Serializable {

    private String sourceSystem;
    private String openId;

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
