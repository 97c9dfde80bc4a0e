/*
 * Serializable result row pairing a comment id, held as a String, with an Integer type code and a
 * message text.
 */
package com.calvatro.social.model.vo.input.product;

import java.io.Serializable;

public class SocialMpCommentImportOutputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String, unlike the Long commentId in SnsMerchantProductCommentExtendVO, so values move
     * between the two only through parsing or toString.
     */
    private String commentId;
    private Integer type;
    private String msg;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
