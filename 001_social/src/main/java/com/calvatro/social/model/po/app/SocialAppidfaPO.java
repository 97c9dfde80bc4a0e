/*
 * Serializable persistent record extending SnsBasePO with an idfa string, a callback string, a
 * channel, a status and an isNotify flag, all nullable and stored as given.
 */
package com.calvatro.social.model.po.app;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;

public class SocialAppidfaPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer status;
    /**
     * A plain String; nothing here checks its format or invokes it.
     */
    private String callback;
    private String idfa;
    /**
     * An Integer code; which values are allowed is not fixed in this class.
     */
    private Integer channel;
    /**
     * An Integer flag rather than a boolean, so besides any values callers store it has an unset
     * null state.
     */
    private Integer isNotify;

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

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(Integer isNotify) {
        this.isNotify = isNotify;
    }
}
