/*
 * Pairs an Integer code with a text description, built empty and filled by setters or built in one
 * step through the two-argument constructor.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;

public class ReferenceTypeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;
    private String desc;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ReferenceTypeVO() {
    }

    /**
     * Either argument may be null; both are stored without checks.
     */
    public ReferenceTypeVO(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
