// Stand-in for the platform's SOA request envelope: the data of a call and who makes it.
package com.calvatro.soa;

import java.io.Serializable;

public class InputDTO<T> implements Serializable {

    private T data;
    private Long companyId;
    private Long userid;
    private String userName;
    private String userIp;
    private String serverIp;
    private String traceTicket;

    public InputDTO() {
    }

    public InputDTO(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getTraceTicket() {
        return traceTicket;
    }

    public void setTraceTicket(String traceTicket) {
        this.traceTicket = traceTicket;
    }
}
