/*
 * Pairs a creation time with a server IP string. The Date is mutable and stored by reference, and
 * the IP text has no format check.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.util.Date;

public class CreateOrderServerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date createTime;
    private String serverIp;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
