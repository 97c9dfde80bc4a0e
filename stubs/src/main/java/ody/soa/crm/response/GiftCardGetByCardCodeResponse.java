// Stand-in for the CRM service's API: response GiftCardGetByCardCodeResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;
import java.util.Date;

public class GiftCardGetByCardCodeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long bindUserId;
    private Date expiredTime;
    private Long id;
    private Integer status;
    private Integer type;

    public Long getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(Long bindUserId) {
        this.bindUserId = bindUserId;
    }

    public Date getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(Date expiredTime) {
        this.expiredTime = expiredTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
