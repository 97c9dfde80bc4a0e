/*
 * Input pairing one id with an integer topFlag; both stay null until set, and the class does not
 * limit which topFlag values are accepted.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;

public class MPCReviewTopInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer topFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Integer topFlag) {
        this.topFlag = topFlag;
    }
}
